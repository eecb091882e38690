package com.tormerel.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * The library's look and exit options, stored in one private preferences file named after this
 * class, the way CleanerSettings stores the cleaner's options.
 */
public class AppSettings {

	/**
	 * The preferences file's name; renaming it loses the saved options.
	 */
	private static String TAG = AppSettings.class.getSimpleName();

	/**
	 * Key names in the file; changing one resets that option to its default.
	 */
	private static String appColor = "appColor";
	private static String isFullScreen = "isFullScreen";
	private static String isConfirmExit = "isConfirmExit";

	/**
	 * The colour until one is saved, in ARGB; the top byte FF makes it opaque.
	 */
	public static int defaultColor = 0xFF1E88E5;

	public static void saveAppColor(Context context, int color) {
		Editor editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
		editor.putInt(appColor, color);
		// commit writes at once and blocks the calling thread until it is stored.
		editor.commit();
	}

	public static int getAppColor(Context context) {
		SharedPreferences mPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return mPref.getInt(appColor, defaultColor);
	}

	public static void saveFullScreen(Context context, boolean mIsEnable) {
		Editor editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
		editor.putBoolean(isFullScreen, mIsEnable);
		editor.commit();
	}

	// Off until saved.
	public static boolean isFullScreen(Context context) {
		SharedPreferences mPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return mPref.getBoolean(isFullScreen, false);
	}

	public static void saveConfirmExit(Context context, boolean mIsEnable) {
		Editor editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
		editor.putBoolean(isConfirmExit, mIsEnable);
		editor.commit();
	}

	// On until saved: the exit dialog's "don't show again" turns it off.
	public static boolean isConfirmExit(Context context) {
		SharedPreferences mPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return mPref.getBoolean(isConfirmExit, true);
	}
}
