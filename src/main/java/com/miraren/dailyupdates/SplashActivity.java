package com.miraren.dailyupdates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	private Timer time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.removestatusbar(this);
		setContentView(R.layout.splash_activity);

		TimerTask splashTask = new TimerTask() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, HomeActivity.class));
				overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
				// Finishing removes the splash, so Back from the home screen does not return here.
				finish();
			}
		};
		time = new Timer();
		time.schedule(splashTask, ApiConstants.SPLASH_TIME);
	}

	/**
	 * Leaving the splash early cancels the timer, so the home screen is not opened after all; its
	 * thread ends too.
	 */
	@Override
	protected void onDestroy() {
		time.cancel();
		super.onDestroy();
	}

}
