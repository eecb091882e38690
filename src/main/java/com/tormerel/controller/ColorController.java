/*
 * Most methods read the saved colour from AppSettings at each call, so views painted later follow
 * the latest choice; the others use fixed white, gray or a resource colour. changeAppColor shows a
 * picker and, for a new colour, saves it and relaunches the app so views painted earlier are
 * rebuilt in it.
 */
package com.tormerel.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormerel.R;
import com.tormerel.settings.AppSettings;
import com.tormerel.views.ActionSheetColorPicker;

/**
 * Paints views in the app colour that AppSettings keeps.
 */
public class ColorController {

	public static void setBackgroundColor(Activity activity, View view) {
		view.setBackgroundColor(AppSettings.getAppColor(activity));
	}

	public static void setTintColor(Activity activity, ImageView iv) {
		// SRC_IN keeps the image's shape and replaces its colours with the tint.
		iv.setColorFilter(AppSettings.getAppColor(activity), Mode.SRC_IN);
	}

	public static void setTintColor(Activity activity, ImageView iv, int colorResource) {
		// Takes a colour resource id, not a colour value.
		iv.setColorFilter(activity.getResources().getColor(colorResource), Mode.SRC_IN);
	}

	public static void setTintColorWhite(Activity activity, ImageView iv) {
		iv.setColorFilter(Color.WHITE, Mode.SRC_IN);
	}

	public static void setTintColorGray(Activity activity, ImageView iv) {
		setTintColor(activity, iv, R.color.gray);
	}

	public static void setHintColor(Activity activity, EditText et) {
		et.setHintTextColor(AppSettings.getAppColor(activity));
	}

	public static void setColorButton(Activity activity, Button bt) {
		bt.setTextColor(AppSettings.getAppColor(activity));
	}

	/**
	 * Lets the user pick a new app colour; a colour other than the current one is saved and the
	 * app restarts with it.
	 */
	public static void changeAppColor(final Activity activity) {
		ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
		actionSheetColorPicker.setOnColorPickedListener(new ActionSheetColorPicker.OnColorPickedListener() {
			@Override
			public void onPickSuccess(int color) {
				// Picking the current colour does nothing, with no restart.
				if (color != AppSettings.getAppColor(activity)) {
					AppSettings.saveAppColor(activity, color);
					activity.finish();
					Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
					// The launch intent with CLEAR_TOP rebuilds the app's start screen after this
					// one finishes.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(i);
				}
			}

			@Override
			public void onPickCancel(int color) {
			}
		});
		actionSheetColorPicker.show();
	}
}
