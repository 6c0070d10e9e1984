/*
 * Shows one swipeable page for each feed item passed in the launching intent, starting at the
 * given position. Each page, built by the inner pager adapter, lets the user share the item
 * through a context menu or save it to the bookmark table after a confirmation. When the screen is
 * opened from the bookmarks, it can delete the item instead. A share click stores the title and
 * description in activity fields, and onContextItemSelected reads them afterwards. Bookmark reads
 * and writes go through the JobsInfoMyDataBase helper created in onCreate.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.JobsInfoMyDataBase;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.forthepeople.ImageLoader;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;

public class FacebookDetailsActivity extends Activity {

	private FacebookDetailsActivity mContext;
	private ArrayList<FacebookBean> fbitems = null;
	private int posval = 0;
	private ViewPager vp;
	ViewPagerAdapter adapter;
	int success = 0;
	private JobsInfoMyDataBase mdb = null;
	private boolean addflag = false;
	/**
	 * Titles read from the bookmark table by each duplicate check. The list is never cleared, so
	 * repeated checks add the same titles again; this does not change the result of the
	 * containment test.
	 */
	private ArrayList<String> bookmarkedTitles = new ArrayList<String>();
	private Boolean bookmarkflag = false;
	private String matcher;
	private SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.removestatusbar(this);
		setContentView(R.layout.viewpage);
		mContext = this;
		vp = (ViewPager) findViewById(R.id.vp);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The launcher is expected to supply items, itempos, matcher and bookmarkflag. The
			// adapter reads the list size, and instantiateItem calls matches on matcher, so
			// neither of those may be missing.
			fbitems = (ArrayList<FacebookBean>) b.getSerializable("items");
			posval = b.getInt("itempos");
			matcher = b.getString("matcher");
			bookmarkflag = b.getBoolean("bookmarkflag");
		}
		adapter = new ViewPagerAdapter(mContext, fbitems);
		vp.setAdapter(adapter);
		vp.setCurrentItem(posval);
		adapter.imageLoader.clearCache();
		// The helper is created after the adapter; that order is fine because only the click
		// handlers use mdb, and they run after onCreate has finished.
		mdb = new JobsInfoMyDataBase(mContext, ApiConstants.DB_NAME, null, 1);

	}


	@Override
	public void onBackPressed() {
		// When opened from the bookmarks, this activity finishes and starts a fresh
		// ShowBookmarkcontent; super then runs its usual back handling as well.
		if(bookmarkflag){
		mContext.finish();
		startActivity(new Intent(mContext, ShowBookmarkcontent.class));
		}
		super.onBackPressed();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// shareTitle and description were set by the page's share click just before the menu
		// opened, so the menu shares the page the user tapped.
		switch (item.getItemId()) {
		case R.id.facebook:
			Intent in = new Intent(mContext, FbshareActivity.class);
			Bundle b = new Bundle();
			// The message sent to the share screen is the title, a newline, then the description.
			b.putString("Msg", shareTitle+"\n"+description);
			in.putExtras(b);
			startActivity(in);
			break;
		case R.id.twitter:
			Utils.shareOnTwitter(description, mContext);
			break;
		case R.id.otherApp:
			Utils.shareOnOtherApps(mContext, shareTitle, description, "");
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * This class is used to inflate the view pager items 
	 */


	public class ViewPagerAdapter extends PagerAdapter {

		private Activity activity;
		private ArrayList<FacebookBean> newsitemsval;
		LayoutInflater inflater = null;
		public ImageLoader imageLoader;

		public ViewPagerAdapter(FacebookDetailsActivity act, final ArrayList<FacebookBean> posts) {
			activity = act;
			newsitemsval = posts;
			imageLoader = new ImageLoader(activity);
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager discard and rebuild every page whenever the data set
			// changes, instead of keeping existing views.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return newsitemsval.size() > 0 ? newsitemsval.size() : 0;
		}

		@Override
		public Object instantiateItem(View collection, final int position) {

			// Each page is inflated fresh. The ViewHolder only groups that page's views and is
			// never reused.
			View view = inflater.inflate(R.layout.fbsub, null);
			final ViewHolder holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.titletext);
			holder.description = (TextView) view.findViewById(R.id.newstext);
			holder.title.setTextColor(getResources().getColor(R.color.fbblue));
			holder.rel = (RelativeLayout) view.findViewById(R.id.relativelay);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.header = (TextView) view.findViewById(R.id.header);
			holder.share = (ImageView) view.findViewById(R.id.share);
			holder.bookmark = (Button) view.findViewById(R.id.bookmark);
			holder.delete = (ImageView) view.findViewById(R.id.delete);
			holder.header.setText(matcher);
			holder.title.setText(newsitemsval.get(position).gettitle());
			// In bookmark mode the save button is hidden and the delete icon is shown in its
			// place.
			if (bookmarkflag) {
				holder.bookmark.setVisibility(Button.INVISIBLE);
				holder.delete.setVisibility(ImageView.VISIBLE);
			}
			// matches needs the whole string to equal Monster. For that source the full pubdate is
			// shown. For any other source the last five characters are dropped, so a 31-character
			// pubdate shows its first 26 characters, and a pubdate shorter than five characters
			// throws StringIndexOutOfBoundsException.
			if (matcher.matches("Monster")) {
				dateval = newsitemsval.get(position).getpubdate().substring(0, newsitemsval.get(position).getpubdate().length());
			} else {
				dateval = newsitemsval.get(position).getpubdate().substring(0, newsitemsval.get(position).getpubdate().length() - 5);
			}
			holder.date.setText(dateval);

			holder.description.setText(newsitemsval.get(position).getdescription());
			
			holder.delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The row is matched on both title and description, so a bookmark that shares
					// only the title is kept. After the delete, this screen closes and the
					// bookmark list is started again.
					db = mdb.getWritableDatabase();
					String where = ApiConstants.DB_COL_Title+" = ? AND "+ApiConstants.DB_COL_Description+" =?";
					db.delete(ApiConstants.DB_TABLE_NAME_Bookmarks, where, new String[]{newsitemsval.get(position).gettitle(),newsitemsval.get(position).getdescription()});
					db.close();
					Toast.makeText(mContext, "Deleted successfully..!", Toast.LENGTH_SHORT).show();
					mContext.finish();
					startActivity(new Intent(mContext,ShowBookmarkcontent.class));
					
				}
			});

			holder.share.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The shared description comes from the displayed text, trimmed, not from the
					// bean.
					shareTitle = newsitemsval.get(position).gettitle();
					description = holder.description.getText().toString().trim();
					// Registering each time makes sure the share view has a context menu before
					// openContextMenu shows it.
					registerForContextMenu(holder.share);
					openContextMenu(holder.share);
				}
			});
			
			
			holder.bookmark.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					AlertDialog.Builder alert = new AlertDialog.Builder(FacebookDetailsActivity.this.mContext);
					alert.setTitle(getString(R.string.app_name));
					alert.setCancelable(false);
					alert.setMessage(R.string.bookmarktitle);
					alert.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							// The check runs only after the user confirms; a title already saved
							// shows a message instead of inserting a second row.
							addflag = isAvialable();
							if (addflag) {
								Toast.makeText(mContext, getString(R.string.bookmark_already_save), Toast.LENGTH_SHORT).show();
							} else {
								create_BookmarkDataBase();
							}
						}

						private boolean isAvialable() {
							db = mdb.getReadableDatabase();
							Cursor getvalues = db.query(ApiConstants.DB_TABLE_NAME_Bookmarks, ApiConstants.cols, null, null, null, null, null);
							// The count check comes before moveToFirst because the do-while reads
							// a row before it tests moveToNext; an empty table would otherwise
							// read from no row.
							if (getvalues.getCount() > 0) {
								getvalues.moveToFirst();
								do {
									bookmarkedTitles.add(getvalues.getString(getvalues.getColumnIndex(ApiConstants.DB_COL_Title)));

								} while (getvalues.moveToNext());
							}
							getvalues.close();
							db.close();

							// Titles are compared ignoring case, and the loop stops at the first
							// match, so addflag ends true if any saved title equals this item's
							// title.
							for (int count = 0; count < bookmarkedTitles.size(); count++) {
								if (newsitemsval.get(position).gettitle().equalsIgnoreCase(bookmarkedTitles.get(count))) {
									addflag = true;
									break;
								} else {
									addflag = false;
								}
							}
							return addflag;

						}

						// The row stores the raw pubdate, not the shortened text shown on the
						// page, and it stores matcher as the type.
						private void create_BookmarkDataBase() {

							db = mdb.getWritableDatabase();
							ContentValues cv = new ContentValues();
							cv.put(ApiConstants.DB_COL_Date, newsitemsval.get(position).getpubdate());
							cv.put(ApiConstants.DB_COL_Title, newsitemsval.get(position).gettitle());
							cv.put(ApiConstants.DB_COL_Description, newsitemsval.get(position).getdescription());
							cv.put(ApiConstants.DB_COL_Type, matcher);
							db.insert(ApiConstants.DB_TABLE_NAME_Bookmarks, null, cv);
							Toast.makeText(mContext, R.string.bookmarksaved, Toast.LENGTH_SHORT).show();
							db.close();
						}

					});

					// Cancel only closes the dialog and writes nothing.
					alert.setNegativeButton(getResources().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					});
					alert.show();

				}

			});

			((ViewPager) collection).addView(view, 0);

			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// The page view returned by instantiateItem is its own key, so identity tells the
			// pager which view belongs to which page.
			return view == o;
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved; after a restore the pages are rebuilt from the adapter's
			// list.
			return null;
		}
	}

	public class ViewHolder {
		TextView title, date, description, header;
		RelativeLayout rel;
		ImageView share,delete;
		Button bookmark;
	}

	String dateval;
	String description;
	String shareTitle;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();


	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	int mode = NONE;

}
