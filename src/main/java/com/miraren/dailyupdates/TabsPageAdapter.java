/*
 * Pager adapter that makes a new TabFragment for the same title on each page. The page index
 * selects the period, and the page count is fixed when the adapter is built.
 */
package com.miraren.dailyupdates;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPageAdapter extends FragmentPagerAdapter {
	int count;
	String title;

	public TabsPageAdapter(FragmentManager fm,int count,String title) {
		super(fm);
		this.count=count;
		this.title=title;
	}

	@Override
	public Fragment getItem(int index) {
		return new TabFragment(title,index);
	}

	@Override
	public int getCount() {
		return count;
	}

}
