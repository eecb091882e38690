package com.tormerel.utils;

import android.os.Build;

public class AndroidUtils {

	// The device's API level.
	public static int getOSVersion() {
		// Compared with Build.VERSION_CODES to choose calls by platform.
		return Build.VERSION.SDK_INT;
	}
}
