/*
 * Shows one job feed, named by the "item" extra, as an expandable list grouped by the first 16
 * characters of each entry's publication date. When the device is online, RssFeed parses the feed
 * in the background, replaces that feed's table rows with the results and builds the list. When
 * the device is offline, or the fetch returns null, getofflinedata reads the stored rows instead.
 * Both paths end in preparelistdata, which fills listDateHeader, listOfList and listDateChild; the
 * child-click handler later reads these by group position. A search view offers feed names that
 * start with the typed text, and picking one reloads the screen for that feed.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.JobsInfoMyDataBase;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FeedDisplayActivity extends BaseActionBarActivity 
{
	/**
	 * Set to this in onCreate and used as the Context for the database, dialogs, intents and the
	 * parser.
	 */
	private FeedDisplayActivity mcontext=null;
	private SearchView mSearchView;
	/**
	 * Static because the static SuggestionsCursor reads it; it is filled from the menu-items
	 * string array in onCreate, so suggestions built before that would see null.
	 */
	private static String[] menuitems = null;
	private ExpandableListView lv=null;
	/**
	 * matchstr is the feed name shown as the title and is replaced when a suggestion is clicked;
	 * tablename is recomputed from the feed name by both load paths.
	 */
	private String matchstr,tablename;
	private JobsInfoMyDataBase mdb=null;
	private SQLiteDatabase db;
	private Cursor c;
	private ArrayList<FacebookBean> flist;
	FacebookBean fbj;
	JobExpandableListAdapter listAdapter;
	/**
	 * These three are rebuilt together by preparelistdata: headers in order of first appearance,
	 * listOfList holding each header's entries at the same index, and listDateChild mapping each
	 * header to that same list.
	 */
	List<String> listDateHeader;
	List<List<FacebookBean>> listOfList;
	HashMap<String, List<FacebookBean>> listDateChild;
	/**
	 * The running fetch's dialog, dismissed at destroy so it does not outlive this screen's window.
	 */
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explist);
		mcontext=this;
		// Without extras, matchstr stays null and is used as-is for the title and the first load.
		Bundle b =getIntent().getExtras();
		if(b != null)
		{
			matchstr = b.getString("item");
		}
		mdb=new JobsInfoMyDataBase(mcontext, ApiConstants.DB_NAME, null, 1);
		lv=(ExpandableListView)findViewById(R.id.lvExp);
		getSupportActionBar().setTitle(matchstr);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		menuitems=getResources().getStringArray(R.array.JobsInfoMenuItems);
		lv.setBackgroundColor(Color.WHITE);
				
		// Picks the load path once at creation; a suggestion click repeats the same choice for the
		// newly picked feed.
		if(Utils.isOnline(mcontext))
		{
			new RssFeed(matchstr).execute();
		}
		else
		{
			getofflinedata(matchstr);
			Toast.makeText(mcontext, R.string.networkconnect, Toast.LENGTH_SHORT).show();
		}
		
		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) 
			{
				Intent in=new Intent(mcontext,FacebookDetailsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b=new Bundle();
				// Passes the whole group plus the child index so the details screen receives every
				// entry that shares the clicked entry's date prefix; the cast holds because
				// preparelistdata builds each group as an ArrayList.
				b.putSerializable("items", (Serializable)listOfList.get(groupPosition));
				b.putInt("itempos", childPosition);
				b.putString("matcher", matchstr);
				b.putBoolean("bookmarkflag", false);
				in.putExtras(b);
				startActivity(in);
				overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
				return false;
			}
		});
	}
	/**
	 * Reads every stored row of the feed's table, filling only title, description and date, not
	 * the image. preparelistdata runs only when at least one row exists, so an empty table leaves
	 * whatever adapter was already on the list.
	 */
	private void  getofflinedata(String match)
	{
		tablename=Utils.gettablename(mcontext, match);
		flist=new ArrayList<FacebookBean>();
		db=mdb.getReadableDatabase();
		c=db.query(tablename, ApiConstants.cols,null, null, null,null,null);
		if(c!= null)
		{
			if(c.getCount() > 0)
			{
				c.moveToFirst();
				do
				{
					fbj=new FacebookBean();
					fbj.settitle(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Title)));
					fbj.setdescription(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Description)));
					fbj.setpubdate(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Date)));
					flist.add(fbj);
				}while(c.moveToNext());
				preparelistdata(flist);
			}
			c.close();
			db.close();
		}
		else
		{
			// Reached only when the query returns no cursor at all; an empty cursor just closes
			// quietly.
			Utils.showAlert(mcontext, getString(R.string.catchtitle), getString(R.string.catchmsg), true);
		}
	}
	/**
	 * onPreExecute shows the dialog on the UI thread, doInBackground fetches and parses off it,
	 * and onPostExecute stores and displays the result back on the UI thread.
	 */
	public  class RssFeed extends AsyncTask<Void, Void, ArrayList<FacebookBean>>
	{
		Context con;
		private String page;
		public RssFeed(String matchstr) 
		{
			page=matchstr;
		}
		@Override
		protected ArrayList<FacebookBean> doInBackground(Void... params) 
		{
			FBDomParser dom =new FBDomParser(mcontext);
			flist =new ArrayList<FacebookBean>();
			// Assigned on the background thread and read again in onPostExecute to choose the
			// table to rewrite.
			tablename=Utils.gettablename(mcontext, page);
			// Names are compared case-insensitively against string resources, and the first match
			// picks the feed URL; a page that matches no name falls through to the all-India jobs
			// URL.
			if(page.equalsIgnoreCase(getString(R.string.allindiatext)))
			{
				flist =dom.FBDom(ApiConstants.GET_AllIndiaJobs);
			}
			else if(page.equalsIgnoreCase(getString(R.string.govtjobstext)))
			{
				flist =dom.FBDom(ApiConstants.GET_GovernmentJobs);
			}
			else if(page.equalsIgnoreCase(getString(R.string.latestgovtjobstext)))
			{
				flist =dom.FBDom(ApiConstants.GET_LatestGovt);
			}
			else if(page.equalsIgnoreCase(getString(R.string.naukritext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Naukri);
			}
			else if(page.equalsIgnoreCase(getString(R.string.shinetext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Shine);
			}
			else if(page.equalsIgnoreCase(getString(R.string.monstertext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Monster);
			}
			else if(page.equalsIgnoreCase(getString(R.string.timestext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Times);
			}
			else if(page.equalsIgnoreCase(getString(R.string.wisdomjobstext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Wisdom);
			}
			else if(page.equalsIgnoreCase(getString(R.string.rnvhubtext)))
			{
				flist =dom.FBDom(ApiConstants.GET_RNVHUB);
			}
			else if(page.equalsIgnoreCase(getString(R.string.freshersvacancytext)))
			{
				flist =dom.FBDom(ApiConstants.GET_FreshersVacancy);
			}
			else if(page.equalsIgnoreCase(getString(R.string.jobsplanetext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Jobsplane);
			}
			else if(page.equalsIgnoreCase(getString(R.string.freshersplanetext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Freshersplane);
			}
			else if(page.equalsIgnoreCase(getString(R.string.freshersvoicetext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Freshersvoice);
			}
			else if(page.equalsIgnoreCase(getString(R.string.fresherschoiceupdatestext)))
			{
				flist =dom.FBDom(ApiConstants.GET_FreshersChoiceUpdates);
			}
			else if(page.equalsIgnoreCase(getString(R.string.fresherdesktext)))
			{
				flist =dom.FBDom(ApiConstants.GET_FreshersDesk);
			}
			else if(page.equalsIgnoreCase(getString(R.string.fresherslivetext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Fresherslive);
			}
			else if(page.equalsIgnoreCase(getString(R.string.itjobstext)))
			{
				flist =dom.FBDom(ApiConstants.GET_It_Jobs);
			}
			else if(page.equalsIgnoreCase(getString(R.string.jobsinbangloretext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Jobs_in_Banglore);
			}
			else if(page.equalsIgnoreCase(getString(R.string.onlinejobsinfotext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Online_Jobs_info);
			}
			else if(page.equalsIgnoreCase(getString(R.string.recentjobupdatestext)))
			{
				flist =dom.FBDom(ApiConstants.GET_RecentJobUpdates);
			}
			else if(page.equalsIgnoreCase(getString(R.string.govtjobsupdates)))
			{
				flist =dom.FBDom(ApiConstants.GET_Govt_Jobs_Updates);
			}
			else if(page.equalsIgnoreCase(getString(R.string.papajobstext)))
			{
				flist =dom.FBDom(ApiConstants.GET_Papa_Jobs);
			}
			else
			{
				flist =dom.FBDom(ApiConstants.GET_AllIndiaJobs);
			}
			return flist;
		}
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(mcontext);
            pDialog.setMessage("Loading...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
		}
		@Override
		protected void onPostExecute(ArrayList<FacebookBean> result) 
		{
			super.onPostExecute(result);
			pDialog.dismiss();
			// A null result is treated as a failed fetch and falls back to the stored rows for the
			// same page. An empty but non-null list still clears the table and shows an empty
			// list.
			if(result !=null)
			{
				db=mdb.getWritableDatabase();
				if(db!= null)
				{
					// Clearing before inserting keeps the table to the latest fetch only. Each
					// inserted row is tagged with the current matchstr in the type column.
					db.delete(tablename, null, null);
				}
				for(int i=0;i<result.size();i++)
				{
					ContentValues cv=new ContentValues();
					cv.put(ApiConstants.DB_COL_Date, result.get(i).getpubdate());
					cv.put(ApiConstants.DB_COL_Title,result.get(i).gettitle());
					cv.put(ApiConstants.DB_COL_Description, result.get(i).getdescription());
					cv.put(ApiConstants.DB_COL_Type, matchstr);
					db.insert(tablename, null, cv);
				}
				db.close();
				// Built from the fetched list directly rather than re-read from the table, so the
				// image field is kept here but lost on the offline path.
				preparelistdata(result);
			}
			else
			{
				getofflinedata(page);
			}
		}
	}
	/**
	 * Two passes: collect distinct 16-character date prefixes, then gather matching entries under
	 * each. For example, dates "Mon, 05 Jan 2015 10:00" and "Mon, 05 Jan 2015 18:30" share the
	 * header "Mon, 05 Jan 2015" and land in one group. Every pubdate must have at least 16
	 * characters, or substring throws.
	 */
	public void preparelistdata(ArrayList<FacebookBean> flist)
	{
		listDateHeader=new ArrayList<String>();
		listDateChild=new HashMap<String, List<FacebookBean>>();
		for(int i=0;i<flist.size();i++)
		{
			String dateval=flist.get(i).getpubdate().substring(0,16);
			if(!listDateHeader.contains(dateval))
			{
				listDateHeader.add(dateval);
			}
		}
		listOfList=new ArrayList<List<FacebookBean>>();
		for(int i=0;i<listDateHeader.size();i++)
		{
			listOfList.add(new ArrayList<FacebookBean>());
			for(int n=0; n < flist.size();n++)
			{
				// Both strings are 16 characters long, so contains here amounts to equality. Each
				// entry is copied into a new bean rather than shared, and the scan runs headers
				// times entries.
				if(listDateHeader.get(i).contains(flist.get(n).getpubdate().substring(0,16)))
				{
					fbj=new FacebookBean();
					fbj.settitle(flist.get(n).gettitle());
					fbj.setdescription(flist.get(n).getdescription());
					fbj.setpubdate(flist.get(n).getpubdate());
					fbj.setimage(flist.get(n).getimage());
					listOfList.get(i).add(fbj);
				}
			}
		}
		for(int i=0;i<listDateHeader.size();i++)
		{
			listDateChild.put(listDateHeader.get(i), listOfList.get(i));
		}
		listAdapter=new JobExpandableListAdapter(mcontext, listDateHeader, listDateChild,matchstr,true);
		lv.setAdapter(listAdapter);
		// Every group starts expanded, so all entries are visible without tapping headers.
		for(int i=0;i<listDateHeader.size();i++)
		{
			lv.expandGroup(i);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.forthepeoplemain, menu);
		// The bookmark action is hidden on this screen; the same menu resource is inflated
		// elsewhere.
		menu.findItem(R.id.bookmark).setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:

				// The up arrow behaves exactly like the back button.
				super.onBackPressed();
				
				break;
			case R.id.bookmark:

				Intent in=new Intent(mcontext,ShowBookmarkcontent.class);
				startActivity(in);
				overridePendingTransition(R.anim.fade_in, R.anim.fadeout);

				break;
			case R.id.action_share:
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message)+"\n"+ 
						"Available on Google Play at: "+ApiConstants.appurl);
				startActivity(Intent.createChooser(i, "Share via"));
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
	}
	@Override
	protected void onDestroy()
	{
		if(pDialog!=null)
		{
			pDialog.dismiss();
		}
		super.onDestroy();
	}
	/**
	 * Runs each time the menu is prepared and reattaches every search listener, each replacing the
	 * one set before.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{
		MenuItem searchItem = menu.findItem(R.id.action_search);

		mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		SearchManager searchManager = (SearchManager) mcontext.getSystemService(Context.SEARCH_SERVICE);
		mSearchView.setSearchableInfo(searchManager.getSearchableInfo(mcontext.getComponentName()));

		// The query field is found through the platform's own view id so its text can be made
		// black.
		int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) mSearchView.findViewById(id);
		textView.setTextColor(Color.BLACK);
		
		mSearchView.setSuggestionsAdapter(new SearchSuggestionsAdapter(this));
		// Getting selected (clicked) item suggestion
		mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener()
		{

			@Override
			public boolean onSuggestionSelect(int position) {
				return false;
			}

			@Override
			public boolean onSuggestionClick(int position)
			{
				// position indexes the filtered list on screen, the adapter's cursor, even while a
				// newer query is being built.
				Cursor suggestions=mSearchView.getSuggestionsAdapter().getCursor();
				suggestions.moveToPosition(position);
				// Column 1 is the "result" column, the feed name; the reload then follows the same
				// online or offline choice as onCreate.
				matchstr=suggestions.getString(1);
				getSupportActionBar().setTitle(matchstr);
				if(Utils.isOnline(mcontext))
				{
					new RssFeed(matchstr).execute();
				}
				else
				{
					getofflinedata(matchstr);
					Toast.makeText(mcontext, R.string.networkconnect, Toast.LENGTH_SHORT).show();
				}
				
				// Collapses and empties the search view after the feed has been switched.
				mSearchView.clearFocus();
				mSearchView.setQuery("", true);
				mSearchView.setFocusable(false);
				mSearchView.setIconified(true);
				return true;
			}

		});
		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() 
		{


			@Override
			public boolean onQueryTextSubmit(String query) 
			{
				// Submitting typed text loads nothing; only choosing a suggestion changes the
				// feed.
				if (!mSearchView.isIconified()) 
				{
					mSearchView.clearFocus();
					mSearchView.setQuery("", true);
					mSearchView.setFocusable(false);
					mSearchView.setIconified(true);
				}
				return true;
			}
			@Override
			public boolean onQueryTextChange(String newText) 
			{
				// Returning false leaves filtering to the SearchView, which queries the
				// suggestions adapter.
				return false;
			}

		});

		mSearchView.setOnCloseListener(new SearchView.OnCloseListener() 
		{
			@Override
			public boolean onClose() 
			{
				mSearchView.clearFocus();
				mSearchView.setIconifiedByDefault(true);
				// Returning true tells the SearchView the listener handled closing, replacing its
				// default clear-and-collapse behaviour.
				return true;
			}
		});
		return super.onPrepareOptionsMenu(menu);
	}
	
	public static class SearchSuggestionsAdapter extends SimpleCursorAdapter 
	{

		// Columns of the suggestions cursor
		// Must include the _id column for the adapter to work
		private static final String[] mFields = { "_id", "result" };

		// Fields on the ListView
		private static final String[] mVisible = { "result" };

		// Resource ids of the views where we put the fields
		// based on the mapping in mVisible
		private static final int[] mViewIds = { android.R.id.text1 };

		public SearchSuggestionsAdapter(Context context)
		{
			// Starts with no cursor; each cursor comes later from runQueryOnBackgroundThread.
			super(context, android.R.layout.simple_list_item_1, null, mVisible, mViewIds, 0);
		}

		@Override
		public Cursor runQueryOnBackgroundThread(CharSequence constraint) 
		{
			// Called by the adapter's filter for every query change; each call returns a new
			// cursor built from the current text.
			return new SuggestionsCursor(constraint);
		}

		private static class SuggestionsCursor extends AbstractCursor 
		{
			// This cursor's own suggestions, so a newer query does not change the ones on screen.
			private ArrayList<String> mResults;

			/**
			 * Copies every feed name, then removes each that does not start with the constraint,
			 * comparing both in lower case under Locale.ROOT. For example, "FR" keeps every name
			 * beginning "fr", "Fr" or "FR". A null or empty constraint keeps the whole list.
			 */
			public SuggestionsCursor(CharSequence constraint) 
			{
				// build the suggestions from the menu items
				mResults = new ArrayList<String>(menuitems.length);
				for (String menuitem : menuitems) 
				{
					mResults.add(menuitem);
				}

				// filter the results
				if (!TextUtils.isEmpty(constraint)) 
				{
					String constraintString = constraint.toString().toLowerCase(Locale.ROOT);
					// Removing through the iterator lets names be dropped during the loop without
					// a ConcurrentModificationException.
					for (Iterator<String> iter = mResults.iterator(); iter.hasNext();)
					{
						if (!iter.next().toLowerCase(Locale.ROOT).startsWith(constraintString)) 
						{
							iter.remove();
						}
					}
				}

			}
			@Override
			public int getCount() 
			{
				return mResults.size();
			}

			@Override
			public String[] getColumnNames() 
			{
				return mFields;
			}

			@Override
			public long getLong(int column) 
			{
				if (column == 0)
				{
					// The _id value is just the row position, which is enough for the adapter to
					// tell rows apart.
					return mPos;
				}
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public String getString(int column) 
			{
				if (column == 1)
				{
					// mPos is the current row that AbstractCursor keeps, set by moveToPosition in
					// the click handler.
					return mResults.get(mPos);
				}
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public short getShort(int column) 
			{
				// Only the _id column as a long and the result column as a string are supported;
				// every other typed getter throws.
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public int getInt(int column)
			{
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public float getFloat(int column) 
			{
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public double getDouble(int column) 
			{
				throw new UnsupportedOperationException("unimplemented");
			}
			@Override
			public boolean isNull(int column) 
			{
				// Every column reports non-null, because the cursor holds no null values.
				return false;
			}
		}

	}

}
