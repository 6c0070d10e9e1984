/*
 * Supplies a fixed number of pages, each a new NewsfeedTabFragment built from the same paper type
 * and language plus its own page index.
 */
package com.miraren.dailyupdates.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPageAdapter extends FragmentPagerAdapter {
	int count;
	String type,newsType;

	public TabsPageAdapter(FragmentManager fm, int FragmentCount,
			 String type,String newsType) {
		super(fm);
		this.count = FragmentCount;
		this.type = type;
		this.newsType = newsType;
	}

	@Override
	public Fragment getItem(int index) {
		// The index tells each fragment which page it fills.
		return new NewsfeedTabFragment(type, newsType,index);
	}

	@Override
	public int getCount() {
		return count;
	}
	
	
}
