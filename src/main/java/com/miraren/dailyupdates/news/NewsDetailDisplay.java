/*
 * Shows one news item per page of a swipeable pager, built from the parallel title, description
 * and link lists passed in the launching intent, and starts at the given position. Each page
 * change refreshes title, description and Url. The share menu and the link click read those
 * fields, so they act on the selected page. Links are optional: when the link list is null or
 * empty, every page hides its link row and arrow, and Url stays null.
 */
package com.miraren.dailyupdates.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;

public class NewsDetailDisplay extends BaseActionBarActivity {
	private NewsDetailDisplay mContext = null;
	ViewPager pager;
	/**
	 * Parallel lists: index i in each belongs to the same item. The intent extras replace these
	 * initial empty lists.
	 */
	public ArrayList<String> titleList = new ArrayList<String>();
	public ArrayList<String> descriptionList = new ArrayList<String>();
	public ArrayList<String> linkList = new ArrayList<String>();
	public String title, description, Url;
	int position;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_activity);
		mContext = NewsDetailDisplay.this;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Bundle b = getIntent().getExtras();
		if (b != null) {

			titleList = b.getStringArrayList("title");
			descriptionList = b.getStringArrayList("description");
			linkList = b.getStringArrayList("link");
			// Starting page index; Bundle.getInt returns 0 when the key is missing.
			position = b.getInt("Position");

		}

		// Read before the pager is set up, so the action bar and share actions have the first
		// page's values before any page change fires.
		title = titleList.get(position);
		description = descriptionList.get(position);
		if (linkList != null && linkList.size() > 0) {
			Url = linkList.get(position);
		}
		getSupportActionBar().setTitle(title);
		/* Initilize pager here */
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new MyPagerAdapter());
		pager.setCurrentItem(position);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// This position parameter shadows the field, which keeps the starting index.
				title = titleList.get(position);
				description = descriptionList.get(position);
				if (linkList != null && linkList.size() > 0) {
					Url = linkList.get(position);
				}
				getSupportActionBar().setTitle(title);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newsmain, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up behaves like the back button.
			super.onBackPressed();
			break;
		case R.id.facebook:
			Intent in1 = new Intent(mContext, FbshareActivity.class);
			Bundle b = new Bundle();
			// The Facebook message is the title and the description, one per line.
			b.putString("Msg", title + "\n" + description);
			in1.putExtras(b);
			startActivity(in1);
			break;
		case R.id.twitter:
			Utils.shareOnTwitter(description, mContext);
			break;
		case R.id.otherApp:
			Utils.shareOnOtherApps(mContext, title, description, Url);
			break;
		}

		// Every item, handled above or not, is also passed to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	class MyPagerAdapter extends PagerAdapter {
		private LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// Page count is the title count; descriptionList must hold at least as many entries,
			// because instantiateItem indexes both lists.
			return titleList.size() > 0 ? titleList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the inflated layout itself, as returned by instantiateItem.
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View viewLayout = inflater.inflate(R.layout.feed_detail,
					(ViewGroup) container, false);
			ViewHolder holder = new ViewHolder();
			holder.title = (TextView) viewLayout.findViewById(R.id.title);
			holder.description = (TextView) viewLayout
					.findViewById(R.id.description);
			holder.link = (TextView) viewLayout.findViewById(R.id.link);
			holder.seemore = (ImageView) viewLayout.findViewById(R.id.arrow);
			// The font asset is loaded again for every page that is built.
			Typeface tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
			holder.title.setText(titleList.get(position));
			holder.title.setTypeface(tf);
			holder.description.setText(descriptionList.get(position));
			holder.description.setTypeface(tf);
			// When links exist, the link and arrow keep the visibility set in the layout.
			if (linkList != null && linkList.size() > 0) {
			} else {
				holder.link.setVisibility(View.GONE);
				holder.seemore.setVisibility(View.GONE);
			}
			holder.link.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent in = new Intent(mContext, WebViewActivity.class);
					Bundle b = new Bundle();
					// Url is read when the link is tapped, so it is the link of the most recently
					// selected page.
					b.putString("url", Url);
					in.putExtras(b);
					startActivity(in);

				}
			});
			((ViewPager) container).addView(viewLayout);
			return viewLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		public class ViewHolder {

			TextView title;
			TextView description;
			TextView link;
			ImageView seemore;
		}

	}

}
