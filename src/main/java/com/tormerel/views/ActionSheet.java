/*
 * Builds a bottom sheet inside a transparent full-screen dialog: the constructor inflates and
 * tints the layout, the add methods append rows to llAction, and show creates the dialog, sizes it
 * and displays it. mDialog is assigned only in show, so the dismiss handlers rely on show having
 * run, which holds because taps can only reach a shown sheet. A tap on an enabled action, on
 * cancel or outside the sheet dismisses it.
 */
package com.tormerel.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.controller.AnimationController;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.DialogUtils;

/**
 * A sheet of actions at the bottom of the screen, built like ActionSheetSeekbar: rows are added to
 * llAction in the order of the calls, and show() ends them with the cancel row.
 */
@SuppressLint("InflateParams")
public class ActionSheet {
	private Activity activity;
	private View mContentView;
	private Dialog mDialog;
	private LinearLayout llAction;

	public ActionSheet(Activity activity) {
		this.activity = activity;
		mContentView = LayoutInflater.from(activity).inflate(R.layout.action_sheet_bottom, null);
		llAction = (LinearLayout) mContentView.findViewById(R.id.llAction);
		// The row area and the view v2 take the saved app colour once, at construction.
		llAction.setBackgroundColor(AppSettings.getAppColor(activity));
		mContentView.findViewById(R.id.v2).setBackgroundColor(AppSettings.getAppColor(activity));
		// Tapping the dimmed area outside the sheet dismisses it.
		mContentView.findViewById(R.id.rlParent).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				onCancel();
			}
		});
	}

	// Runs when the sheet is dismissed without an action.
	void onCancel() {
	}

	/**
	 * Package-level entry for custom rows, appended after the rows already added.
	 */
	void addView(View view) {
		llAction.addView(view);
	}

	/**
	 * Title and message use the same row layout; only the call order places them.
	 */
	public void setTitle(String title) {
		addText(title);
	}

	public void setMessage(String message) {
		addText(message);
	}

	private void addText(String text) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_title, null);
		((TextView) view.findViewById(R.id.tv)).setText(text);
		addView(view);
	}

	public void addAction(String name, OnClickListener onClickListener) {
		addAction(name, onClickListener, true);
	}

	// A disabled action is shown dimmed and does nothing when tapped.
	public void addAction(String name, final OnClickListener onClickListener, boolean enabled) {
		ViewGroup vAction = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_button, null);
		TextView tvAction = (TextView) vAction.findViewById(R.id.tv);
		tvAction.setText(name);
		if (enabled) {
			vAction.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AnimationController.setAnimationClick(v);
					// The sheet is dismissed before the caller's listener runs, and the tapped row
					// is passed on as the view.
					mDialog.dismiss();
					onClickListener.onClick(v);
				}
			});
		} else {
			vAction.setEnabled(false);
			// Only the text is dimmed; the row itself is just disabled.
			tvAction.setAlpha(0.4f);
		}
		llAction.addView(vAction);
	}

	public void addActionOk(OnClickListener onClickListener) {
		// Labelled with the platform's OK string.
		addAction(activity.getString(android.R.string.ok), onClickListener);
	}

	public void show() {
		ViewGroup vc = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_cancel, null);
		vc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				mDialog.dismiss();
				onCancel();
			}
		});
		llAction.addView(vc);

		// Read at show time, from the display and from the part of the activity window left
		// visible.
		DisplayMetrics metrics = new DisplayMetrics();
		Rect rect = new Rect();
		WindowManager windowManager = activity.getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// rect.top is where the visible frame starts, below the status bar.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		// A new dialog each time show runs, with the dialogAnimSlideUpDown window animation.
		mDialog = DialogUtils.getNewDialogTransparent(activity, R.style.dialogAnimSlideUpDown);
		mDialog.setContentView(mContentView);
		mDialog.getWindow().setGravity(Gravity.BOTTOM);
		// Spans the display's full width.
		mDialog.getWindow().getAttributes().width = metrics.widthPixels;
		// The sheet keeps clear of the status bar.
		mDialog.getWindow().getAttributes().height = metrics.heightPixels - rect.top;
		mDialog.show();
	}
}
