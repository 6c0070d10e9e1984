/*
 * Robolectric tests for the horoscope grid, the four period tabs of a sign, the readings saved for
 * offline use, and sharing the shown reading. Before each test, feeds are pointed at the local
 * server. serveAries serves one RSS document per period and writes the four served URLs into the
 * static Aries fields of ApiConstants, so the tabs fetch them. openAries signs the package, builds
 * MainActivity and taps the first grid cell, Aries. tabText finds a tab's text through the tag its
 * pager fragment is given.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.TestSupport.item;
import static com.miraren.dailyupdates.TestSupport.offline;
import static com.miraren.dailyupdates.TestSupport.open;
import static com.miraren.dailyupdates.TestSupport.rss;
import static com.miraren.dailyupdates.TestSupport.serve;
import static com.miraren.dailyupdates.TestSupport.signPackage;
import static com.miraren.dailyupdates.TestSupport.started;
import static com.miraren.dailyupdates.TestSupport.tap;
import static com.miraren.dailyupdates.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.db.MyDatabase;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.utils.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The signs, the four period tabs of a sign, the saved readings and sharing a reading.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

	@Before
	public void feedsServedHere() {
		TestSupport.pointFeedsHere();
	}

	/**
	 * Called with no texts, each period is served a null body, which the failure test uses as a
	 * fetch that fails.
	 */
	private static void serveAries(String... texts) {
		String[] periods = {"daily", "weekly", "monthly", "yearly"};
		String[] urls = new String[4];
		for (int i = 0; i < 4; i++) {
			urls[i] = serve("/horoscope/" + periods[i],
					texts.length == 0 ? null : rss("Aries " + periods[i], item("Aries", texts[i], "")));
		}
		ApiConstants.daily_Aries = urls[0];
		ApiConstants.weekly_Aries = urls[1];
		ApiConstants.monthly_Aries = urls[2];
		ApiConstants.yearly_Aries = urls[3];
	}

	/** Opens the Aries tabs from the grid, as a user does. */
	private static TabActivity openAries() {
		signPackage();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		tap((GridView) main.findViewById(R.id.gridView), 0);
		return open(TabActivity.class);
	}

	private static TextView tabText(TabActivity tabs, int position) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
		// page. A page that has not been created yet has no fragment, so the yearly wait checks
		// for null first.
		return (TextView) tabs.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView()
				.findViewById(R.id.description);
	}

	@Test
	public void gridShowsTheTwelveSignsWithTheirIconsAndColours() {
		signPackage();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		assertEquals(12, grid.getAdapter().getCount());
		// Position 4 is the fifth sign, Leo, drawn with its own icon on a red button background.
		View leo = grid.getAdapter().getView(4, null, grid);
		assertEquals("Leo", ((TextView) leo.findViewById(R.id.grid_item)).getText().toString());
		ImageView image = (ImageView) leo.findViewById(R.id.image);
		assertEquals(R.drawable.icon_leo, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.btn_red, shadowOf(image.getBackground()).getCreatedFromResId());
	}

	@Test
	public void eachTabShowsAndSavesItsPeriod() throws Exception {
		// The daily text carries escaped bold tags that should render as "Daily luck", and the
		// yearly text keeps its en dash.
		serveAries("Daily &lt;b&gt;luck&lt;/b&gt;", "Weekly calm", "Monthly travel", "Yearly growth \u2013 steady");
		TabActivity tabs = openAries();
		assertEquals("Aries", tabs.getActionBar().getTitle());
		assertEquals(4, tabs.getActionBar().getTabCount());
		waitFor(() -> tabText(tabs, 0).getText().toString().equals("Daily luck"));
		// Selecting tab 3 makes the pager create the yearly page, which then fetches its own
		// period.
		tabs.getActionBar().selectTab(tabs.getActionBar().getTabAt(3));
		waitFor(() -> tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3") != null
				&& tabText(tabs, 3).getText().toString().equals("Yearly growth \u2013 steady"));
		SQLiteDatabase db = new MyDatabase(tabs, ApiConstants.DB_HOROSCOPE, null, 1).getReadableDatabase();
		Cursor c = db.rawQuery("select * from Aries", null);
		c.moveToFirst();
		// All periods are saved into a single Aries row, one column per period.
		assertEquals(1, c.getCount());
		assertEquals("Yearly growth \u2013 steady", c.getString(c.getColumnIndex(ApiConstants.DB_COL_YEARLY)));
		assertEquals("Daily luck", c.getString(c.getColumnIndex(ApiConstants.DB_COL_DAILY)));
		c.close();
	}

	@Test
	public void offlineTabShowsTheSavedReadingAndAToast() {
		SQLiteDatabase db = new MyDatabase(RuntimeEnvironment.getApplication(), ApiConstants.DB_HOROSCOPE, null, 1)
				.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(ApiConstants.DB_COL_DAILY, "Saved daily");
		cv.put(ApiConstants.DB_COL_WEEKLY, "Saved weekly");
		// A stored row with only the daily and weekly columns set, read back when the tabs open
		// offline.
		db.insert("Aries", null, cv);
		offline();
		TabActivity tabs = openAries();
		assertEquals("Saved daily", tabText(tabs, 0).getText().toString());
		assertEquals("Saved weekly", tabText(tabs, 1).getText().toString());
		// The offline toast here is a literal string rather than a string resource.
		assertEquals("Please try to connect internet..!", ShadowToast.getTextOfLatestToast());
		// Rotation recreates the tabs, which read the saved reading again.
		TabActivity turned = Robolectric.buildActivity(TabActivity.class, tabs.getIntent()).setup().recreate().get();
		assertEquals("Saved daily", tabText(turned, 0).getText().toString());
	}

	@Test
	public void failedFetchLeavesTheTabEmptyAndClosesTheProgress() throws Exception {
		// Every period fails, so the progress dialog must still close and the daily tab stays
		// empty.
		serveAries();
		TabActivity tabs = openAries();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", tabText(tabs, 0).getText().toString());
	}

	@Test
	public void menuSharesTheShownReading() throws Exception {
		serveAries("Daily luck", "Weekly calm", "Monthly travel", "Yearly growth");
		TabActivity tabs = openAries();
		waitFor(() -> tabText(tabs, 0).getText().length() > 0);
		// Menu items are dispatched through onMenuItemSelected with the options panel feature, as
		// the activity receives them.
		tabs.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.facebook));
		// Facebook gets the sign name and the shown reading, joined by a newline.
		assertEquals("Aries\nDaily luck", started(FbshareActivity.class).getStringExtra("Msg"));
		tabs.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.twitter));
		Intent tweet = shadowOf(tabs).getNextStartedActivity();
		assertEquals("com.twitter.android", tweet.getPackage());
		assertEquals("Daily luck", tweet.getStringExtra(Intent.EXTRA_TEXT));
		tabs.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.otherApp));
		Intent chooser = shadowOf(tabs).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Aries", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Daily luck", share.getStringExtra(Intent.EXTRA_TEXT));
		// The chooser is the last intent, so no extra activity was started by the three items.
		assertFalse(shadowOf(tabs).getNextStartedActivity() != null);
	}
}
