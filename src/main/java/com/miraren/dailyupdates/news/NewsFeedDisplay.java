/*
 * Lists news titles for one category and opens NewsDetailDisplay on the tapped row. When the
 * device is online, an EnglishNewsAsync fetches the items and reports back through the
 * EnglishNewsFeeds callbacks. onNewsPreexecute shows a progress dialog. onNewsFinish appends each
 * item to the three parallel lists and sets an adapter over them. A tap passes those lists and the
 * row index to the detail screen.
 */
package com.miraren.dailyupdates.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.async.EnglishNewsAsync;
import com.miraren.dailyupdates.async.TeluguAsyncTask;
import com.miraren.dailyupdates.bean.News;
import com.miraren.dailyupdates.interfaces.EnglishNewsFeeds;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedDisplay extends BaseActionBarActivity implements
		EnglishNewsFeeds {

	private NewsFeedDisplay mContext = null;
	private EnglishNewsAsync englishNewsAsync = null;
	private TeluguAsyncTask teluguNewsAsync = null;
	private ProgressDialog pg = null;
	public ArrayList<String> titleList = new ArrayList<String>();
	public ArrayList<String> descriptionList = new ArrayList<String>();
	public ArrayList<String> linkList = new ArrayList<String>();
	String NewsType = null, Type = null;
	int position = 0;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_news);
		mContext = NewsFeedDisplay.this;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The extra keys are looked up through string resources, so the sender must use the
			// same resource strings as keys.
			Type = b.getString(getString(R.string.Type));
			NewsType = b.getString(getString(R.string.newsType));
			position = b.getInt(getString(R.string.position));
		}
		getSupportActionBar().setTitle(Type);
		initComponents();
		if (Utils.isOnline(mContext)) {
			// The task receives the category from the Type extra and the index 0.
			englishNewsAsync = new EnglishNewsAsync(mContext, Type, 0);
			// The listener is set before execute, so the pre-execute and finish callbacks reach
			// this activity.
			englishNewsAsync.listener = this;
			englishNewsAsync.execute();
		} else {
			// Offline, only a toast appears; no task or dialog is created and the list gets no
			// adapter.
			Toast.makeText(mContext, getString(R.string.pleaseconnectinternet),
					Toast.LENGTH_LONG).show();
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent in = new Intent(mContext, NewsDetailDisplay.class);
				Bundle b = new Bundle();
				b.putInt("Position", position);
				b.putStringArrayList("title", titleList);
				b.putStringArrayList("description", descriptionList);
				// The lists are passed whole; their index i matches list row i.
				b.putStringArrayList("link", linkList);
				in.putExtras(b);
				startActivity(in);
			}
		});
	}

	private void initComponents() {
		list = (ListView) findViewById(R.id.listNews);
	}

	@Override
	public void onNewsPreexecute() {
		pg = new ProgressDialog(mContext);
		Utils.progressDialog(pg, getString(R.string.gettingnews));
	}

	@Override
	public void onNewsFinish(List<News> result) {
		// A null or empty result, or one whose first item has no title, only closes the dialog and
		// leaves the lists unchanged.
		if (result != null && result.size() > 0) {
			if (result.get(0).getTitle() != null) {
				for (int j = 0; j < result.size(); j++) {
					pg.dismiss();
					// Items are appended to whatever the lists already hold, in result order.
					titleList.add(result.get(j).getTitle());
					descriptionList.add(result.get(j).getDescription());
					if (linkList != null)
						linkList.add(result.get(j).getLink());
					list.setAdapter(new MyAdapter());
				}
			} else {
				pg.dismiss();
			}
		} else {
			pg.dismiss();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.newsmain, menu);
		// The share item is hidden on this list screen.
		menu.findItem(R.id.action_share).setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public class MyAdapter extends BaseAdapter {
		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// Row count equals the number of titles.
			return titleList.size() > 0 ? titleList.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			// getItem and getItemId both return the position itself rather than a data object.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View vi, ViewGroup arg2) {
			// A recycled row view is reused when the list supplies one; only its title text and
			// font are set.
			if (vi == null)
				vi = li.inflate(R.layout.newslist_items, null);

			TextView title = (TextView) vi.findViewById(R.id.newsType);
			Typeface tf = Typeface.createFromAsset(getAssets(), "gautami.ttf");
			title.setText(titleList.get(position));
			title.setTypeface(tf);
			return vi;
		}

	}
}
