/*
 * Builds one tab per feed of a paper: the paper and its language come as extras, the language
 * picks the English or Telugu arrays, and the paper's position in them picks the tab titles for
 * TabsPageAdapter and addTabs.
 */
package com.miraren.dailyupdates.news;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;

import java.util.Arrays;

/**
 * One tab per feed of the paper passed under Type, in the language passed under newsType; each
 * tab is a NewsfeedTabFragment.
 */
public class SelectFeedTabActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_activity);
		String paper = getIntent().getStringExtra(getString(R.string.Type));
		String language = getIntent().getStringExtra(getString(R.string.newsType));
		getSupportActionBar().setTitle(paper);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Any language but English, in any case, takes the Telugu arrays; a missing newsType extra
		// throws NullPointerException here.
		boolean english = language.equalsIgnoreCase("English");
		String[] papers = getResources().getStringArray(english ? R.array.English_newsTypes : R.array.Telugu_newsTypes);
		TypedArray feeds = getResources().obtainTypedArray(english ? R.array.English_newsFeeds : R.array.Telugu_newsFeeds);
		// Each entry of feeds names a string array of tab titles, in the order of papers; a paper
		// third in papers takes the third entry's titles.
		String[] tabs = getResources().getStringArray(feeds.getResourceId(Arrays.asList(papers).indexOf(paper), 0));
		// Returns the TypedArray once the id is read.
		feeds.recycle();
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TabsPageAdapter(getSupportFragmentManager(), tabs.length, paper, language));
		addTabs(pager, tabs);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
