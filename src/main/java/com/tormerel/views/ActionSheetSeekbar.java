/*
 * Shows a full-width bottom dialog holding an optional title, a seek bar, an OK row and a cancel
 * row, all stacked into llAction. Callers set the max, the default progress and the listeners
 * before calling show(), because show() reads them when it builds the rows. OK reports the bar's
 * current progress through onPickSuccess. The cancel row and a tap on rlParent both dismiss the
 * dialog and report defaultProgress through onPickCancel.
 */
package com.tormerel.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.controller.AnimationController;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.AndroidUtils;
import com.tormerel.utils.DialogUtils;

/**
 * Each call to show() appends another seek bar, OK row and cancel row to the same llAction and
 * creates a new dialog.
 */
@SuppressLint({"InflateParams","NewApi"})
public class ActionSheetSeekbar {
	private Activity activity;
	private View mContentView;
	// Null until show() runs; the rlParent handler can only fire once the dialog displays
	// mContentView.
	private Dialog mDialog;
	private LinearLayout llAction;
	private ViewGroup vAction;
	private TextView tvAction;
	private int maxProgress;
	// Sets the bar's starting position and is the value reported on cancel, however far the user
	// dragged. Example: default 30, dragged to 70, then cancelled gives onPickCancel(30).
	private int defaultProgress;
	private OnSeekBarChangeListener onSeekBarChangeListener;
	private View v2;
	private OnSeekbarPickedListener onSeekbarPickedListener;
	public ActionSheetSeekbar(Activity activity) {
		this.activity = activity;
		mContentView = LayoutInflater.from(activity).inflate(R.layout.action_sheet_bottom,null);
		llAction = (LinearLayout) mContentView.findViewById(R.id.llAction);
		llAction.setBackgroundColor(AppSettings.getAppColor(activity));
		v2 = mContentView.findViewById(R.id.v2);
		v2.setBackgroundColor(AppSettings.getAppColor(activity));
		mContentView.findViewById(R.id.rlParent).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (onSeekbarPickedListener != null) {
					onSeekbarPickedListener.onPickCancel(defaultProgress);
				}
			}
		});
	}
	
	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}
	
	public void setDefaultProgress(int defaultProgress) {
		this.defaultProgress = defaultProgress;
	}
	
	public void setOnSeekbarChange(OnSeekBarChangeListener onSeekBarChangeListener) {
		this.onSeekBarChangeListener = onSeekBarChangeListener;
	}
	
	public void setSeekbarPickedListener(OnSeekbarPickedListener onSeekbarPickedListener) {
		this.onSeekbarPickedListener = onSeekbarPickedListener;
	}
	
	public void show() {
		ViewGroup ve = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_seekbar, null);
		final SeekBar sb = (SeekBar) ve.findViewById(R.id.sb);
		// SeekBar.getThumb() exists only from API 16, hence the version check.
		if (AndroidUtils.getOSVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
			sb.getThumb().setColorFilter(Color.WHITE, Mode.MULTIPLY);
		}
		// SRC_IN paints the progress drawable solid white while keeping its alpha shape.
		sb.getProgressDrawable().setColorFilter(Color.WHITE, Mode.SRC_IN);
		// Max is set before progress so the value is not clamped by the old max. Example: with the
		// default max of 100, setting progress 150 first would clamp to 100 before setMax(200)
		// runs.
		sb.setMax(maxProgress);
		sb.setProgress(defaultProgress);
		// Attached after setProgress, so the initial position does not trigger the change
		// callback.
		sb.setOnSeekBarChangeListener(onSeekBarChangeListener);
		llAction.addView(ve);
		
		vAction = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_button, null);
		tvAction = (TextView) vAction.findViewById(R.id.tv);
		tvAction.setText(activity.getString(android.R.string.ok));
		llAction.addView(vAction);
		vAction.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				mDialog.dismiss();
				if (onSeekbarPickedListener != null) {
					// sb is captured as final, so this reads the position at the moment OK is
					// tapped.
					onSeekbarPickedListener.onPickSuccess(sb.getProgress());
				}
			}
		});
		
		ViewGroup vc = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_cancel, null);
		vc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AnimationController.setAnimationClick(v);
				mDialog.dismiss();
				if (onSeekbarPickedListener != null) {
					onSeekbarPickedListener.onPickCancel(defaultProgress);
				}
			}
		});
		llAction.addView(vc);
		
		DisplayMetrics metrics = new DisplayMetrics();
		Rect rect = new Rect();
		WindowManager windowManager = activity.getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(metrics);// 获取屏幕分辨率
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);// 获取状态栏高度
		
		mDialog = DialogUtils.getNewDialogTransparent(activity,R.style.dialogAnimSlideUpDown);
		mDialog.setContentView(mContentView);
		mDialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
		// The window attributes are edited in place before show(). Example: a 1920 px tall screen
		// with rect.top 72 gives a dialog height of 1848.
		mDialog.getWindow().getAttributes().width = metrics.widthPixels;// 宽度
		mDialog.getWindow().getAttributes().height = metrics.heightPixels - rect.top; // 高度
		mDialog.show();
	}
	
	// Appends the title row at call time. Called before show(), it sits above the seek bar; called
	// after, it lands below the cancel row.
	public void setTitle(String title) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_title, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv);
		tvTitle.setText(title);
		llAction.addView(view);
	}
	
	public interface OnSeekbarPickedListener {
		void onPickSuccess(int progress);
		void onPickCancel(int progress);
	}
}
