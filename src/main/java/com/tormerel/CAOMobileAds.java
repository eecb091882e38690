package com.tormerel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormerel.controller.DialogController;
import com.tormerel.settings.AppSettings;
import com.google.android.gms.ads.InterstitialAd;

public class CAOMobileAds {

	// Opens the app store's list of the publisher's apps.
	public static void showAdsWhenClick(Activity activity, String publisher) {
		// The market: scheme opens the store app's search for the publisher; with no app to handle
		// it startActivity throws.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
	}

	/**
	 * With confirm exit on, asks first; with it off, shows the interstitial when it is loaded and
	 * finishes the activity.
	 */
	public static void showAdsWhenExit(Activity activity, InterstitialAd inAds, String publisher) {
		if (AppSettings.isConfirmExit(activity)) {
			DialogController.showDialogExit(activity, inAds);
		} else {
			if (inAds != null && inAds.isLoaded()) {
				inAds.show();
			}
			// The activity finishes whether or not an ad was shown.
			activity.finish();
		}
	}
}
