/*
 * Shows the newspapers for the language named in the launching intent's extras, pairing each name
 * from a string-array resource with an icon by list position, and opens SelectFeedTabActivity for
 * the tapped paper. onCreate reads that language, then initComponents fills listItems and news,
 * which MyAdapter reads, so it must run before the adapter is set.
 */
package com.miraren.dailyupdates.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;

public class SelectPaperActivity extends BaseActionBarActivity {

	ListView list;
	String[] listItems = null;
	private SelectPaperActivity mContext = null;
	String NewsType = null;
	/**
	 * getView indexes these by list position, so each icon array needs at least as many entries as
	 * its matching string array.
	 */
	int englishNews[] = { R.drawable.icon_bbc,R.drawable.icon_ndtv,R.drawable.icon_hindu};
	int teluguNews[] = { R.drawable.icon_vartha, R.drawable.icon_vishalandhra};
	int news[] = null;
	boolean teluguflag = false;
	RelativeLayout relLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mContext = this;
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The key is the text of the R.string.Type resource, and the value also becomes the
			// action bar title.
			NewsType = b.getString(getString(R.string.Type));
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(NewsType);
		initComponents();
		list.setAdapter(new MyAdapter());
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent(mContext, SelectFeedTabActivity.class);
				Bundle b = new Bundle();
				// The tapped paper's name goes under the Type key and the language under newsType,
				// for the next screen.
				b.putString(getString(R.string.Type), listItems[position]);
				b.putString(getString(R.string.newsType), NewsType);
				in.putExtras(b);
				startActivity(in);
			}
		});
	}

	private void initComponents() {
		list = (ListView) findViewById(R.id.list);
		// Any value other than "English" (case ignored) selects the Telugu names and icons.
		if (NewsType.equalsIgnoreCase("English")) {
			listItems = getResources().getStringArray(R.array.English_newsTypes);
			news = englishNews;
		} else {
			teluguflag = true;
			listItems = getResources().getStringArray(R.array.Telugu_newsTypes);
			news = teluguNews;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newsmain, menu);
		// Sharing is hidden on this screen.
		menu.findItem(R.id.action_share).setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The action bar's up arrow behaves like the back key.
			super.onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	class MyAdapter extends BaseAdapter {

		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// An array length is never negative, so this returns listItems.length.
			return listItems.length > 0 ? listItems.length : 0;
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
			View vi = convertView;
			// A recycled row is reused and only a missing one is inflated; text and icon are reset
			// either way.
			if (convertView == null)
				vi = li.inflate(R.layout.text, null);
			TextView text = (TextView) vi.findViewById(R.id.TypeTitle);
			text.setText(listItems[position]);
			ImageView imge = (ImageView) vi.findViewById(R.id.Type);
			imge.setImageResource(news[position]);
			return vi;
		}

	}

}
