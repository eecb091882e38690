/*
 * Shows the app's exit confirmation. An interstitial ad is shown first if one is ready, then a
 * dialog opens with cancel, exit and exit-without-asking-again buttons and a banner ad. The dialog
 * sits in a static field that each call replaces. Its banner is destroyed when that dialog is
 * dismissed.
 */
package com.tormerel.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.View.OnClickListener;

import com.tormerel.R;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.DialogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint({"InlinedApi", "NewApi"})
public class DialogController {

	// Each call of showDialogExit overwrites this, and the cancel button reads it at click time,
	// so it dismisses the dialog built most recently.
	private static Dialog dialogExit;
	
	public static void showDialogExit(final Activity activity, final InterstitialAd inAds) {

		// An interstitial that has not finished loading is skipped rather than waited for; the
		// exit dialog is shown either way.
		if (inAds!=null && inAds.isLoaded()) {
			inAds.show();
		}
		
		dialogExit = DialogUtils.getNewDialog(activity, android.R.style.Animation_Dialog, false);
		dialogExit.setContentView(R.layout.dialog_exit);
		ColorController.setBackgroundColor(activity, dialogExit.findViewById(R.id.layoutParent));
		dialogExit.findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				dialogExit.dismiss();
			}
		});
		
		dialogExit.findViewById(R.id.tvOk).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				activity.finish();
			}
		});
		
		dialogExit.findViewById(R.id.tvDontShowAgain).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				// Stores false for the confirm-exit setting before finishing, so the choice
				// persists beyond this activity.
				AppSettings.saveConfirmExit(activity, false);
				activity.finish();
			}
		});
		
		final AdView adView = (AdView) dialogExit.findViewById(R.id.adView);
		// The banner view is set visible only from onAdLoaded, so a failed ad load never makes it
		// visible here.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
		// The banner goes with its dialog.
		dialogExit.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				adView.destroy();
			}
		});
		
		dialogExit.show();
	}

	// Returns true only when the manager holds no fragment with this tag, so a caller can skip
	// showing a second copy of the same dialog fragment.
	public static boolean enableShowDialogFragment(FragmentManager fragmentManager, String tagDialogFragment) {
		Fragment df = fragmentManager.findFragmentByTag(tagDialogFragment);
		boolean isEnable = true;
		if (df != null) {
			isEnable = false;
		}
		return isEnable;
	}
}
