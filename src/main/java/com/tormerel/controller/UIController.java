/*
 * Configures a screen header. The coloured variants paint the header background, tint the icons
 * white, set each icon and its click listener, and put a given title or the app name in the title
 * view. The transparent variant leaves the background alone, tints the icons with
 * ColorController.setTintColor and colours the title with the app colour. confirmFullScreen asks
 * before it toggles full screen and, on OK, relaunches the app.
 */
package com.tormerel.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.AppUtils;
import com.tormerel.views.ActionSheet;

public class UIController {

	/**
	 * Sets up the header with the given title.
	 */
	
	public static void setupUIParent(Activity activity, 
			View headerView,
			ImageView ivLeft, 
			int iconLeft,
			OnClickListener clickLeft, 
			TextView tvTitle,
			String titleTv) {
		// Header
		ColorController.setBackgroundColor(activity, headerView);
		ColorController.setTintColorWhite(activity, ivLeft);
		
		ivLeft.setImageResource(iconLeft);
		ivLeft.setOnClickListener(clickLeft);
		
		// titleTv is shown as given; the overloads without it read the app name through
		// AppUtils.getAppName.
		tvTitle.setText(titleTv);
	}
	
	/**
	 * The two-icon form: the right icon gets the same white tint as the left and its own listener.
	 */
	public static void setupUIParent(Activity activity, 
			View headerView, 
			ImageView ivLeft,
			int iconLeft, 
			OnClickListener clickLeft, 
			ImageView ivRight,
			int iconRight, 
			OnClickListener clickRight, 
			TextView tvTitle,
			String titleTv) {
		// Header
		ColorController.setBackgroundColor(activity, headerView);
		ColorController.setTintColorWhite(activity, ivLeft);
		ColorController.setTintColorWhite(activity, ivRight);

		ivLeft.setImageResource(iconLeft);
		ivLeft.setOnClickListener(clickLeft);
		ivRight.setImageResource(iconRight);
		ivRight.setOnClickListener(clickRight);

		tvTitle.setText(titleTv);
	}
	
	/**
	 * Sets up the header with the app name as title.
	 */
	public static void setupUIParent(Activity activity, 
			View headerView,
			ImageView ivLeft, 
			int iconLeft,
			OnClickListener onClickLeft, 
			TextView tvTitle) {
		// Header
		ColorController.setBackgroundColor(activity, headerView);
		ColorController.setTintColorWhite(activity, ivLeft);
		
		ivLeft.setImageResource(iconLeft);
		ivLeft.setOnClickListener(onClickLeft);
		
		// The title comes from AppUtils.getAppName, so this header always shows the app name
		// instead of a per-screen title.
		tvTitle.setText(AppUtils.getAppName(activity));
	}
	
	public static void setupUIParent(Activity activity, 
			View headerView, 
			ImageView ivLeft,
			int iconLeft, 
			OnClickListener onClickLeft, 
			ImageView ivRight,
			int iconRight, 
			OnClickListener onClickRight, 
			TextView tvTitle) {
		// Header
		ColorController.setBackgroundColor(activity, headerView);
		ColorController.setTintColorWhite(activity, ivLeft);
		ColorController.setTintColorWhite(activity, ivRight);

		ivLeft.setImageResource(iconLeft);
		ivLeft.setOnClickListener(onClickLeft);
		ivRight.setImageResource(iconRight);
		ivRight.setOnClickListener(onClickRight);

		tvTitle.setText(AppUtils.getAppName(activity));
	}
	
	/**
	 * Icons and title take the app colour here, and no background colour is set on headerView.
	 */
	public static void setupUIParentTransparent(Activity activity, 
			View headerView, 
			ImageView ivLeft,
			int iconLeft, 
			OnClickListener onClickLeft, 
			ImageView ivRight,
			int iconRight, 
			OnClickListener onClickRight, 
			TextView tvTitle) {
		// Header
		ColorController.setTintColor(activity, ivLeft);
		ColorController.setTintColor(activity, ivRight);

		ivLeft.setImageResource(iconLeft);
		ivLeft.setOnClickListener(onClickLeft);
		ivRight.setImageResource(iconRight);
		ivRight.setOnClickListener(onClickRight);

		tvTitle.setText(AppUtils.getAppName(activity));
		// The title takes the same colour that the other variants paint on the header background.
		tvTitle.setTextColor(AppSettings.getAppColor(activity));
	}
	
	/**
	 * The full-screen setting is changed only inside the OK action.
	 */
	public static void confirmFullScreen(final Activity activity) {
		ActionSheet actionSheet = new ActionSheet(activity);
		actionSheet.setMessage(activity.getString(R.string.confirmRestart));
		actionSheet.addAction(activity.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the opposite of the current value, so each confirmation flips full screen
				// on or off.
				AppSettings.saveFullScreen(activity, !AppSettings.isFullScreen(activity));
				// close current activity
				activity.finish();
				// restart app
				Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of the
				// launch activity in the task, so the app starts again from its entry screen.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
				// finish only schedules the close, so the activity still works as the context for
				// this startActivity call.
				activity.startActivity(i);
			}
		});
		actionSheet.show();
	}
}
