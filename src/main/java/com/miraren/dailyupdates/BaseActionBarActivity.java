package com.miraren.dailyupdates;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.miraren.dailyupdates.utils.ApiConstants;

/**
 * The screens with an action bar: the platform's bar, under the name the screens call, and the
 * support FragmentManager for the screens that page through fragments.
 */
public class BaseActionBarActivity extends FragmentActivity {

	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	/**
	 * One action bar tab per name for the pages of the pager, kept in step both ways.
	 */
	protected void addTabs(final ViewPager pager, String[] names) {
		final ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.TabListener listener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				pager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};
		for (String name : names) {
			bar.addTab(bar.newTab().setText(name).setTabListener(listener));
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				bar.setSelectedNavigationItem(position);
			}
		});
	}

	/**
	 * The menu of a part's first screen, with search hidden.
	 */
	protected boolean createPartMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.forthepeoplemain, menu);
		menu.findItem(R.id.action_search).setVisible(false);
		return true;
	}

	/**
	 * Up goes back, bookmark opens the part's bookmarks screen and share offers the app.
	 */
	protected void onPartMenuItem(MenuItem item, Class<?> bookmarks) {
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;
		case R.id.bookmark:
			startActivity(new Intent(this, bookmarks));
			break;
		case R.id.action_share:
			shareApp();
			break;
		}
	}

	/**
	 * Offers the app's address to any app that shares text.
	 */
	private void shareApp() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + "\n" + "Available on Google Play at: " + ApiConstants.appurl);
		startActivity(Intent.createChooser(i, "Share via"));
	}
}
