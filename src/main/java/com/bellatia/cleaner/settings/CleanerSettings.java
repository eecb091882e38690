/*
 * Stores three on/off cleaning options (clean at start-up, clean at boot, exit after cleaning) as
 * booleans in one private SharedPreferences file named after the class. Each option has a static
 * save method and a matching reader that use the same key string; every reader returns false until
 * its save method has run.
 */
package com.bellatia.cleaner.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class CleanerSettings {

	/**
	 * TAG is the preferences file name, so renaming the class switches files and previously saved
	 * values stop being read.
	 */
	private static String TAG = CleanerSettings.class.getSimpleName();

	/**
	 * Preference keys; renaming one orphans values already stored under the old key.
	 */
	private static String isCleanOnStartUp = "isCleanOnStartUp";
	private static String isCleanOnBoot = "isCleanOnBoot";
	private static String isExitAfterClean = "isExitAfterClean";

	
	public static void vSaveCleanOnStartUp(Context context, boolean mIsEnable) {
		
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(isCleanOnStartUp, mIsEnable);
		// commit() writes synchronously before returning, so a read made right after sees the new
		// value.
		editor.commit();
	}

	public static boolean isCleanOnStartUp(Context context) {
		
		SharedPreferences mPref = context.getSharedPreferences(TAG,
				context.MODE_PRIVATE);
		return mPref.getBoolean(isCleanOnStartUp, false);
	}
	
	public static void vSaveCleanOnBoot(Context context, boolean mIsEnable) {
		
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(isCleanOnBoot, mIsEnable);
		editor.commit();
	}

	public static boolean isCleanOnBoot(Context context) {
		
		SharedPreferences mPref = context.getSharedPreferences(TAG,
				context.MODE_PRIVATE);
		return mPref.getBoolean(isCleanOnBoot, false);
	}
	public static void vSaveExitAfterClean(Context context, boolean mIsEnable) {
		
		SharedPreferences sp = context.getSharedPreferences(TAG,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(isExitAfterClean, mIsEnable);
		editor.commit();
	}

	public static boolean isExitAfterClean(Context context) {
		
		SharedPreferences mPref = context.getSharedPreferences(TAG,
				context.MODE_PRIVATE);
		return mPref.getBoolean(isExitAfterClean, false);
	}

}
