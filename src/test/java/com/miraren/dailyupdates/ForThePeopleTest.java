/*
 * Robolectric tests for the For the People screens: the list of pages, a page's posts fetched from
 * a locally served RSS feed and grouped by date, the offline fallback to stored rows, search, a
 * post's page with font size, bookmark and sharing, and the bookmark list. Before each test, feeds
 * are pointed at the local server, and the blood donors page and one image are served. The helpers
 * open the first page from the main list, and save a bookmark by confirming its dialog and running
 * pending main-looper work. Several tests seed the app's own database before they open a screen,
 * so the screen finds those rows.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.TestSupport.header;
import static com.miraren.dailyupdates.TestSupport.item;
import static com.miraren.dailyupdates.TestSupport.loadedList;
import static com.miraren.dailyupdates.TestSupport.offline;
import static com.miraren.dailyupdates.TestSupport.open;
import static com.miraren.dailyupdates.TestSupport.pageOf;
import static com.miraren.dailyupdates.TestSupport.rss;
import static com.miraren.dailyupdates.TestSupport.searchAndChoose;
import static com.miraren.dailyupdates.TestSupport.serve;
import static com.miraren.dailyupdates.TestSupport.started;
import static com.miraren.dailyupdates.TestSupport.tap;
import static com.miraren.dailyupdates.TestSupport.tapChild;
import static com.miraren.dailyupdates.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miraren.dailyupdates.db.MyDataBaseForThePeople;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.forthepeople.FacebookDetailsActivity;
import com.miraren.dailyupdates.forthepeople.FeedDisplayActivity;
import com.miraren.dailyupdates.forthepeople.ForThePeopleMainActivity;
import com.miraren.dailyupdates.forthepeople.ShowBookmarkcontent;
import com.miraren.dailyupdates.utils.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The pages, a page's posts by date, a post's page, bookmarks and search.
 */
@RunWith(RobolectricTestRunner.class)
public class ForThePeopleTest {
	/**
	 * RFC 822 style date for the current moment, for example "Mon, 05 Jan 2015 10:20:00 +0000", so
	 * posts carrying it fall under "Today". JobsTest imports it too.
	 */
	static final String NOW = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date());
	/**
	 * URL that serve returned for the image, embedded in the camp post's description.
	 */
	String image;

	@Before
	public void serveTheBloodDonorsPage() throws Exception {
		TestSupport.pointFeedsHere();
		// The path is relative, so it resolves against the working directory and expects the
		// module root.
		image = serve("/img/drop.png", Files.readAllBytes(Paths.get("src/main/res/drawable/donateblood18.png")));
		// The posts with an empty title, first and last, are left out.
		serve("/feeds/page.php?format=rss20&id=275274798184", rss("Donate blood",
				item("", "Untitled", "<pubDate>" + NOW + "</pubDate>"),
				item("Camp on Sunday", "&lt;p&gt;Donate at the &lt;b&gt;camp&lt;/b&gt;&lt;/p&gt;&lt;img src=\"" + image + "\" /&gt;",
						"<pubDate>" + NOW + "</pubDate>"),
				item("O negative needed", "Call the bank", "<pubDate>Mon, 05 Jan 2015 10:20:00 +0000</pubDate>"),
				item("Thanks donors", "Forty units", "<pubDate>Mon, 05 Jan 2015 08:00:00 +0000</pubDate>"),
				item("", "Untitled", "<pubDate>" + NOW + "</pubDate>")));
	}

	/** From the pages screen, the first page: Donatebloodifyouare18. */
	private static FeedDisplayActivity openFirstPage() {
		// setup() takes the activity through create, start and resume, so its list is populated
		// before the tap.
		ForThePeopleMainActivity main = Robolectric.buildActivity(ForThePeopleMainActivity.class).setup().get();
		tap((ListView) main.findViewById(R.id.list), 0);
		return open(FeedDisplayActivity.class);
	}

	private static void saveBookmark(FacebookDetailsActivity post) {
		post.findViewById(R.id.bookmark).performClick();
		// Confirms the bookmark dialog, then idles the main looper so the resulting toast is
		// posted before the caller reads it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pagesListTheTablesAndTheMenuOpensBookmarksAndSharesTheApp() {
		ForThePeopleMainActivity main = Robolectric.buildActivity(ForThePeopleMainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.list);
		// Ten page rows, where index 9 is the last one, HrudayaFoundation, with its own icon.
		assertEquals(10, list.getAdapter().getCount());
		View row = list.getAdapter().getView(9, null, list);
		assertEquals(ApiConstants.DB_TABLE_NAME_HrudayaFoundation, ((TextView) row.findViewById(R.id.TypeTitle)).getText());
		assertEquals(R.drawable.hrudayafound,
				shadowOf(((ImageView) row.findViewById(R.id.Type)).getDrawable()).getCreatedFromResId());
		tap(list, 8);
		// A page row passes its page name under the "items" extra.
		assertEquals("BlueCrossHyderabad", started(FeedDisplayActivity.class).getStringExtra("items"));
		main.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark));
		started(ShowBookmarkcontent.class);
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
		// The share item starts a chooser, and the text rides in the wrapped EXTRA_INTENT: the
		// share message, then a newline and the store line with ApiConstants.appurl.
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(main.getString(R.string.share_message) + "\nAvailable on Google Play at: " + ApiConstants.appurl,
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pageFetchReplacesItsRowsAndGroupsThePostsByDate() throws Exception {
		// Same database name and version as the app, so the row written here lands in the table
		// the page reads.
		SQLiteDatabase db = new MyDataBaseForThePeople(RuntimeEnvironment.getApplication(), ApiConstants.DB_NAME_People,
				null, 1).getWritableDatabase();
		ContentValues old = new ContentValues();
		old.put(ApiConstants.DB_COL_Title, "Old post");
		db.insert(ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18, null, old);
		FeedDisplayActivity feed = openFirstPage();
		ExpandableListView lv = loadedList(feed);
		assertEquals("Donatebloodifyouare18", feed.getActionBar().getTitle());
		// Of the five served items, two have empty titles and are dropped, which leaves "Camp on
		// Sunday" dated now, under "Today", and two posts on 5 Jan 2015, hence 2 groups with 2
		// children in the second.
		assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
		assertEquals("Today", header(lv, 0));
		assertEquals("Mon, 05 Jan 2015", header(lv, 1));
		assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(1));
		// Three rows means the stored "Old post" row was replaced by the three fetched posts
		// rather than kept beside them.
		assertEquals(3, db.rawQuery("select * from Donatebloodifyouare18", null).getCount());
	}

	@Test
	public void offlinePageShowsTheStoredRows() {
		SQLiteDatabase db = new MyDataBaseForThePeople(RuntimeEnvironment.getApplication(), ApiConstants.DB_NAME_People,
				null, 1).getWritableDatabase();
		ContentValues row = new ContentValues();
		row.put(ApiConstants.DB_COL_Title, "Stored post");
		row.put(ApiConstants.DB_COL_Description, "Stored text");
		row.put(ApiConstants.DB_COL_Date, "Tue, 06 Jan 2015 09:00:00 +0000");
		db.insert(ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18, null, row);
		// With the network reported as off, the page shows the seeded row and a toast instead of
		// fetching.
		offline();
		FeedDisplayActivity feed = openFirstPage();
		// Nothing is fetched, so the list is read directly without waiting for a load.
		ExpandableListView lv = (ExpandableListView) feed.findViewById(R.id.lvExp);
		// The group header is the day part of the stored date, "Tue, 06 Jan 2015", without the
		// time.
		assertEquals("Tue, 06 Jan 2015", header(lv, 0));
		assertEquals("Stored post", lv.getExpandableListAdapter().getChild(0, 0));
		assertEquals(feed.getString(R.string.networkconnect), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchSuggestsPagesAndOpensTheChosenOne() throws Exception {
		FeedDisplayActivity feed = openFirstPage();
		loadedList(feed);
		// searchAndChoose gives 3 for the query "blood", and choosing position 2 switches this
		// same activity to the BloodCrossSociety page.
		assertEquals(3, searchAndChoose(feed, "blood", 2));
		assertEquals(ApiConstants.DB_TABLE_NAME_BloodCrossSociety, feed.getActionBar().getTitle());
		// The chosen page's fetch ends here, not in the next test.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void postPageShowsThePostWithItsImageSizeBookmarkAndSharing() throws Exception {
		// The saved font size of 20 is read when the post opens; the title is shown 2 larger, at
		// 22.
		RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putFloat("fontsize", 20).commit();
		FeedDisplayActivity feed = openFirstPage();
		ExpandableListView lv = loadedList(feed);
		// Group 0 is "Today", whose only child is "Camp on Sunday".
		tapChild(lv, 0, 0);
		FacebookDetailsActivity post = open(FacebookDetailsActivity.class);
		TextView title = (TextView) post.findViewById(R.id.titletext);
		TextView text = (TextView) post.findViewById(R.id.newstext);
		assertEquals("Camp on Sunday", title.getText().toString());
		// The escaped HTML in the feed is rendered as plain text, so the paragraph and bold tags
		// and the img tag leave "Donate at the camp".
		assertEquals("Donate at the camp", text.getText().toString());
		// The substring drops the last five characters, the zone offset such as "+0000", and keeps
		// the trailing space, which matches the date the post page shows.
		assertEquals(NOW.substring(0, NOW.length() - 5), ((TextView) post.findViewById(R.id.date)).getText().toString());
		assertEquals(20f, text.getTextSize(), 0.01);
		assertEquals(22f, title.getTextSize(), 0.01);
		ImageView img = (ImageView) post.findViewById(R.id.img);
		// The image is fetched from the served URL in the background, so the drawable appears only
		// after waiting.
		waitFor(() -> img.getDrawable() != null);
		post.findViewById(R.id.font).performClick();
		AlertDialog font = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) font.findViewById(R.id.change_font_seekbar)).setProgress(10);
		// Moving the seek bar to 10 resizes the text to 24 at once, before any dialog button is
		// pressed.
		assertEquals(24f, text.getTextSize(), 0.01);
		// The negative button discards the change, and both sizes return to 20 and 22.
		font.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(20f, text.getTextSize(), 0.01);
		assertEquals(22f, title.getTextSize(), 0.01);

		saveBookmark(post);
		assertEquals(post.getString(R.string.bookmarksaved), ShadowToast.getTextOfLatestToast());
		// A second save of the same post is refused with the "already saved" toast.
		saveBookmark(post);
		assertEquals(post.getString(R.string.bookmark_already_save), ShadowToast.getTextOfLatestToast());

		post.findViewById(R.id.share).performClick();
		// The share button offers a context menu, and choosing Facebook sends the title and text,
		// joined by a newline, to FbshareActivity as "Msg".
		post.onContextItemSelected(new RoboMenuItem(R.id.facebook));
		assertEquals("Camp on Sunday\nDonate at the camp", started(FbshareActivity.class).getStringExtra("Msg"));
	}

	@Test
	public void bookmarksAreGroupedByPageAndDeleteRemovesOne() {
		SQLiteDatabase db = new MyDataBaseForThePeople(RuntimeEnvironment.getApplication(), ApiConstants.DB_NAME_People,
				null, 1).getWritableDatabase();
		// Two bookmarks under BlueCrossHyderabad and one under Blooddonors, all with the same
		// date.
		String[][] rows = {{"Camp", "BlueCrossHyderabad"}, {"Rally", "Blooddonors"}, {"Drive", "BlueCrossHyderabad"}};
		for (String[] r : rows) {
			ContentValues cv = new ContentValues();
			cv.put(ApiConstants.DB_COL_Title, r[0]);
			cv.put(ApiConstants.DB_COL_Description, r[0] + " text");
			cv.put(ApiConstants.DB_COL_Date, "Mon, 05 Jan 2015 10:20:00 +0000");
			cv.put(ApiConstants.DB_COL_Type, r[1]);
			db.insert(ApiConstants.DB_TABLE_NAME_Bookmarks, null, cv);
		}
		ShowBookmarkcontent bookmarks = Robolectric.buildActivity(ShowBookmarkcontent.class).setup().get();
		ExpandableListView lv = (ExpandableListView) bookmarks.findViewById(R.id.lvExp);
		ExpandableListAdapter groups = lv.getExpandableListAdapter();
		assertEquals("BlueCrossHyderabad", header(lv, 0));
		assertEquals(2, groups.getChildrenCount(0));
		assertEquals("Rally", groups.getChild(1, 0));
		// Opens the second BlueCrossHyderabad bookmark; the intent carries the page name as
		// "matcher".
		tapChild(lv, 0, 1);
		Intent opened = started(FacebookDetailsActivity.class);
		assertEquals("BlueCrossHyderabad", opened.getStringExtra("matcher"));
		// The details activity is built from the captured intent, so it shows the bookmarks of
		// that page.
		FacebookDetailsActivity post = Robolectric.buildActivity(FacebookDetailsActivity.class, opened).setup().get();
		// In bookmark mode each post's page shows a delete button.
		assertEquals(View.VISIBLE, pageOf(post, "Drive").findViewById(R.id.delete).getVisibility());
		pageOf(post, "Drive").findViewById(R.id.delete).performClick();
		started(ShowBookmarkcontent.class);
		// Deleting "Drive" removes only that row and returns to the bookmark list, leaving the
		// other 2 bookmarks.
		assertEquals(0, db.rawQuery("select * from Bookmarks where title = ?", new String[]{"Drive"}).getCount());
		assertEquals(2, db.rawQuery("select * from Bookmarks", null).getCount());
	}
}
