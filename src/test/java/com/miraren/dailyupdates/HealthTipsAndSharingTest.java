/*
 * Robolectric tests for the health-tips screen reached from the home screen, and for the Facebook,
 * Twitter and other-app sharing of a news item. newsItem builds NewsDetailDisplay from an intent
 * holding one-element title, description and link lists and position 0. The sharing tests inspect
 * the intents the menu starts, one after another, through the shadow's queue of started
 * activities. The last test turns on activity resolution, so those intents find no app and the
 * toasts appear.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.TestSupport.open;
import static com.miraren.dailyupdates.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.news.NewsDetailDisplay;
import com.miraren.healthtips.HealthTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The health tips from the home screen, and a news item shared to Facebook, Twitter and other
 * apps.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTipsAndSharingTest {

	/**
	 * Title, description and link are parallel lists, and "Position" picks index 0 in each.
	 */
	private static NewsDetailDisplay newsItem() {
		Intent in = new Intent().putExtra("Position", 0)
				.putStringArrayListExtra("title", new ArrayList<>(Arrays.asList("Monsoon arrives")))
				.putStringArrayListExtra("description", new ArrayList<>(Arrays.asList("Rain across the south")))
				.putStringArrayListExtra("link", new ArrayList<>(Arrays.asList("http://news.example/monsoon")));
		return Robolectric.buildActivity(NewsDetailDisplay.class, in).setup().get();
	}

	@Test
	public void homeButtonShowsTheReasonsAndAReasonShowsItsTip() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.btnhealthtips).performClick();
		HealthTipsActivity tips = open(HealthTipsActivity.class);
		ListView list = (ListView) tips.findViewById(R.id.list);
		// The five reasons come from the arrays bundled with the app; index 2 is "Acidity".
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Acidity", list.getAdapter().getItem(2));
		tap(list, 2);
		// Tapping a reason opens a dialog whose title is the reason and whose message is its tip.
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Acidity", shadowOf(tip).getTitle());
		assertTrue(((TextView) tip.findViewById(android.R.id.message)).getText().toString()
				.startsWith("Eat smaller meals"));
	}

	@Test
	public void newsItemIsHandedToFacebookTwitterAndOtherApps() {
		NewsDetailDisplay item = newsItem();
		// Facebook goes through FbshareActivity, which sends ACTION_SEND to the Facebook package
		// with the title and description joined by a newline, then finishes.
		item.onOptionsItemSelected(new RoboMenuItem(R.id.facebook));
		FbshareActivity facebook = open(FbshareActivity.class);
		Intent post = shadowOf(item).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, post.getAction());
		assertEquals("com.facebook.katana", post.getPackage());
		assertEquals("Monsoon arrives\nRain across the south", post.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(facebook.isFinishing());

		item.onOptionsItemSelected(new RoboMenuItem(R.id.twitter));
		Intent tweet = shadowOf(item).getNextStartedActivity();
		assertEquals("com.twitter.android", tweet.getPackage());
		// Twitter receives only the description, without the title.
		assertEquals("Rain across the south", tweet.getStringExtra(Intent.EXTRA_TEXT));

		item.onOptionsItemSelected(new RoboMenuItem(R.id.otherApp));
		Intent chooser = shadowOf(item).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Other apps get a chooser that wraps the send intent; the subject is the title, and the
		// text is the description and link on separate lines.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Monsoon arrives", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Rain across the south\nhttp://news.example/monsoon", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void toastWhereFacebookOrTwitterIsNotInstalled() {
		// With activity checking on, starting an intent that no installed app resolves fails, so
		// both share targets count as missing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		NewsDetailDisplay item = newsItem();
		item.onOptionsItemSelected(new RoboMenuItem(R.id.twitter));
		assertEquals("Twitter is not installed", ShadowToast.getTextOfLatestToast());
		item.onOptionsItemSelected(new RoboMenuItem(R.id.facebook));
		// The Facebook toast comes from FbshareActivity, so the intent it was handed has to be
		// built and set up before the toast exists.
		Robolectric.buildActivity(FbshareActivity.class, shadowOf(item).getNextStartedActivity()).setup();
		assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
	}
}
