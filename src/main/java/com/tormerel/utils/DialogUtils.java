package com.tormerel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialogs without a title for the library's screens and sheets.
 */
public class DialogUtils {

	// A full-screen dialog.
	public static Dialog getNewDialog(Activity activity) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_NoActionBar);
		// requestWindowFeature must come before any content is set, or it throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	// A dialog in the middle of the screen with the given window animation.
	public static Dialog getNewDialog(Activity activity, int animationStyle, boolean cancelable) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setWindowAnimations(animationStyle);
		// Transparent so that only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(cancelable);
		return dialog;
	}

	// A dialog on a transparent window that fills the screen, for the action sheets.
	public static Dialog getNewDialogTransparent(Activity activity, int style) {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.getWindow().setWindowAnimations(style);
		// Fills the screen so that the sheet's layout decides where it sits.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return dialog;
	}
}
