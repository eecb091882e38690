/*
 * Reads the running app's display name, package name and icon resource id from its own package
 * data.
 */
package com.tormerel.utils;

import android.app.Activity;
import android.content.Context;

public class AppUtils {

	public static String getAppName(Activity activity) {
		// Loaded through the package manager, so it is the label the user sees.
		return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
	}

	public static String getAppPackage(Context context) {
		return context.getPackageName();
	}

	// The resource id of the app's icon.
	public static int getAppIcon(Context context) {
		return context.getApplicationInfo().icon;
	}
}
