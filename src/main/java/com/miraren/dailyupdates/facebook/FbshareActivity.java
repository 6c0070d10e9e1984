package com.miraren.dailyupdates.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.utils.Utils;

/**
 * Posts the extra "Msg" to Facebook. Facebook's sign-in and API are not rebuilt here: this plain
 * stand-in hands the message to the Facebook app, or shows a toast where it is not installed.
 */
public class FbshareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.shareWithApp(this, "com.facebook.katana", R.string.facebook, getIntent().getStringExtra("Msg"));
		finish();
	}
}
