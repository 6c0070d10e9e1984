/*
 * Robolectric tests for the jobs screens: the main list of job pages followed by Monster
 * categories, a page's RSS fetched into its own table and grouped by date, offline reads, search,
 * Monster category feeds with their own date format, closing the progress dialog when a page is
 * left mid-fetch, and the bookmark flow. Before each test, the jobs database is opened writable
 * into db, the RNVHUB page feed and the Monster IT feed are served, and ApiConstants.IT is pointed
 * at the latter. Tests seed and count rows through db, using rows.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.ForThePeopleTest.NOW;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.dailyupdates.db.JobsInfoMyDataBase;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.jobsinfo.FacebookDetailsActivity;
import com.miraren.dailyupdates.jobsinfo.FeedDisplayActivity;
import com.miraren.dailyupdates.jobsinfo.JobsInfoMainActivity;
import com.miraren.dailyupdates.jobsinfo.MonsterFeedsDisplay;
import com.miraren.dailyupdates.jobsinfo.ShowBookmarkcontent;
import com.miraren.dailyupdates.utils.ApiConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Job pages, Monster categories, posts, bookmarks and search.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Writable handle on the app's jobs database, used by tests to seed rows and, through rows, to
	 * count them.
	 */
	SQLiteDatabase db;

	@Before
	public void serveTheFeeds() {
		TestSupport.pointFeedsHere();
		db = new JobsInfoMyDataBase(RuntimeEnvironment.getApplication(), ApiConstants.DB_NAME, null, 1)
				.getWritableDatabase();
		// The posts with an empty title, first and last, are left out.
		serve("/feeds/page.php?format=rss20&id=632030413484859", rss("RNVHUB",
				item("", "Untitled", "<pubDate>" + NOW + "</pubDate>"),
				item("Walk-in for freshers", "&lt;p&gt;Apply &lt;b&gt;today&lt;/b&gt;&lt;/p&gt;", "<pubDate>" + NOW + "</pubDate>"),
				item("Bank clerks", "Exam in March", "<pubDate>Mon, 05 Jan 2015 10:20:00 +0000</pubDate>"),
				item("", "Untitled", "<pubDate>" + NOW + "</pubDate>")));
		// The Monster feed is written by hand and uses "dd-MM-yyyy HH:mm" dates: two items on
		// 05-01-2015 and one on 04-01-2015.
		ApiConstants.IT = serve("/monster/it", "<rss><channel><title>IT jobs</title>"
				+ item("Java developer", "&lt;b&gt;Hyderabad&lt;/b&gt;", "<pubDate>05-01-2015 10:20</pubDate>")
				+ item("Tester", "Pune", "<pubDate>05-01-2015 08:00</pubDate>")
				+ item("Architect", "Chennai", "<pubDate>04-01-2015 18:00</pubDate>") + "</channel></rss>");
	}

	/** From the jobs screen, the row at that position. */
	private static void tapJobsRow(int position) {
		JobsInfoMainActivity main = Robolectric.buildActivity(JobsInfoMainActivity.class).setup().get();
		tap((ListView) main.findViewById(R.id.list), position);
	}

	/**
	 * The table name is concatenated into the SQL, so it must be a real table name such as the
	 * ApiConstants constants.
	 */
	private int rows(String table) {
		Cursor c = db.rawQuery("select * from " + table, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void jobsScreenListsPagesThenCategoriesAndItsMenu() {
		JobsInfoMainActivity main = Robolectric.buildActivity(JobsInfoMainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.list);
		// 22 job pages come first, then 25 categories. Index 21 is the last page, "Papa Jobs", and
		// index 22 the first category; pages pass their name under "item", categories under
		// category_Name.
		assertEquals(22 + 25, list.getAdapter().getCount());
		tap(list, 21);
		assertEquals("Papa Jobs", started(FeedDisplayActivity.class).getStringExtra("item"));
		tap(list, 22);
		assertEquals(ApiConstants.AdminORSecretarial,
				started(MonsterFeedsDisplay.class).getStringExtra(ApiConstants.category_Name));
		main.onOptionsItemSelected(new RoboMenuItem(R.id.bookmark));
		started(ShowBookmarkcontent.class);
		main.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void jobPageFetchesItsOwnFeedIntoItsTableGroupedByDate() throws Exception {
		// Row 3 is the RNVHUB page.
		tapJobsRow(3);
		FeedDisplayActivity feed = open(FeedDisplayActivity.class);
		assertEquals("RNVHUB", feed.getActionBar().getTitle());
		ExpandableListView lv = loadedList(feed);
		assertEquals("Today", header(lv, 0));
		assertEquals("Mon, 05 Jan 2015", header(lv, 1));
		assertEquals("Bank clerks", lv.getExpandableListAdapter().getChild(1, 0));
		// Four items minus the two with empty titles leaves 2 stored rows.
		assertEquals(2, rows(ApiConstants.DB_TABLE_NAME_RNVHUB));
	}

	@Test
	public void offlineJobPageShowsItsStoredRows() {
		ContentValues cv = new ContentValues();
		cv.put(ApiConstants.DB_COL_Title, "Stored job");
		cv.put(ApiConstants.DB_COL_Date, "Tue, 06 Jan 2015 09:00:00 +0000");
		// The Naukri table is the one the page at row 11 reads while offline.
		db.insert(ApiConstants.DB_TABLE_NAME_Naukri, null, cv);
		offline();
		tapJobsRow(11);
		FeedDisplayActivity feed = open(FeedDisplayActivity.class);
		ExpandableListView lv = (ExpandableListView) feed.findViewById(R.id.lvExp);
		assertEquals("Stored job", lv.getExpandableListAdapter().getChild(0, 0));
		assertEquals(feed.getString(R.string.networkconnect), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchSwitchesToAnotherJobPage() throws Exception {
		tapJobsRow(0);
		FeedDisplayActivity feed = open(FeedDisplayActivity.class);
		// From page 0, the query "rnv" gives 1, and choosing the first suggestion switches this
		// activity to RNVHUB, whose fetch then stores its 2 rows.
		assertEquals(1, searchAndChoose(feed, "rnv", 0));
		assertEquals("RNVHUB", feed.getActionBar().getTitle());
		waitFor(() -> rows(ApiConstants.DB_TABLE_NAME_RNVHUB) == 2);
	}

	@Test
	public void monsterCategoryIsFetchedStoredAndGroupedAndOfflineReadsTheTable() throws Exception {
		// 22 + 2 skips the pages and lands on the third category, IT.
		tapJobsRow(22 + 2);
		MonsterFeedsDisplay monster = open(MonsterFeedsDisplay.class);
		assertEquals("IT", monster.getActionBar().getTitle());
		ExpandableListView lv = loadedList(monster);
		assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
		// Groups use the date part before the space, so "05-01-2015" holds two jobs and
		// "04-01-2015" one, in 2 groups.
		assertEquals("05-01-2015", header(lv, 0));
		assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(0));
		assertEquals(3, rows(ApiConstants.DB_TABLE_NAME_Monster));
		tapChild(lv, 1, 0);
		FacebookDetailsActivity post = open(FacebookDetailsActivity.class);
		// The post page shows the Monster date as it came, and "Monster" as its header.
		assertEquals("04-01-2015 18:00", ((TextView) post.findViewById(R.id.date)).getText().toString());
		assertEquals("Monster", ((TextView) post.findViewById(R.id.header)).getText().toString());

		// A failed fetch keeps the stored jobs and shows them.
		ApiConstants.IT = serve("/monster/it", (String) null);
		MonsterFeedsDisplay failed = Robolectric.buildActivity(MonsterFeedsDisplay.class,
				new Intent().putExtra(ApiConstants.category_Name, ApiConstants.ITtext)).setup().get();
		// The null body makes the fetch fail, yet the 3 stored jobs are still grouped and shown,
		// and no row is lost.
		assertEquals(2, loadedList(failed).getExpandableListAdapter().getGroupCount());
		assertEquals(3, rows(ApiConstants.DB_TABLE_NAME_Monster));

		offline();
		MonsterFeedsDisplay stored = Robolectric.buildActivity(MonsterFeedsDisplay.class,
				new Intent().putExtra(ApiConstants.category_Name, ApiConstants.ITtext)).setup().get();
		assertEquals(2, ((ExpandableListView) stored.findViewById(R.id.lvExp)).getExpandableListAdapter().getGroupCount());
		MonsterFeedsDisplay other = Robolectric.buildActivity(MonsterFeedsDisplay.class,
				new Intent().putExtra(ApiConstants.category_Name, ApiConstants.AdminORSecretarial)).setup().get();
		// Offline, the stored IT jobs appear for IT only; another category gets no adapter at all.
		assertNull(((ExpandableListView) other.findViewById(R.id.lvExp)).getExpandableListAdapter());
	}

	@Test
	public void leavingAJobPageDuringItsFetchClosesTheProgress() {
		// The paused executor holds the page's AsyncTask work until runAll, so the activity can be
		// destroyed while its fetch is still pending.
		PausedExecutorService fetches = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(fetches);
		ActivityController<FeedDisplayActivity> page = Robolectric.buildActivity(FeedDisplayActivity.class,
				new Intent().putExtra("item", "RNVHUB")).setup();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		page.pause().stop().destroy();
		// Destroying the activity dismisses the progress dialog although the fetch has not run.
		assertFalse(progress.isShowing());
		fetches.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		// The pending fetch, once run, still writes its 2 rows after the activity is gone.
		assertEquals(2, rows(ApiConstants.DB_TABLE_NAME_RNVHUB));
	}

	@Test
	public void bookmarksGroupOnlyUnderTheirOwnPage() {
		// "IT" is a prefix of "IT Jobs", but the two bookmarks still get separate groups with one
		// child each.
		String[][] saved = {{"Walk-in", "IT Jobs"}, {"Clerk", "IT"}};
		for (String[] r : saved) {
			ContentValues cv = new ContentValues();
			cv.put(ApiConstants.DB_COL_Title, r[0]);
			cv.put(ApiConstants.DB_COL_Type, r[1]);
			cv.put(ApiConstants.DB_COL_Date, "Mon, 05 Jan 2015 10:20:00 +0000");
			db.insert(ApiConstants.DB_TABLE_NAME_Bookmarks, null, cv);
		}
		ShowBookmarkcontent bookmarks = Robolectric.buildActivity(ShowBookmarkcontent.class).setup().get();
		ExpandableListView lv = (ExpandableListView) bookmarks.findViewById(R.id.lvExp);
		assertEquals(1, lv.getExpandableListAdapter().getChildrenCount(0));
		assertEquals("Clerk", lv.getExpandableListAdapter().getChild(1, 0));
	}

	@Test
	public void postIsBookmarkedOnceSharedAndDeletedFromTheBookmarks() throws Exception {
		tapJobsRow(3);
		FeedDisplayActivity feed = open(FeedDisplayActivity.class);
		// Group 1, child 0 is "Bank clerks" from 5 Jan 2015.
		tapChild(loadedList(feed), 1, 0);
		FacebookDetailsActivity post = open(FacebookDetailsActivity.class);
		// The date loses its five-character zone offset, "+0000", and keeps the trailing space.
		assertEquals("Mon, 05 Jan 2015 10:20:00 ", ((TextView) post.findViewById(R.id.date)).getText().toString());
		// Two confirmed saves of the same post: the second is refused, so the table keeps 1 row.
		for (int i = 0; i < 2; i++) {
			post.findViewById(R.id.bookmark).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(post.getString(R.string.bookmark_already_save), ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows(ApiConstants.DB_TABLE_NAME_Bookmarks));
		post.findViewById(R.id.share).performClick();
		post.onContextItemSelected(new RoboMenuItem(R.id.facebook));
		assertEquals("Bank clerks\nExam in March", started(FbshareActivity.class).getStringExtra("Msg"));

		ShowBookmarkcontent bookmarks = Robolectric.buildActivity(ShowBookmarkcontent.class).setup().get();
		ExpandableListView lv = (ExpandableListView) bookmarks.findViewById(R.id.lvExp);
		// The bookmark is grouped under the page it came from, RNVHUB.
		assertEquals("RNVHUB", header(lv, 0));
		tapChild(lv, 0, 0);
		FacebookDetailsActivity saved = open(FacebookDetailsActivity.class);
		// Deleting from the bookmarked post's page removes the row and returns to the bookmark
		// list, leaving the table empty.
		pageOf(saved, "Bank clerks").findViewById(R.id.delete).performClick();
		started(ShowBookmarkcontent.class);
		assertEquals(0, rows(ApiConstants.DB_TABLE_NAME_Bookmarks));
	}
}
