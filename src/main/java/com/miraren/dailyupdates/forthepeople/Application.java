/*
 * Provides two static fade helpers: one sets a fade-in/fade-out transition between activities, and
 * the other loads the fade_in animation and starts it on a given view.
 */
package com.miraren.dailyupdates.forthepeople;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.miraren.dailyupdates.R;

public class Application  extends android.app.Application{

	public static Animation animationView(Activity mContext){
		// This takes effect only when called right after startActivity or finish. The method then
		// returns null.
		mContext.overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		return null;		
	}
	
	
	public static void createAnimation(final View vi,ForThePeopleMainActivity mcontext){
		Animation animation=AnimationUtils.loadAnimation(mcontext, R.anim.fade_in);
		vi.startAnimation(animation);
	}
}
