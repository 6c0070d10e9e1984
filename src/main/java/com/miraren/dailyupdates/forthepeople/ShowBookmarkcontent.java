/*
 * Lists the saved bookmarks from the Bookmarks table as an expandable list and opens a tapped one
 * in FacebookDetailsActivity. onCreate reads the table once through readdatabase, which turns each
 * row into a bean, including its stored type, and hands the beans to
 * Utils.prepareListData_bookmarks. A child click then reads the group back from Utils.listOfList.
 * The bookmark and share menu items are hidden here.
 */
package com.miraren.dailyupdates.forthepeople;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.adapter.ExpandableListAdapter;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.MyDataBaseForThePeople;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 
 * class to show bookmarked content when user clicks on the menu of
 * bookmarks. class gets the results from database.
 * 
 */
public class ShowBookmarkcontent extends BaseActionBarActivity {

	private ShowBookmarkcontent mContext = null;
	private ExpandableListView lv = null;
	private MyDataBaseForThePeople mdb = null;
	private Cursor c = null;
	private SQLiteDatabase db;
	private ArrayList<FacebookBean> flist;
	FacebookBean fbj;
	ExpandableListAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explist);
		mContext = this;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Same database name and version as the feed screen, so bookmarks live beside the cached
		// feed tables.
		mdb = new MyDataBaseForThePeople(mContext, ApiConstants.DB_NAME_People,
				null, 1);
		lv = (ExpandableListView) findViewById(R.id.lvExp);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.bookmarks);
		readdatabase();
		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
					// The item's stored type takes the place of the title the feed screen sends as
					// "matcher", and bookmarkflag true marks the open as coming from bookmarks.
					Intent in = new Intent(mContext,
						FacebookDetailsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b = new Bundle();
				b.putSerializable("items", (Serializable) Utils.listOfList
						.get(groupPosition));
				b.putInt("itempos", childPosition);
				b.putString("matcher",Utils.listOfList
						.get(groupPosition).get(childPosition).getType());
				b.putBoolean("bookmarkflag", true);
				in.putExtras(b);
				startActivity(in);
				// This screen finishes after starting the details screen, so it is not left on the
				// back stack behind it.
				mContext.finish();
				Application.animationView(mContext);
				return false;
			}
		});

	}

	/**
	 * 
	 * method to get book marked details from database.
	 * 
	 */

	private void readdatabase() {
		db = mdb.getReadableDatabase();
		// Reads every bookmark row; unlike the feed screen's offline read, the Type column is
		// copied too, which the child click sends on as matcher.
		c = db.query(ApiConstants.DB_TABLE_NAME_Bookmarks, ApiConstants.cols, null,
				null, null, null, null);
		flist = new ArrayList<FacebookBean>();
		// With no rows, only a toast appears and the list gets no adapter.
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
				fbj.setType(c.getString(c
						.getColumnIndex(ApiConstants.DB_COL_Type)));
				flist.add(fbj);
			} while (c.moveToNext());
			Utils.prepareListData_bookmarks(flist, lv, mContext, "bookmarks", false);
		} else {
			Toast.makeText(mContext, R.string.nobookmarks, Toast.LENGTH_SHORT)
					.show();
		}
		// The cursor and database are closed on both branches, after the beans are built.
		c.close();
		db.close();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.forthepeoplemain, menu);
		MenuItem item = menu.findItem(R.id.bookmark);
		item.setVisible(false);
		MenuItem item1 = menu.findItem(R.id.action_share);
		item1.setVisible(false);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			// code for back button

			super.onBackPressed();
			break;

		}
		// Home goes back like the system back key; every item still passes to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
