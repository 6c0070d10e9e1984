/*
 * Lists the job pages of R.array.JobsInfoMenuItems and after them the Monster category labels from
 * Utils.getMonsterCategories, in one list. A tap on a page opens FeedDisplayActivity with its
 * label under "item"; a tap on a category opens MonsterFeedsDisplay with its label under
 * ApiConstants.category_Name. Menu handling is shared through BaseActionBarActivity.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The job pages, each opening its posts in FeedDisplayActivity, followed by the Monster
 * categories, each opening its jobs in MonsterFeedsDisplay.
 */
public class JobsInfoMainActivity extends BaseActionBarActivity {

	/**
	 * In the order of R.array.JobsInfoMenuItems.
	 */
	int icons[] = {R.drawable.all_india_jobs, R.drawable.governmentjobsupdates, R.drawable.latestgovtjobsindia,
			R.drawable.rnvhub, R.drawable.freshersvacancy, R.drawable.jobsplane, R.drawable.freshersplane,
			R.drawable.freshersvoice, R.drawable.fresherschoiceupdates, R.drawable.freshersdesk,
			R.drawable.fresherslive, R.drawable.naukri, R.drawable.shine, R.drawable.monster, R.drawable.timesjobs,
			R.drawable.wisdomjobs, R.drawable.it_jobs, R.drawable.jobs_in_banglore, R.drawable.online_jobs_info,
			R.drawable.recent_jobs, R.drawable.govt_jobs_updates, R.drawable.papa_jobs};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		getSupportActionBar().setTitle(R.string.jobsinfo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final String[] pages = getResources().getStringArray(R.array.JobsInfoMenuItems);
		final String[] categories = Utils.getMonsterCategories();
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// Row i below pages.length is page i; from there on it is category i - pages.length. With
		// 22 pages, as icons has entries, row 22 is the first category and row 46 the last of the
		// 25.
		for (int i = 0; i < pages.length + categories.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("name", i < pages.length ? pages[i] : categories[i - pages.length]);
			// Page rows take their icon from icons by the same index, so icons must cover every
			// page; category rows all use the Monster icon.
			row.put("icon", i < pages.length ? icons[i] : R.drawable.monster);
			rows.add(row);
		}
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new SimpleAdapter(this, rows, R.layout.text, new String[]{"icon", "name"},
				new int[]{R.id.Type, R.id.TypeTitle}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in;
				// The same split as the rows decides the screen, so clicks stay in step with the
				// list only while both use pages.length.
				if (position < pages.length) {
					in = new Intent(JobsInfoMainActivity.this, FeedDisplayActivity.class);
					in.putExtra("item", pages[position]);
				} else {
					in = new Intent(JobsInfoMainActivity.this, MonsterFeedsDisplay.class);
					in.putExtra(ApiConstants.category_Name, categories[position - pages.length]);
				}
				startActivity(in);
				// Called right after startActivity so the fade animations apply to this transition
				// in place of the default one.
				overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return createPartMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onPartMenuItem(item, ShowBookmarkcontent.class);
		return super.onOptionsItemSelected(item);
	}
}
