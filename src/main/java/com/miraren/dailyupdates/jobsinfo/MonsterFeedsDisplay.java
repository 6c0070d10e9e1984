/*
 * Shows one job category's RSS feed as an expandable list with one group per date prefix, and
 * keeps a per-category copy of the feed in SQLite for offline use. onCreate reads the category
 * from the launching intent and derives its feed URL. It then either starts the fetch task or
 * loads cached rows. The task opens the URL into the shared input field, and parse() reads that
 * stream into FacebookBean items. onPostExecute then rewrites the category's cached rows before
 * preparelistdata builds the groups. listOfList, filled by preparelistdata, is what the
 * child-click handler sends to the details screen, so its order must match the adapter's groups.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.text.Html;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.adapter.ExpandableListAdapter_Monster;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.JobsInfoMyDataBase;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class MonsterFeedsDisplay extends BaseActionBarActivity  implements ParserData{
	/**
	 * Holds this activity so the anonymous listener and the task can pass it as a Context.
	 */
	private MonsterFeedsDisplay context = null;
	private ExpandableListView lv=null;
	ArrayList<String> title=new ArrayList<String>();
	boolean flag=false;
	private SAXParserFactory spf;
	ExpandableListAdapter_Monster listAdapter;
	/**
	 * One list per date group, in header order; the click handler indexes it by group position.
	 */
	List<List<FacebookBean>> listOfList;
	String siteName;
	FacebookBean beanobj;
	/**
	 * Feed stream opened in doInBackground and consumed by parse(), which takes no argument and
	 * reads this field instead.
	 */
	InputStream input;
	/**
	 * Items from the last fetch or cache load; the task overwrites it with parse()'s result, which
	 * can be null.
	 */
	public ArrayList<FacebookBean> feedList;
	StringBuilder sb=new StringBuilder();
	int i=0;
	private SQLiteDatabase db;
	private JobsInfoMyDataBase mdb = null;
	FacebookBean obj;
	/**
	 * Category name from the intent extra; it is also the value written to and queried from the
	 * DB_COL_Type column, so it keys the cache.
	 */
	String categoryName;
	String category_url;
	HashMap<String, List<FacebookBean>> listDateChild;
	List<String> listDateHeader;
	/**
	 * The running fetch's dialog, dismissed at destroy so it does not outlive this screen's window.
	 */
	private ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explist);
		context = this;
		lv = (ExpandableListView)findViewById(R.id.lvExp);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// Without extras categoryName stays null, and that null reaches the title, the URL lookup
		// and the cache query.
		Bundle b=getIntent().getExtras();
		if(b!=null)
		{
			categoryName=b.getString(ApiConstants.category_Name);
		}
		getSupportActionBar().setTitle(categoryName);

		category_url=Utils.getMonsterCategoryUrl(categoryName);
		
		spf=SAXParserFactory.newInstance();
		// Opens the helper at schema version 1; getofflinedata and onPostExecute each get a
		// database from it and close it when done.
		mdb=new JobsInfoMyDataBase(context, ApiConstants.DB_NAME, null, 1);
		  if(Utils.isOnline(context)){
	     new MyAsyncTask_Monsterfeeds(category_url).execute();
		  }else{
		   getofflinedata();
		   Toast.makeText(context, R.string.networkconnect, Toast.LENGTH_SHORT).show();
		  }
		         

	
	lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {		
		
		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
				int childPosition, long id) {
			
			// CLEAR_TOP closes any activities above an existing FacebookDetailsActivity in the
			// task before delivering this intent.
			Intent in=new Intent(context,FacebookDetailsActivity.class);
			in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle b=new Bundle();
			// Sends the whole group's list plus the tapped child's index, tagged with the Monster
			// matcher and bookmarkflag false; returning false leaves the click unconsumed.
			b.putSerializable("items",(Serializable) listOfList.get(groupPosition));
			b.putInt("itempos", childPosition);
			b.putString("matcher", "Monster");
			b.putBoolean("bookmarkflag", false);
    		in.putExtras(b);
			startActivity(in);
	 		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
			return false;
		}
	});				
}
	
	  /**
	   * Rebuilds the list from this category's rows only when it has some, so an empty cache
	   * leaves the list as it was. The alert appears only when the query returns no cursor.
	   */
	  private void getofflinedata() {
		  feedList = new ArrayList<FacebookBean>();
		  db =mdb.getReadableDatabase(); 
		  // Selects only rows whose type column equals categoryName, through a bound argument;
		  // values are then read by column name, not by position in ApiConstants.cols.
		  Cursor c=db.query(ApiConstants.DB_TABLE_NAME_Monster, ApiConstants.cols, ApiConstants.DB_COL_Type + " = ?", new String[]{categoryName}, null, null, null);
		  if(c!=null){
		   if(c.getCount()>0){
		   // moveToFirst comes before the do-while so the first row is read; the loop ends when
		   // moveToNext finds no further row.
		   c.moveToFirst();
		   do{
		    obj=new FacebookBean();
		    obj.settitle(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Title)));
		    obj.setdescription(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Description)));
		    obj.setpubdate(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Date)));
		    feedList.add(obj);
		   }while(c.moveToNext());
		   // Built only after every row is read, so the list is replaced in one step.
		   preparelistdata(feedList);
		   }
		   c.close();
		   db.close();
		  }
		  else{
		   Utils.showAlert(context, getString(R.string.catchtitle), getString(R.string.catchmsg), true);
		  }
	 }
	  
	
	/**
	 * The listeners share the beanobj field. Each item start creates a fresh bean and each item
	 * end appends it. Element names match case-sensitively; the date is RSS's "pubDate". On an IO
	 * or SAX error it returns null, so no partial list replaces the cache.
	 */
	public ArrayList<FacebookBean> parse(){
	
		// Only rss/channel/item paths are matched; elements elsewhere in the document are ignored.
		RootElement root=new RootElement("rss");
		final ArrayList<FacebookBean> responsearray=new ArrayList<FacebookBean>();
		Element dataset=root.getChild("channel").getChild("item");
		dataset.setStartElementListener(new StartElementListener() {
			
			@Override
			public void start(Attributes attributes) {
			beanobj=new FacebookBean();
			
			}
		});
		dataset.setEndElementListener(new EndElementListener() {
			
			@Override
			public void end() {
				responsearray.add(beanobj);
			}
		});
		
		dataset.getChild("title").setEndTextElementListener(new EndTextElementListener() {
			
			@Override
			public void end(String body) {
				beanobj.settitle(body);
			}
		});
		dataset.getChild("description").setEndTextElementListener(new EndTextElementListener() {
			
			@Override
			public void end(String body) {
				if(body!=null){
					// Html.fromHtml strips markup and decodes entities into styled text, and
					// concatenating with "" turns that into a plain String.
					beanobj.setdescription(""+Html.fromHtml(body));
				}
					}
		});

		dataset.getChild("pubDate").setEndTextElementListener(new EndTextElementListener() {
			
			@Override
			public void end(String body) {

				if(body!=null)
				{
					// The same conversion keeps pubdate a plain String for the substrings used in
					// grouping and display.
					beanobj.setpubdate(""+Html.fromHtml(body));
				}
				
				}
		});

		
		
		try {
			// Runs synchronously on the calling thread, which is the task's background thread, and
			// fires the listeners above as elements close.
			Xml.parse(this.input, Xml.Encoding.UTF_8, root.getContentHandler());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		}
		
		return responsearray;
	    }
	
	/**
	 * Network and parsing run in doInBackground; database writes and list building run on the UI
	 * thread in onPostExecute.
	 */
	public class MyAsyncTask_Monsterfeeds extends AsyncTask<Void, Void, ArrayList<FacebookBean>> {
		SAXParser sp;
		XMLReader xmlr;
		String url;
		public MyAsyncTask_Monsterfeeds(String category_url) {
			url=category_url;
		}
		/**
		 * Shows a non-cancelable dialog stored in the activity's pDialog field, so onDestroy can
		 * dismiss it.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		@Override
		protected void onPostExecute(ArrayList<FacebookBean> result) {
			pDialog.dismiss();
			
			// A fetched feed replaces this category's cached rows, so an empty feed leaves none. A
			// failed fetch (null) keeps them and shows them.
			if(result !=null){
				// replace the cached feed with the fresh one
				db=mdb.getWritableDatabase();
				if(db!=null){
					db.delete(ApiConstants.DB_TABLE_NAME_Monster, ApiConstants.DB_COL_Type + " = ?", new String[]{categoryName});
				}
				// Each row gets categoryName as its type so getofflinedata can select it later.
				for(int i=0;i<result.size();i++){
					ContentValues cv = new ContentValues();
					cv.put(ApiConstants.DB_COL_Date,result.get(i).getpubdate());
					cv.put(ApiConstants.DB_COL_Title, result.get(i).gettitle());
					cv.put(ApiConstants.DB_COL_Description, result.get(i).getdescription());
					cv.put(ApiConstants.DB_COL_Type,categoryName);
					db.insert(ApiConstants.DB_TABLE_NAME_Monster, null, cv);
				}
				db.close();
				// feedList holds the same list as result, because doInBackground assigned it
				// before returning.
				preparelistdata(feedList);
			
			}
			else{
				getofflinedata();
			}
			
			super.onPostExecute(result);
		}
		
		@Override
		protected ArrayList<FacebookBean> doInBackground(Void... arg0) {
			try {
				// Installs a permit-all thread policy on the thread running this task when the SDK
				// level is above 9.
				if (Build.VERSION.SDK_INT > 9) {
					StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
					StrictMode.setThreadPolicy(policy);
				}
			sp=spf.newSAXParser();
			xmlr=sp.getXMLReader();
			// Any failure in this block, such as a bad URL or no connection, returns null before
			// parse runs.
			input=new URL(category_url).openStream();
			
				} catch (Exception e) {
				e.printStackTrace();
				// Nothing to parse: onPostExecute keeps the cached rows.
				return null;
			}
			
			// parse() reads the input field just opened; the stream is closed afterwards whether
			// or not parsing succeeded.
			feedList = parse();	
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
				
			return feedList;
		}

	}
	

	
	/**
	 * Groups flist by the first 10 characters of each pubdate, keeping headers in first-seen
	 * order. For three items with prefixes A, B, A, the headers are [A, B] and listOfList is
	 * [[first, third], [second]]. Each grouped item is a fresh FacebookBean with title,
	 * description and pubdate copied over. Every pubdate must be non-null and at least 10
	 * characters long, or substring throws.
	 */
	public void preparelistdata(ArrayList<FacebookBean> flist) {
		listDateHeader = new ArrayList<String>();
		listDateChild = new HashMap<String, List<FacebookBean>>();
		// one group per distinct date prefix of pubdate
		for (int i = 0; i < flist.size(); i++) {
			String dateval = flist.get(i).getpubdate().substring(0,10);
			if (!listDateHeader.contains(dateval)) {
				listDateHeader.add(dateval);
			}
		}
		System.out.println("size of listdataheader .." + listDateHeader.size());
		
		listOfList=new ArrayList<List<FacebookBean>>();
		for(int j=0;j<listDateHeader.size();j++){

			listOfList.add(new ArrayList<FacebookBean>());
		for (int i = 0; i < flist.size(); i++) {
		

			// Both strings are 10 characters long, so contains here matches only an equal prefix.
			if (listDateHeader.get(j).contains(
					flist.get(i).getpubdate().substring(0, 10))) {

				obj = new FacebookBean();
				obj.settitle(flist.get(i).gettitle());
				obj.setdescription(flist.get(i).getdescription());
				obj.setpubdate(flist.get(i).getpubdate());
				listOfList.get(j).add(obj);
			}
		}
	
		}
		
		for (int i = 0; i < listDateHeader.size(); i++) {
			// Headers are distinct, so no group overwrites another in the map.
			listDateChild.put(listDateHeader.get(i), listOfList.get(i)); // Header,Child
		}
		// A new adapter replaces any earlier one on each call, and every group is then expanded.
		listAdapter = new ExpandableListAdapter_Monster(context,listDateHeader,listDateChild,true);
		lv.setAdapter(listAdapter);
		for (int i = 0; i < listDateHeader.size(); i++) {
			lv.expandGroup(i);
		}
	}

	
	@Override
	protected void onDestroy() {
		if(pDialog!=null){
			pDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.forthepeoplemain, menu);
	    // Hides the search action of the shared menu on this screen.
	    menu.findItem(R.id.action_search).setVisible(false);
	    return true;
	}
	
	/*
	 * Function to handle menu item click event
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    int id = item.getItemId();
	    // Each handled case breaks and then still reaches super.onOptionsItemSelected, whose
	    // result is returned.
	    switch (id) {
	       
		
		case android.R.id.home:
			// The Up button behaves like Back.
			super.onBackPressed();
			break;
			case R.id.bookmark:
				Intent in=new Intent(context,ShowBookmarkcontent.class);
				startActivity(in);
				overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
				break;
						
			case R.id.action_share:
					 Intent i=new Intent(Intent.ACTION_SEND);
					 i.setType("text/plain");
					 i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					 i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message)+"\n"+"Available on Google Play at: "+ApiConstants.appurl);
					 startActivity(Intent.createChooser(i, "Share via"));
					 break;
	     
	    }
	    return super.onOptionsItemSelected(item);
	}

	
	/*
	 * Adapter class
	 */
	public class MyAdapter extends BaseAdapter {
		LayoutInflater li=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@Override
		public int getCount() {
			return feedList.size()>0?feedList.size():0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
				
				// Reuses convertView when given and inflates jobs_list_items only otherwise.
				View vi=convertView;
				if(convertView==null)
				vi=li.inflate(R.layout.jobs_list_items, null);
				TextView sitename=(TextView)vi.findViewById(R.id.txt);
				sitename.setText(feedList.get(position).getpubdate());
		
			
			return vi;
		}
		
			
	}
}
