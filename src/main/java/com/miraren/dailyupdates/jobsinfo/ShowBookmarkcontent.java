/*
 * Loads the saved bookmark rows from the local database, groups them by their type string, and
 * shows each group expanded in an expandable list. onCreate opens the database helper and calls
 * readdatabase. readdatabase builds flist and passes it to preparelistdata only when the table has
 * rows. preparelistdata fills listDateHeader, listOfList and listDateChild and installs the
 * adapter. Tapping a child sends that child's whole group and its index to
 * FacebookDetailsActivity, then closes this screen.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.JobsInfoMyDataBase;
import com.miraren.dailyupdates.utils.ApiConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowBookmarkcontent extends BaseActionBarActivity {

	/**
	 * Helper created with schema version 1; readdatabase opens a readable database from it and
	 * closes it again before returning.
	 */
	private JobsInfoMyDataBase mdb = null;
	private ShowBookmarkcontent mContext = null;
	private ExpandableListView lv = null;
	private SQLiteDatabase db;
	private Cursor c = null;
	private ArrayList<FacebookBean> flist;
	FacebookBean fbj;

	List<String> listDateHeader;
	
	HashMap<String, List<FacebookBean>> listDateChild;
	/**
	 * Groups in the same order as listDateHeader, so index i of both lists refers to the same
	 * type; the child click handler relies on this when it looks up groupPosition.
	 */
	List<List<FacebookBean>> listOfList;
	JobExpandableListAdapter listAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explist);
		mContext = ShowBookmarkcontent.this;
		mdb = new JobsInfoMyDataBase(mContext, ApiConstants.DB_NAME, null, 1);
		lv = (ExpandableListView) findViewById(R.id.lvExp);
		
		getSupportActionBar().setTitle(R.string.bookmarks);
		readdatabase();
		
		lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
	
				Intent in = new Intent(mContext,FacebookDetailsActivity.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b = new Bundle();
				// ArrayList is Serializable, so the cast holds; the detail screen gets the full
				// group plus childPosition as the index of the tapped entry within it.
				b.putSerializable("items", (Serializable) listOfList.get(groupPosition));
				b.putInt("itempos", childPosition);
				b.putString("matcher",listOfList.get(groupPosition).get(childPosition).getType());
				b.putBoolean("bookmarkflag", true);
				in.putExtras(b);
				startActivity(in);
				// This activity is finished, so it does not stay on the back stack beneath the
				// details screen.
				mContext.finish();
				overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
				return false;
			}
		});
		
	}

	

	private void readdatabase() {
		db=mdb.getReadableDatabase();
		c = db.query(ApiConstants.DB_TABLE_NAME_Bookmarks, ApiConstants.cols, null, null,	null, null, null);
		flist = new ArrayList<>();
		// With zero rows only the toast shows: no adapter is set and listOfList stays null.
		if (c.getCount() > 0) {
			c.moveToFirst();
			do {
				fbj=new FacebookBean();
				fbj.settitle(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Title)));
				fbj.setdescription(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Description)));
				fbj.setpubdate(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Date)));
				fbj.setType(c.getString(c.getColumnIndex(ApiConstants.DB_COL_Type)));
				flist.add(fbj);
			} while (c.moveToNext());

		preparelistdata(flist);
		} else {
			Toast.makeText(mContext, R.string.nobookmarks,
					Toast.LENGTH_SHORT).show();
		}
		// The beans already hold copies of the column strings, so the cursor and database can be
		// closed here.
		c.close();
		db.close();
	}

	/**
	 * Headers keep first-seen order: row types A, B, A give headers [A, B] and groups [[row0,
	 * row2], [row1]]. The loops read the field flist.
	 */
	private void preparelistdata(ArrayList<FacebookBean> flist2) {
	// this is used for header
		 listDateHeader = new ArrayList<>();
		 listDateChild = new HashMap<>();
		 for(int i =0;i<flist.size();i++)
		 {
			String typeval=flist.get(i).getType();
			if (!listDateHeader.contains(typeval)) {
				listDateHeader.add(typeval);

			}	
		 }
		 listOfList = new ArrayList<>();
		 for(int i=0;i<listDateHeader.size();i++)
		 {
			 listOfList.add(new ArrayList<FacebookBean>());
			 for(int n=0;n<flist.size();n++)
			 {
				 // Each row goes to the group of its own type only (a null type to the null group).
				 if(TextUtils.equals(listDateHeader.get(i), flist.get(n).getType()))
				 {
					// Each child is a new bean carrying the row's four fields, not the object
					// stored in flist.
					fbj=new FacebookBean();
					 fbj.settitle(flist.get(n).gettitle());
						fbj.setdescription(flist.get(n).getdescription());
						fbj.setpubdate(flist.get(n).getpubdate());
						fbj.setType(flist.get(n).getType());
						listOfList.get(i).add(fbj); 
				 }
			 }
			
		 }
		 for(int i=0;i<listDateHeader.size();i++)
		 {
			 // The headers are distinct, so no put replaces an earlier group.
			 listDateChild.put(listDateHeader.get(i),listOfList.get(i));
		 }
		 listAdapter = new JobExpandableListAdapter(mContext,
				listDateHeader, listDateChild,"bookmarks",false);
		lv.setAdapter(listAdapter);
		 // Every group is expanded once, after the adapter is set.
		 for(int i=0;i<listDateHeader.size();i++)
		 {
			 lv.expandGroup(i);
		 }
	}



}
