/*
 * Shows Facebook posts handed in through the launching intent as swipeable pages, starting at a
 * given index, with a header text and a flag saying whether the list came from bookmarks. The
 * inner adapter builds each page and wires its actions. Share stores the page's text in activity
 * fields, then opens the context menu that onContextItemSelected handles. The font dialog previews
 * sizes live and saves them to "mypref", which onResume reads back into fontsize for pages built
 * later. Bookmark and delete each open the shared db field, use it and close it.
 */
package com.miraren.dailyupdates.forthepeople;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.db.MyDataBaseForThePeople;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;

public class FacebookDetailsActivity extends Activity {
	ViewPagerAdapter adapter;
	private FacebookDetailsActivity mContext;
	private ViewPager vp;
	private MyDataBaseForThePeople mdb;
	private ArrayList<FacebookBean> fbitems = null;
	private String matcher;
	private SQLiteDatabase db;
	/**
	 * Index of the page shown first, taken from "itempos"; stays 0 when the intent has no extras.
	 */
	private int posval = 0;
	int success = 0;
	SharedPreferences prefs = null;
	private boolean addflag = false;
	private ArrayList<String> bookmarkedTitles = new ArrayList<String>();
	/**
	 * True when opened from the bookmark list: pages show delete instead of bookmark, and back or
	 * delete returns to ShowBookmarkcontent.
	 */
	private Boolean bookmarkflag = false;
	/**
	 * Set in onResume from "mypref"; instantiateItem applies it only when above 0, otherwise the
	 * layout's own sizes stay.
	 */
	private float fontsize = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.removestatusbar(this);
		setContentView(R.layout.viewpage);
		mContext = this;
		vp = (ViewPager) findViewById(R.id.vp);
		Bundle b = getIntent().getExtras();
		if(b!=null){
			// The extras must hold a serializable ArrayList of FacebookBean under "items" for this
			// unchecked cast to hold.
			fbitems = (ArrayList<FacebookBean>) b.getSerializable("items");
			posval =  b.getInt("itempos");
			matcher =  b.getString("matcher");
			bookmarkflag = b.getBoolean("bookmarkflag");
		}
		adapter = new ViewPagerAdapter(mContext,fbitems);
		vp.setAdapter(adapter);
		vp.setCurrentItem(posval);
		adapter.imageLoader.clearCache();
		
		// The helper is only opened for reading or writing when a bookmark or delete action runs
		// on a page.
		mdb = new MyDataBaseForThePeople(mContext, ApiConstants.DB_NAME_People, null, 1);
	}
	/**
	 * Built fresh for every page in instantiateItem and captured by that page's listeners, so each
	 * listener always acts on its own page's views.
	 */
	public class ViewHolder
	{
		TextView header, title, description,date;
		ImageView img, share,font,delete;
		Button bookmark;
		RelativeLayout rel;
	}
	public  class ViewPagerAdapter extends PagerAdapter{
		LayoutInflater inflater = null;
		private ArrayList<FacebookBean> newsitemsval;
		public ImageLoader imageLoader;
		private Activity activity;
		TextView tv;
		public ViewPagerAdapter(FacebookDetailsActivity act, ArrayList<FacebookBean> posts) {
			activity = act;
			newsitemsval = posts;
			imageLoader = new ImageLoader(activity);
			inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Returning POSITION_NONE makes the pager drop and rebuild every page on any data change
		 * notification, so rebuilt pages pick up the current fontsize and flags.
		 */
		@Override
		public int getItemPosition(Object object)
		{
			return POSITION_NONE;
		}
		@Override
		public int getCount() {
			// Same result as size() alone, since a list size is never negative.
			return newsitemsval.size()>0?newsitemsval.size():0;
			
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are keyed by their root view, which instantiateItem both adds to the pager and
			// returns.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(View collection, final int position) {
			View view = inflater.inflate(R.layout.feed_detail_activity, null);
			final ViewHolder holder = new ViewHolder();
			holder.title = (TextView) view.findViewById(R.id.titletext);
			holder.description = (TextView) view.findViewById(R.id.newstext);
			holder.title.setTextColor(getResources().getColor(R.color.fbblue));
			holder.rel = (RelativeLayout) view.findViewById(R.id.relativelay);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.img = (ImageView) view.findViewById(R.id.img);
			holder.header = (TextView) view.findViewById(R.id.header);
			holder.share = (ImageView) view.findViewById(R.id.share);
			holder.bookmark = (Button) view.findViewById(R.id.bookmark);
			holder.delete = (ImageView) view.findViewById(R.id.delete);
			holder.font = (ImageView) view.findViewById(R.id.font);
			holder.header.setText(matcher);
			holder.title.setText(newsitemsval.get(position).gettitle());
			if(bookmarkflag)
			{
				holder.bookmark.setVisibility(View.INVISIBLE);
				holder.delete.setVisibility(View.VISIBLE);
			}
			// Drops the last five characters of the publication date for display; a 25-character
			// date shows its first 20.
			String dateval = newsitemsval.get(position).getpubdate().substring(0,newsitemsval.get(position).getpubdate().length()-5);
			holder.date.setText(dateval);
			holder.description.setText(newsitemsval.get(position).getdescription());
			// The size last chosen in the font dialog, read back in onResume; the title stays 2
			// larger, as the dialog keeps it.
			if (fontsize > 0) {
				holder.description.setTextSize(fontsize);
				holder.title.setTextSize(fontsize + 2);
			}
			messagetosend = "Title :"+newsitemsval.get(position).gettitle()+"\n\nDescription :"+newsitemsval.get(position).getdescription()+"\n\n\n"+dateval;
			// With no image URL, a placeholder is set but the view is hidden, so the page shows no
			// image.
			if (newsitemsval.get(position).getimage() != null) {
				imageLoader.DisplayImage(newsitemsval.get(position).getimage(),
						activity, holder.img);
			} else {
				holder.img.setImageResource(R.drawable.forthepeople_home);
				holder.img.setVisibility(View.GONE);
			}
			//Setting OnClick Listeners
			holder.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Rows are matched on both title and description, so every bookmark row with
					// that exact pair is removed, then the bookmark list is relaunched to show the
					// change.
					db = mdb.getWritableDatabase();
					String where = ApiConstants.DB_COL_Title + " = ? AND "
							+ ApiConstants.DB_COL_Description + " =?";
					db.delete(ApiConstants.DB_TABLE_NAME_Bookmarks, where, new String[]{
						newsitemsval.get(position).gettitle(),newsitemsval.get(position).getdescription()});
					db.close();
					Toast.makeText(mContext, R.string.deletedsuccessfully, Toast.LENGTH_SHORT)
							.show();
					mContext.finish();
					startActivity(new Intent(mContext, ShowBookmarkcontent.class));
				}
			});
			holder.share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// onContextItemSelected only receives the MenuItem, so the page's title and
					// displayed description are parked in activity fields before the menu opens.
					shareTitle = newsitemsval.get(position).gettitle();
					description = holder.description.getText().toString().trim();
					registerForContextMenu(holder.share);
					openContextMenu(holder.share);
				}
			});
			holder.font.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getTextSize reports pixels; both values are kept so cancel can restore them
					// exactly.
					final float originalFontSize = holder.description.getTextSize(); 
					final float headingoriginalFontSize = holder.title.getTextSize();
					AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setTitle("select the font size");
					View view = getLayoutInflater().inflate(R.layout.change_font,null);
					final SeekBar sizerBar = (SeekBar) view.findViewById(R.id.change_font_seekbar);
					sizerBar.setMax(12);
					// The seek bar runs 0 to 12 and maps to description sizes 14 to 26 sp. The
					// starting position is derived from the current size, which getTextSize
					// reports in pixels, hence the scale to sp.
					sizerBar.setProgress((int)(originalFontSize/getResources().getDisplayMetrics().scaledDensity-14));
					sizerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar, int progress,
								boolean fromUser) {
							// Live preview before Ok or cancel: progress 4 sets the description to
							// 18 sp and the title to 20 sp.
							holder.description.setTextSize(progress+14);
							holder.title.setTextSize(progress+14+2);
							
						}
					});
					builder.setView(view);
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Saves progress plus 14 in sp, the same mapping as the preview; only
							// pages built after the next onResume read it back.
							prefs = mContext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putFloat("fontsize", sizerBar.getProgress()+14);
							editor.commit();
						}

						
					});
					builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Both sizes were read in pixels, so they are put back in pixels.
							holder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalFontSize);
							holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, headingoriginalFontSize);
							
						}

						
					});
					builder.show();
				}
			});
			holder.bookmark.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
					alert.setTitle(getString(R.string.app_name));
					alert.setCancelable(false);
					alert.setMessage(R.string.bookmarktitle);

					alert.setPositiveButton(getString(R.string.save),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// isAvialable and create_BookmarkDataBase both use this page's
									// position captured from instantiateItem.
									addflag = isAvialable();

									if (addflag) {
										Toast.makeText(
												mContext,
												getString(R.string.bookmark_already_save),
												Toast.LENGTH_SHORT).show();
									} else {
										create_BookmarkDataBase();

									}
								}

								private boolean isAvialable() {

									// Reads every bookmark row with no filter, then compares
									// titles in memory.
									db = mdb.getReadableDatabase();
									Cursor getvalues = db.query(
											ApiConstants.DB_TABLE_NAME_Bookmarks,
											ApiConstants.cols, null, null,
											null, null, null);
									if (getvalues.getCount() > 0) {
										getvalues.moveToFirst();
										do {
											// bookmarkedTitles is a field, not a local, so titles read on
											// earlier saves stay in it and are matched again.
											bookmarkedTitles.add(getvalues
													.getString(getvalues
															.getColumnIndex(ApiConstants.DB_COL_Title)));
										} while (getvalues.moveToNext());
									}
									getvalues.close();
									db.close();
									// Comparison ignores case, so "Budget" and "budget" count as
									// already saved even when descriptions differ; the loop stops
									// at the first match.
									for (int count = 0; count < bookmarkedTitles.size(); count++) {
										if (newsitemsval.get(position).gettitle().equalsIgnoreCase(
												bookmarkedTitles.get(count))) {
											addflag = true;
											break;

										} else {
											addflag = false;
										}

									}
									return addflag;
								}

								private void create_BookmarkDataBase() {

									// Stores the full publication date, not the shortened one
									// shown on the page.
									db = mdb.getWritableDatabase();
									ContentValues cv = new ContentValues();
									cv.put(ApiConstants.DB_COL_Date, newsitemsval.get(position).getpubdate());
									cv.put(ApiConstants.DB_COL_Title, newsitemsval.get(position).gettitle());
									cv.put(ApiConstants.DB_COL_Description, newsitemsval.get(position).getdescription());
									// The header text given to this screen is stored as the
									// bookmark's type.
									cv.put(ApiConstants.DB_COL_Type, matcher);
									db.insert(ApiConstants.DB_TABLE_NAME_Bookmarks, null,
											cv);
									Toast.makeText(mContext,
											R.string.bookmarksaved,
											Toast.LENGTH_SHORT).show();
									db.close();
								}
							});
					alert.setNegativeButton(
							getResources().getString(android.R.string.cancel),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									arg0.dismiss();
								}
							});
					alert.show();
				}
			});
			((ViewPager) collection).addView(view,0);
			return view;
		}
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
	}

	@Override
	public void onBackPressed() {
		// In bookmark mode the list screen is relaunched first; super.onBackPressed still runs
		// afterwards on the finishing activity.
		if(bookmarkflag)
		{
			mContext.finish();
			startActivity(new Intent(mContext, ShowBookmarkcontent.class));
		}
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		super.onResume();
		prefs = getSharedPreferences("mypref", Context.MODE_PRIVATE);
		fontsize = prefs.getFloat("fontsize", 0);
		// If the stored size is nonzero it is kept, e.g. 18. Otherwise the re-read with default -1
		// gives -1 when the key is absent and 0 when 0 was stored; both are at most 0, so pages
		// keep their layout sizes.
		if(fontsize!=0)
		{
			fontsize = prefs.getFloat("fontsize", 0);
		}
		else{
			fontsize = prefs.getFloat("fontsize", -1);
		}
	}

	/*
	 * Context Menu
	 */
	String shareTitle;
	/**
	 * Filled by a page's share click just before the context menu opens, and read by
	 * onContextItemSelected.
	 */
	String description;
	private String messagetosend;
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// The inflated menu holds the facebook, twitter and otherApp items handled in
		// onContextItemSelected.
		getMenuInflater().inflate(R.menu.context_menu, menu);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.facebook:
			Intent in = new Intent(mContext, FbshareActivity.class);
			Bundle b = new Bundle();
			// The Facebook screen receives title and description joined by a newline under the key
			// "Msg".
			b.putString("Msg", shareTitle+"\n"+description);
			in.putExtras(b);
			startActivity(in);
			break;
		case R.id.twitter:
			// Twitter sharing gets only the description, without the title.
			Utils.shareOnTwitter(description, mContext);
			break;
		case R.id.otherApp:
			// Other apps get title and description separately, with an empty string as the last
			// argument.
			Utils.shareOnOtherApps(mContext, shareTitle, description, "");
			break;
		}
		// Every handled case also falls through to the superclass result as the return value.
		return super.onContextItemSelected(item);
	
	}
}
