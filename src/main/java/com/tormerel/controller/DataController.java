/*
 * Keeps int and string values by key in a private preferences file; every call opens it through
 * the context, and saves use commit, so the value is on disk when the method returns.
 */
package com.tormerel.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * The user's data and settings as the server last sent them, kept in one private preferences file
 * named after this class.
 */
public class DataController {

	/**
	 * Also the preferences file's name.
	 */
	private static String TAG = DataController.class.getSimpleName();

	public static void saveData(Context context, String key, int value) {
		Editor editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void saveData(Context context, String key, String value) {
		Editor editor = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static int getData(Context context, String key, int defaultValue) {
		SharedPreferences mPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		// The default comes back when the key is missing; a key saved as a string makes getInt
		// throw.
		return mPref.getInt(key, defaultValue);
	}

	public static String getData(Context context, String key, String defaultValue) {
		SharedPreferences mPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return mPref.getString(key, defaultValue);
	}
}
