/*
 * Shows one feed, chosen by the title passed in the "items" extra, as an expandable list grouped
 * by publish date. When online, onCreate runs DonorsServiceFeed, which maps the title to a feed
 * address, parses it off the main thread, replaces that title's cache table with the fetched rows
 * and hands them to Utils.prepareListData. When offline, or when the fetch yields null,
 * getofflinedata rebuilds the same list from the cache table instead. The search action offers the
 * static menuitems titles as suggestions through a hand-built cursor, and picking one reloads the
 * screen for that title. Tapping an item opens FacebookDetailsActivity with that item's whole
 * group from Utils.listOfList and the item's position in it.
 */
package com.miraren.dailyupdates.forthepeople;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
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
import com.miraren.dailyupdates.db.MyDataBaseForThePeople;
import com.miraren.dailyupdates.jobsinfo.JobExpandableListAdapter;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FeedDisplayActivity extends BaseActionBarActivity {

	/**
	 * Holds this activity for the listeners and the inner task, which need the activity as a
	 * context rather than their own this.
	 */
	private FeedDisplayActivity context = null;
	private ExpandableListView lv = null;
	private MyDataBaseForThePeople mdb = null;
	/**
	 * Shared by getofflinedata and the fetch task's onPostExecute; each opens its own database
	 * handle and closes it before returning, so neither is valid between those calls.
	 */
	private Cursor c;
	private SQLiteDatabase db;
	/**
	 * Rebuilt on each offline read and on each fetch, and the fetch writes it from its background
	 * thread.
	 */
	private ArrayList<FacebookBean> flist;
	FacebookBean fbj;
	/**
	 * Title of the feed on screen: set from the "items" extra and replaced when a suggestion is
	 * picked; it also labels rows written to the cache and goes to the details screen as
	 * "matcher".
	 */
	private String matchstr;
	List<String> listDateHeader;
	HashMap<String, List<FacebookBean>> listDateChild;
	List<List<FacebookBean>> listOfList;
	JobExpandableListAdapter listAdapter;
	/**
	 * Cache table for the current title, from Utils.gettablename; the fetch sets it in
	 * doInBackground, and onPostExecute clears and refills that table.
	 */
	private String tablename;
	private SearchView mSearchView;
	/**
	 * The running fetch's dialog, dismissed at destroy so it does not outlive this screen's window.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explist);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;

		mdb = new MyDataBaseForThePeople(context, ApiConstants.DB_NAME_People,
				null, 1);
		lv = (ExpandableListView) findViewById(R.id.lvExp);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			matchstr = b.getString("items");
		}
		getSupportActionBar().setTitle(matchstr);
		// menuitems must be filled before the search view asks for suggestions, because every
		// SuggestionsCursor copies its list from it.
		menuitems = getResources().getStringArray(R.array.ForThePeopleMenuItems);
		lv.setBackgroundColor(Color.WHITE);
		// Online, the fetch both shows and caches the feed; offline, only the cached rows are
		// shown, with a toast about the connection.
		if (Utils.isOnline(context)) {
			new DonorsServiceFeed(matchstr).execute();
		} else {
			getofflinedata(matchstr);

			Toast.makeText(context, R.string.networkconnect, Toast.LENGTH_SHORT)
					.show();
		}

		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// groupPosition indexes the shared Utils.listOfList, so that list must line up
				// with the groups the adapter shows; the details screen receives the whole group
				// plus the child's position in it.
				Intent in = new Intent(context, FacebookDetailsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b = new Bundle();
				b.putSerializable("items", (Serializable) Utils.listOfList
						.get(groupPosition));
				b.putInt("itempos", childPosition);
				b.putString("matcher", matchstr);
				// False marks the open as coming from a feed; the bookmarks screen passes true.
				b.putBoolean("bookmarkflag", false);
				in.putExtras(b);
				startActivity(in);
				Application.animationView(context);
				// Returning false leaves the click unconsumed by this listener.
				return false;
			}
		});
	}

	/**
	 * method to get stored data from data base
	 */

	private void getofflinedata(String str) {
		tablename = Utils.gettablename(str);

		flist = new ArrayList<FacebookBean>();
		db = mdb.getReadableDatabase();

		// Reads every cached row with ApiConstants.cols; only title, description and date are
		// copied into beans, so image and type are left unset for offline items.
		c = db.query(tablename, ApiConstants.cols, null, null, null, null, null);
		if (c != null) {
			// An empty table builds nothing and leaves the current list untouched; only a null
			// cursor raises the alert.
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					fbj = new FacebookBean();
					fbj.settitle(c.getString(c
							.getColumnIndex(ApiConstants.DB_COL_Title)));
					fbj.setdescription(c.getString(c
							.getColumnIndex(ApiConstants.DB_COL_Description)));
					fbj.setpubdate(c.getString(c
							.getColumnIndex(ApiConstants.DB_COL_Date)));
					flist.add(fbj);
				} while (c.moveToNext());
				Utils.prepareListData(flist, lv, context, matchstr, true);
			}
			c.close();
			db.close();
		} else {
			Utils.showAlert(context, getString(R.string.catchtitle),
					getString(R.string.catchmsg), true);
		}

	}

	/**
	 * method to prepare listdata, grouped by the first 16 characters of the
	 * publish date
	 */

	public void preparelistdata(ArrayList<FacebookBean> raw_data) {
		// Precondition: every publish date has at least 16 characters, or substring throws.
		// Headers keep first-seen order, and each item lands under the header equal to its
		// 16-character prefix; for example, dates with prefixes P, P, Q give headers [P, Q]
		// holding two children and one.
		listDateHeader = new ArrayList<String>();
		listDateChild = new HashMap<String, List<FacebookBean>>();

		for (int i = 0; i < raw_data.size(); i++) {
			String dateval = raw_data.get(i).getpubdate().substring(0, 16);

			if (!listDateHeader.contains(dateval)) {
				listDateHeader.add(dateval);
			}
		}

		listOfList = new ArrayList<List<FacebookBean>>();
		for (int i = 0; i < listDateHeader.size(); i++) {
			listOfList.add(new ArrayList<FacebookBean>());

			for (int n = 0; n < raw_data.size(); n++) {
				if (listDateHeader.get(i).contains(
						raw_data.get(n).getpubdate().substring(0, 16))) {
					// Children are fresh copies holding title, description, date and image, so the
					// adapter does not share beans with raw_data.
					fbj = new FacebookBean();
					fbj.settitle(raw_data.get(n).gettitle());
					fbj.setdescription(raw_data.get(n).getdescription());
					fbj.setpubdate(raw_data.get(n).getpubdate());
					fbj.setimage(raw_data.get(n).getimage());
					listOfList.get(i).add(fbj);
				}
			}
		}

		for (int i = 0; i < listDateHeader.size(); i++) {
			listDateChild.put(listDateHeader.get(i), listOfList.get(i));

		}

		listAdapter = new JobExpandableListAdapter(context, listDateHeader,
				listDateChild, matchstr, true);
		lv.setAdapter(listAdapter);
		// Every group starts expanded.
		for (int i = 0; i < listDateHeader.size(); i++) {
			lv.expandGroup(i);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.forthepeoplemain, menu);
		MenuItem item = menu.findItem(R.id.bookmark);
		item.setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.bookmark:
			Intent in = new Intent(context, ShowBookmarkcontent.class);
			startActivity(in);
			overridePendingTransition(R.anim.fade_in, R.anim.fadeout);

			break;
		case android.R.id.home:
			// code for back button

			super.onBackPressed();
			break;
		case R.id.action_share:
			// Shares plain text made of the share_message string, a newline and the store link
			// from ApiConstants.appurl, through a chooser so the user picks the receiving app.
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			String sAux = getString(R.string.share_message) + "\n";
			sAux = sAux + "Available on Google Play at: " + ApiConstants.appurl;
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			startActivity(Intent.createChooser(i, "Share via"));
			break;
		}

		// Every item, handled above or not, still goes to the superclass, whose result is
		// returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (pDialog != null) {
			pDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Static so the static SuggestionsCursor can read it; it holds the titles last loaded by
	 * onCreate and is shared by all instances of this screen.
	 */
	private static String[] menuitems = null;

	@SuppressLint("NewApi")
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// Runs on each menu preparation, so the text color, suggestions adapter and listeners are
		// set again each time.
		final MenuItem searchItem = menu.findItem(R.id.action_search);
		mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		// The search view's inner text field is found by its framework resource name so its text
		// can be set to black.
		int id = mSearchView.getContext().getResources()
				.getIdentifier("android:id/search_src_text", null, null);
		TextView textView = (TextView) mSearchView.findViewById(id);
		textView.setTextColor(Color.BLACK);

		// Each change of the query text makes this adapter build a new SuggestionsCursor on a
		// worker thread, filtered by the typed prefix.
		mSearchView.setSuggestionsAdapter(new SearchSuggestionsAdapter(this));

		mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
			@Override
			public boolean onSuggestionSelect(int position) {
				return false;
			}

			@Override
			public boolean onSuggestionClick(int position) {
				// Picking a suggestion reloads the screen for that title through the same
				// online/offline branch as onCreate. The position is that of the suggestions on
				// screen, the adapter's cursor, even while a newer query is being built.
				Cursor suggestions = mSearchView.getSuggestionsAdapter().getCursor();
				suggestions.moveToPosition(position);
				// Column 1 is "result", the title, and the only string column SuggestionsCursor
				// serves.
				matchstr = suggestions.getString(1);
				getSupportActionBar().setTitle(matchstr);
				if (Utils.isOnline(context)) {
					
					new DonorsServiceFeed(matchstr).execute();
				} else {
					getofflinedata(matchstr);

					Toast.makeText(context, R.string.networkconnect,
							Toast.LENGTH_SHORT).show();
				}
				mSearchView.clearFocus();
				// Clears and collapses the search field once the new title is loading.
				mSearchView.setQuery("", true);
				mSearchView.setFocusable(false);
				mSearchView.setIconified(true);
				return true;
			}
		});

		mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// A typed submit loads nothing; only picking a suggestion does. The field is just
				// cleared and collapsed, and returning true stops the SearchView's default submit
				// action.
				if (!mSearchView.isIconified()) {
					mSearchView.clearFocus();
					mSearchView.setQuery("", true);
					mSearchView.setFocusable(false);
					mSearchView.setIconified(true);
				}
				return true;

			}
		});

		mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@SuppressLint("NewApi")
			@Override
			public boolean onClose() {

				// Returning true tells the SearchView to skip its default close handling; this
				// listener only drops focus and keeps the view iconified by default.
				mSearchView.clearFocus();
				mSearchView.setIconifiedByDefault(true);
				return true;

			}
		});

		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Fetches the RSS feed for one known page, named by its title, off the main thread.
	 */
	public class DonorsServiceFeed extends
			AsyncTask<Void, Void, ArrayList<FacebookBean>> {
		/**
		 * Title the task was created for; it picks the feed address and cache table, whatever
		 * matchstr becomes later.
		 */
		String page;

		Context con;

		public DonorsServiceFeed(String matchstr) {
			this.page = matchstr;
		}

		@Override
		protected ArrayList<FacebookBean> doInBackground(Void... arg0) {
			// Each known title maps to one ApiConstants feed address parsed by FBDomParser; a
			// title matching none returns the empty list made here, so onPostExecute clears the
			// table and inserts nothing.
			FBDomParser dom = new FBDomParser(context);
			flist = new ArrayList<FacebookBean>();
			tablename = Utils.gettablename(page);
			if (page.equals(ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18)) {
				flist = dom
						.FBDom(ApiConstants.GET_Donatebloodifyouare18);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_HelpingHands4Poor)) {

				flist = dom
						.FBDom(ApiConstants.GET_HelpingHands4Poor);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_IndianBloodDonors)) {

				flist = dom
						.FBDom(ApiConstants.GET_IndianBloodDonors);
			} else if (page.equals(ApiConstants.DB_TABLE_NAME_Blooddonors)) {

				flist = dom
						.FBDom(ApiConstants.GET_Blooddonors);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_YouthForSevaHyderabad)) {

				flist = dom
						.FBDom(ApiConstants.GET_YouthForSevaHyderabad);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_BloodCrossSociety)) {
				flist = dom
						.FBDom(ApiConstants.GET_BloodCrossSociety);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_BloodDonationInHyderabad)) {
				flist = dom
						.FBDom(ApiConstants.GET_BloodDonationInHyderabad);
			} else if (page
					.equals(ApiConstants.DB_TABLE_NAME_IndianBloodAndEyeDonor)) {
				flist = dom
						.FBDom(ApiConstants.GET_IndianBloodEyeDonors);
			} else if (page.equals(ApiConstants.DB_TABLE_NAME_BlueCross)) {
				flist = dom
						.FBDom(ApiConstants.GET_BlueCrossHyderabad);
			} else if (page.equals(ApiConstants.DB_TABLE_NAME_HrudayaFoundation)) {
				flist = dom
						.FBDom(ApiConstants.GET_HrudayaFoundation);
			}
			return flist;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Not cancelable, so the user waits until onPostExecute dismisses it.
			pDialog = new ProgressDialog(FeedDisplayActivity.this);
			pDialog.setMessage(getString(R.string.loading_txt));
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected void onPostExecute(ArrayList<FacebookBean> result) {
			super.onPostExecute(result);

			pDialog.dismiss();
			// A non-null result replaces the table: all rows are deleted, then each fetched item
			// is inserted with date, title and description, and Type set to the current matchstr;
			// a null result leaves the cache as is and shows it instead.
			if (result != null) {
				db = mdb.getWritableDatabase();

				if (db != null) {
					db.delete(tablename, null, null);
				}

				for (int i = 0; i < result.size(); i++) {

					ContentValues cv = new ContentValues();
					cv.put(ApiConstants.DB_COL_Date, result.get(i)
							.getpubdate());
					cv.put(ApiConstants.DB_COL_Title, result.get(i).gettitle());
					cv.put(ApiConstants.DB_COL_Description, result.get(i)
							.getdescription());
					cv.put(ApiConstants.DB_COL_Type, matchstr);
					db.insert(tablename, null, cv);
				}
				db.close();

				Utils.prepareListData(result, lv, context, matchstr, true);
			} else {

				getofflinedata(matchstr);
			}
		}
	}

	public static class SearchSuggestionsAdapter extends SimpleCursorAdapter {
		/**
		 * _id is the row id column CursorAdapter needs; "result" holds the title and is bound to
		 * text1 of the built-in one-line layout.
		 */
		private static final String[] mFields = { BaseColumns._ID, "result" };
		private static final String[] mVisible = { "result" };
		private static final int[] mViewIds = { android.R.id.text1 };

		@SuppressLint("NewApi")
		public SearchSuggestionsAdapter(Context context) {
			// Starts with no cursor; flag 0 asks for neither auto-requery nor a content observer.
			super(context, android.R.layout.simple_list_item_1, null, mVisible,
					mViewIds, 0);
		}

		@Override
		public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
			// Called for each new constraint; the returned cursor replaces the adapter's current
			// one.
			return new SuggestionsCursor(constraint);
		}

		private static class SuggestionsCursor extends AbstractCursor {
			/**
			 * This cursor's own suggestions, so a newer query does not change the ones on screen.
			 */
			private ArrayList<String> mResults;

			@SuppressLint("NewApi")
			public SuggestionsCursor(CharSequence constraint) {
				// Each query builds its own mResults from menuitems, then drops entries that
				// don't start with the constraint, ignoring case under Locale.ROOT. For example,
				// "bl" keeps "Blue" but drops "Dark Blue".
				mResults = new ArrayList<String>(menuitems.length);

				for (final String col : menuitems) {
					mResults.add(col);
				}

				if (!TextUtils.isEmpty(constraint)) {
					String constraintString = constraint.toString()
							.toLowerCase(Locale.ROOT);
					Iterator<String> iter = mResults.iterator();
					while (iter.hasNext()) {
						if (!iter.next().toLowerCase(Locale.ROOT)
								.startsWith(constraintString)) {
							iter.remove();
						}
					}
				}
			}

			@Override
			public int getCount() {
				return mResults.size();
			}

			@Override
			public String[] getColumnNames() {
				return mFields;
			}

			@Override
			public long getLong(int column) {
				// The row id is the position in this cursor's filtered list, not an index into
				// menuitems.
				if (column == 0) {
					return mPos;
				}
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public String getString(int column) {
				// mPos follows AbstractCursor's move methods; column 1 gives the title at that
				// position, and any other column throws.
				if (column == 1) {
					return mResults.get(mPos);
				}
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public short getShort(int column) {
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public int getInt(int column) {
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public float getFloat(int column) {
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public double getDouble(int column) {
				throw new UnsupportedOperationException("unimplemented");
			}

			@Override
			public boolean isNull(int column) {
				// No column is ever reported null.
				return false;
			}
		}
	}
}
