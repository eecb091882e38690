package com.tormerel;

import android.app.Activity;
import android.view.WindowManager;

import com.tormerel.settings.AppSettings;

public class TormeRel {

	/**
	 * Applies the saved full-screen setting to the window; call it before the layout is set.
	 */
	public static void setupScreen(Activity activity) {
		// Off until saved, so the window keeps its status bar by default.
		if (AppSettings.isFullScreen(activity)) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
