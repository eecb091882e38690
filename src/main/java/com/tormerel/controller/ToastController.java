/*
 * Turns common errors and server replies into toast texts; each public method ends in toastShort
 * or toastLong, and both pass through toast.
 */
package com.tormerel.controller;

import android.app.Activity;
import android.widget.Toast;

import com.tormerel.R;
import com.tormerel.utils.JSONUtils;

import org.json.JSONObject;

/**
 * Toasts, always shown on the UI thread so that background work can call them.
 */
public class ToastController {

	public static void toastErrorGeneral(Activity activity) {
		toastShort(activity, activity.getString(R.string.errorGeneral));
	}

	// Shows the message of a server reply.
	public static void toastJSONMessage(Activity activity, JSONObject jsonObject) {
		// The reply's message field; a reply without one gives an empty toast.
		toastShort(activity, JSONUtils.getMessage(jsonObject));
	}

	public static void toastCannotConnectToServer(Activity activity) {
		toastShort(activity, activity.getString(R.string.errorCannotConnectToServer));
	}

	public static void toastNoInternet(Activity activity) {
		toastShort(activity, activity.getString(R.string.errorNoInternet));
	}

	public static void toastSDCardNotOK(Activity activity) {
		// The storage error stays up longer than the others.
		toastLong(activity, activity.getString(R.string.errorSDCard));
	}

	public static void toastShort(Activity activity, String message) {
		toast(activity, message, Toast.LENGTH_SHORT);
	}

	public static void toastLong(Activity activity, String message) {
		toast(activity, message, Toast.LENGTH_LONG);
	}

	private static void toast(final Activity activity, final String message, final int duration) {
		// runOnUiThread runs the task at once on the UI thread and posts it from any other thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, duration).show();
			}
		});
	}
}
