/*
 * Saves, reads and clears strings in one private preferences file named by ApiConstants.SP_Name; a
 * read returns the given default when the key was never saved.
 */
package com.miraren.dailyupdates.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the preferences file ApiConstants.SP_Name.
 */
public class SharedPreferenceUtil {

	private static SharedPreferences getSP(Context context) {
		return context.getSharedPreferences(ApiConstants.SP_Name, Context.MODE_PRIVATE);
	}

	public static void saveStringInSP(Context context, String key, String value) {
		getSP(context).edit().putString(key, value).commit();
	}

	public static String getStringFromSP(Context context, String key, String defaultValue) {
		return getSP(context).getString(key, defaultValue);
	}

	public static void clearFromSP(Context context) {
		// clear then commit removes every key of the file before returning.
		getSP(context).edit().clear().commit();
	}
}
