/*
 * Shows one tab of news titles inside SelectFeedTabActivity. On view creation it reads Type,
 * NewsType and position from its arguments and, when online, starts the English task if NewsType
 * equals "English" ignoring case, or the Telugu task otherwise, with itself as listener. Either
 * pre-execute callback creates fresh empty title, description and link lists and a progress
 * dialog. The English finish callback fills those lists item by item, while the Telugu one adopts
 * the title and description lists it is handed. The adapter reads ttitleList, and a row tap sends
 * the three lists with the row index to NewsDetailDisplay.
 */
package com.miraren.dailyupdates.news;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.async.EnglishNewsAsync;
import com.miraren.dailyupdates.async.TeluguAsyncTask;
import com.miraren.dailyupdates.bean.News;
import com.miraren.dailyupdates.interfaces.EnglishNewsFeeds;
import com.miraren.dailyupdates.interfaces.TeluguNewsFeedsInterface;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedTabFragment extends Fragment implements
		TeluguNewsFeedsInterface, EnglishNewsFeeds {
	private SelectFeedTabActivity mContext = null;
	private EnglishNewsAsync englishNewsAsync = null;
	private TeluguAsyncTask teluguNewsAsync = null;
	private ProgressDialog pg = null;
	/**
	 * All three lists start null and are created in a pre-execute callback, so they exist only
	 * after a task has started.
	 */
	public ArrayList<String> ttitleList, tdescriptionList, linkList = null;
	String NewsType = null, Type = null;
	int position = 0;
	ListView list;

	/**
	 * For the framework, which recreates the fragment with its arguments after rotation or process
	 * restore.
	 */
	public NewsfeedTabFragment() {
	}

	/**
	 * Type, NewsType and position are fixed at construction, in the arguments, so a recreated
	 * fragment keeps them. NewsType must be non-null because onCreateView calls equalsIgnoreCase
	 * on it.
	 */
	public NewsfeedTabFragment(String type, String newsType, int position) {
		Bundle args = new Bundle();
		args.putString("Type", type);
		args.putString("NewsType", newsType);
		args.putInt("position", position);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.list_activity, container,
				false);
		Type = getArguments().getString("Type");
		NewsType = getArguments().getString("NewsType");
		this.position = getArguments().getInt("position");
		// The host activity must be a SelectFeedTabActivity, or this cast throws
		// ClassCastException.
		mContext = (SelectFeedTabActivity) getActivity();

		list = (ListView) rootView.findViewById(R.id.list);
		if (Utils.isOnline(mContext)) {
			if (NewsType.equalsIgnoreCase("English")) {
				// The two tasks take their arguments in different orders: English takes type then
				// position, Telugu takes position then type.
				englishNewsAsync = new EnglishNewsAsync(mContext, Type,
						position);
				englishNewsAsync.listener = this;
				englishNewsAsync.execute();
			} else {
				teluguNewsAsync = new TeluguAsyncTask(mContext, position, Type);
				teluguNewsAsync.listener = this;
				teluguNewsAsync.execute();
			}
		} else {
			// Offline, no task runs: the lists stay null, no dialog is made, and the list gets no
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
				b.putStringArrayList("title", ttitleList);
				b.putStringArrayList("description", tdescriptionList);
				b.putStringArrayList("link", linkList);
				in.putExtras(b);
				startActivity(in);
			}
		});
		return rootView;
	}

	@Override
	public void onTeluguNewsPreexecute() {
		ttitleList = new ArrayList<String>();
		tdescriptionList = new ArrayList<String>();
		linkList = new ArrayList<String>();
		pg = new ProgressDialog(mContext);
		Utils.progressDialog(pg, getString(R.string.gettingnews));
	}

	@Override
	public void onTeluguNewsFinish(List<News> result,
			ArrayList<String> titleList, ArrayList<String> descriptionList) {
		if (result != null && result.size() > 0) {
			if (result.get(0).getTitle() != null) {
				pg.dismiss();
				// The task's lists replace those made in pre-execute. linkList stays the empty
				// list from pre-execute, so the detail screen hides its link row for Telugu items.
				ttitleList = titleList;
				tdescriptionList = descriptionList;
				MyAdapter adapter = new MyAdapter();
				adapter.notifyDataSetChanged();
				list.setAdapter(adapter);
			} else {
				// A first item without a title, or a null or empty result, only closes the dialog
				// and leaves the lists empty.
				pg.dismiss();
			}
		} else {
			pg.dismiss();
		}

	}

	@Override
	public void onNewsPreexecute() {
		ttitleList = new ArrayList<String>();
		tdescriptionList = new ArrayList<String>();
		linkList = new ArrayList<String>();
		pg = new ProgressDialog(mContext);
		Utils.progressDialog(pg, getString(R.string.gettingnews));
	}

	@Override
	public void onNewsFinish(List<News> result) {
		if (result != null && result.size() > 0) {
			if (result.get(0).getTitle() != null) {

				for (int j = 0; j < result.size(); j++) {
					pg.dismiss();
					// English items are appended in result order to the lists created in
					// onNewsPreexecute.
					ttitleList.add(result.get(j).getTitle());
					tdescriptionList.add(result.get(j).getDescription());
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

	/**
	 * A fetch still running keeps no dialog on a screen that is gone, after rotation say.
	 */
	@Override
	public void onDestroy() {
		// pg is still null when no task ever started, for example when offline.
		if (pg != null) {
			pg.dismiss();
		}
		super.onDestroy();
	}

	public class MyAdapter extends BaseAdapter {
		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			// Row count is the title count; getView reads only ttitleList.
			return ttitleList.size() > 0 ? ttitleList.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View vi, ViewGroup arg2) {
			if (vi == null)
				vi = li.inflate(R.layout.newslist_items, null);

			TextView title = (TextView) vi.findViewById(R.id.newsType);
			// The font comes from the host activity's assets and is loaded again on every getView
			// call.
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(),
					"gautami.ttf");
			title.setText(ttitleList.get(position));
			title.setTypeface(tf);
			return vi;
		}

	}
}
