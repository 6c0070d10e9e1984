/*
 * Drives the news section end to end under Robolectric. Each test points ApiConstants feed fields
 * at RSS documents served locally by TestSupport, then walks from the news screen through a
 * language and a paper to that paper's tab screen, and checks the tab lists, the detail pager, the
 * link and the share intents. Feeds are served before openPaper is called, and waitFor idles the
 * main looper until a tab's fetch has set its list adapter.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.TestSupport.item;
import static com.miraren.dailyupdates.TestSupport.offline;
import static com.miraren.dailyupdates.TestSupport.open;
import static com.miraren.dailyupdates.TestSupport.rss;
import static com.miraren.dailyupdates.TestSupport.serve;
import static com.miraren.dailyupdates.TestSupport.started;
import static com.miraren.dailyupdates.TestSupport.tap;
import static com.miraren.dailyupdates.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.news.NewsDetailDisplay;
import com.miraren.dailyupdates.news.NewsMainActivity;
import com.miraren.dailyupdates.news.SelectFeedTabActivity;
import com.miraren.dailyupdates.news.SelectPaperActivity;
import com.miraren.dailyupdates.news.WebViewActivity;
import com.miraren.dailyupdates.utils.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Language, paper, feed tabs, item pages, the link and sharing, for English and Telugu papers.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	/**
	 * Telugu paper names used as expected text: the second is the title of the second Telugu
	 * paper's tab screen, and both make up the row title in the Telugu test.
	 */
	static final String VAARTHA = "\u0c35\u0c3e\u0c30\u0c4d\u0c24";
	static final String VISALAANDHRA = "\u0c35\u0c3f\u0c36\u0c3e\u0c32\u0c3e\u0c02\u0c27\u0c4d\u0c30";

	/**
	 * Runs before each test, so any feed a test does not serve answers 404 locally.
	 */
	@Before
	public void feedsServedHere() {
		TestSupport.pointFeedsHere();
	}

	/** From the news screen: the language, then the paper; the paper's tabs. */
	private static SelectFeedTabActivity openPaper(int language, int paper) {
		// Language and paper are list positions: openPaper(0, 0) taps the first language row, then
		// the first paper row, which the first test expects to be BBC News.
		NewsMainActivity main = Robolectric.buildActivity(NewsMainActivity.class).setup().get();
		tap((ListView) main.findViewById(R.id.list), language);
		// open builds the screen from the intent the last tap started, so each open must follow
		// the tap that starts that screen.
		SelectPaperActivity papers = open(SelectPaperActivity.class);
		tap((ListView) papers.findViewById(R.id.list), paper);
		return open(SelectFeedTabActivity.class);
	}

	private static ListView tabList(SelectFeedTabActivity tabs, int position) {
		// Finds a page fragment by the "android:switcher:<pager id>:<position>" tag the support
		// FragmentPagerAdapter gives it; only pages the pager has already created are found.
		Fragment tab = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return (ListView) tab.getView().findViewById(R.id.list);
	}

	private static String row(ListView list, int position) {
		// Builds a new row view from the adapter with no view to reuse, so rows that are not laid
		// out can still be read.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.newsType)).getText().toString();
	}

	@Test
	public void englishPaperListsItsFeedsAndAnItemOpensWithItsLinkAndSharing() throws Exception {
		// The first description is CDATA holding escaped HTML with an image, and the detail screen
		// must show only "Rain across the south". The second title's &amp; must come out as "&".
		ApiConstants.BBC_India = serve("/bbc/india", rss("BBC News - India",
				item("Monsoon arrives", "<![CDATA[&lt;p&gt;Rain &lt;b&gt;across&lt;/b&gt; the south&lt;/p&gt;&lt;img src=\"http://x/y.jpg\" /&gt;]]>",
						"<link>http://news.example/monsoon</link>"),
				item("Markets rise &amp; fall \u2013 again", "Stocks gained", "<link>http://news.example/markets</link>")));
		// An empty channel answers 200 with no items rather than 404.
		ApiConstants.BBC_World = serve("/bbc/world", rss("BBC News - World"));
		SelectFeedTabActivity tabs = openPaper(0, 0);
		assertEquals("BBC News", tabs.getActionBar().getTitle());
		// Seven tabs, matching the BBC positions 0 to 6 that UtilsTest checks.
		assertEquals(7, tabs.getActionBar().getTabCount());
		assertEquals("India", tabs.getActionBar().getTabAt(0).getText());
		waitFor(() -> tabList(tabs, 0).getAdapter() != null);
		ListView list = tabList(tabs, 0);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 holds the second item, so rows keep feed order.
		assertEquals("Markets rise & fall \u2013 again", row(list, 1));

		tap(list, 0);
		NewsDetailDisplay detail = open(NewsDetailDisplay.class);
		assertEquals("Monsoon arrives", detail.getActionBar().getTitle());
		TextView description = (TextView) detail.findViewById(R.id.description);
		assertEquals("Rain across the south", description.getText().toString().trim());
		((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
		// Paging to 1 switches the action bar title to the second item, so the link and menu steps
		// below act on that item.
		assertEquals("Markets rise & fall \u2013 again", detail.getActionBar().getTitle());
		// The WebView is the first child of the content frame; its last loaded URL must be the
		// second item's link.
		detail.findViewById(R.id.link).performClick();
		WebViewActivity web = open(WebViewActivity.class);
		WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("http://news.example/markets", shadowOf(page).getLastLoadedUrl());

		// Menu handling is called directly with a RoboMenuItem; the Facebook share carries title
		// and description joined by a newline in the "Msg" extra.
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.facebook));
		assertEquals("Markets rise & fall \u2013 again\nStocks gained", started(FbshareActivity.class).getStringExtra("Msg"));
		detail.onOptionsItemSelected(new RoboMenuItem(R.id.otherApp));
		// The started intent wraps the share intent in EXTRA_INTENT, as a chooser does; its text
		// is description, newline, link.
		Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Stocks gained\nhttp://news.example/markets", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void teluguPapersListTheirItemsAndSkipTheChannel() throws Exception {
		// The "&" must be escaped as &amp; in the feed and shown back as "&" in the row.
		String title = VISALAANDHRA + " & " + VAARTHA;
		// The item has no link element, and the channel description is rewritten; one row is
		// expected, so the channel's own title and description never become a row.
		ApiConstants.Visalaandra_Taajaa = serve("/visalaandhra/breakingnews", rss("Visalaandhra",
				item(title.replace("&", "&amp;"), "&#x0C35;&#x0C3E;&#x0C30;&#x0C4D;&#x0C24;", "")).replace(
				"<description>Visalaandhra</description>", "<description>News Feed from Visalaandhra</description>"));
		SelectFeedTabActivity tabs = openPaper(1, 1);
		assertEquals(VISALAANDHRA, tabs.getActionBar().getTitle());
		// Seven tabs, as the Visalaandhra positions reach 6.
		assertEquals(7, tabs.getActionBar().getTabCount());
		waitFor(() -> tabList(tabs, 0).getAdapter() != null);
		ListView list = tabList(tabs, 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(title, row(list, 0));
		tap(list, 0);
		NewsDetailDisplay detail = open(NewsDetailDisplay.class);
		// The description is given as numeric character references and must be shown as VAARTHA.
		assertEquals(VAARTHA, ((TextView) detail.findViewById(R.id.description)).getText().toString());
		// With no link in the item, the link button is hidden.
		assertEquals(View.GONE, detail.findViewById(R.id.link).getVisibility());
		// Rotation recreates the tabs, which fetch their feeds again.
		SelectFeedTabActivity turned = Robolectric.buildActivity(SelectFeedTabActivity.class, tabs.getIntent()).setup().recreate().get();
		waitFor(() -> tabList(turned, 0).getAdapter() != null);
		assertEquals(title, row(tabList(turned, 0), 0));

		ApiConstants.Vaartha_taajaa = serve("/vaartha/1001", rss("Vaartha RSS Feed",
				item(VAARTHA, "&lt;p&gt;" + VAARTHA + "&lt;/p&gt;", "")).replace(
				"<description>Vaartha RSS Feed</description>", "<description>NewsPaper!</description>"));
		// The first Telugu paper has five tabs.
		SelectFeedTabActivity vaartha = openPaper(1, 0);
		assertEquals(5, vaartha.getActionBar().getTabCount());
		waitFor(() -> tabList(vaartha, 0).getAdapter() != null);
		assertEquals(1, tabList(vaartha, 0).getAdapter().getCount());
		assertEquals(VAARTHA, row(tabList(vaartha, 0), 0));
	}

	@Test
	public void failedFetchListsNothingAndOfflineShowsAToast() throws Exception {
		// Serving null removes the path, so the NDTV fetch gets a 404.
		ApiConstants.Ndtv_TopStories = serve("/ndtv/top", (String) null);
		SelectFeedTabActivity tabs = openPaper(0, 1);
		// Ten tabs, matching the NDTV positions up to 9.
		assertEquals(10, tabs.getActionBar().getTabCount());
		// Waits for the progress dialog to close instead of an adapter, since a failed fetch never
		// sets one.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(tabList(tabs, 0).getAdapter());

		// Clears the active network, so opening the third English paper must show the connect
		// toast.
		offline();
		openPaper(0, 2);
		assertEquals("Please connect to the internet..!", ShadowToast.getTextOfLatestToast());
	}
}
