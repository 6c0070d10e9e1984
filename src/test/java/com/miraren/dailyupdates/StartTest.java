/*
 * Checks the launch path and the home screen under Robolectric: the splash screen must finish by
 * itself and start the home screen, each of the home screen's buttons must start its own section,
 * and the back key must ask before the home screen closes.
 */
package com.miraren.dailyupdates;

import static com.miraren.dailyupdates.TestSupport.open;
import static com.miraren.dailyupdates.TestSupport.signPackage;
import static com.miraren.dailyupdates.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.miraren.dailyupdates.forthepeople.ForThePeopleMainActivity;
import com.miraren.dailyupdates.jobsinfo.JobsInfoMainActivity;
import com.miraren.dailyupdates.news.NewsMainActivity;
import com.miraren.healthtips.HealthTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app from its launcher: the splash screen, the home screen's five buttons and its exit
 * prompt. README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensHomeWhoseButtonsOpenEachPart() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Idles the main looper until the splash finishes, so a delayed handoff to home has run
		// before open looks for its intent.
		waitFor(splash::isFinishing);
		HomeActivity home = open(HomeActivity.class);
		// Set before any button is pressed, because MainActivity, opened by the first button,
		// reads the signature when it starts.
		signPackage();
		// Buttons and screens pair by index: buttons[1], btnnews, must start NewsMainActivity.
		int[] buttons = {R.id.btnhoroscope, R.id.btnnews, R.id.btn4thepeople, R.id.btnjobsinfo, R.id.btnhealthtips};
		Class<?>[] screens = {MainActivity.class, NewsMainActivity.class, ForThePeopleMainActivity.class,
				JobsInfoMainActivity.class, HealthTipsActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// open fails unless the last started intent names the expected class.
			assertTrue(open(screens[i].asSubclass(android.app.Activity.class)).getWindow().getDecorView().isShown());
		}
	}

	@Test
	public void backAsksToExitAndOnlyYesCloses() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// A key other than back must not raise a dialog.
		home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Back is sent as a down and an up event through dispatchKeyEvent, as the system does.
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Showing the prompt alone must not close the screen.
		assertFalse(home.isFinishing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the positive click posted before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}
}
