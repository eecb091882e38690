/*
 * Opens a colour-wheel action sheet each time show() is called and reports the outcome through an
 * optional listener. The stored app colour is read once per call. It is the wheel's starting
 * colour, its old-centre colour and the value passed on cancel. OK passes whatever the wheel holds
 * when it is tapped. Each callback reads the listener field when it fires, so a listener set after
 * show() still receives it.
 */
package com.tormerel.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.tormerel.R;
import com.tormerel.settings.AppSettings;

/**
 * An action sheet with a colour wheel that starts at the app colour: OK reports the picked
 * colour, cancel (or the dimmed area) reports the old one.
 */
@SuppressLint("InflateParams")
public class ActionSheetColorPicker {
	private Activity activity;
	private OnColorPickedListener onColorPickedListener;

	public ActionSheetColorPicker(Activity activity) {
		this.activity = activity;
	}

	public void setOnColorPickedListener(OnColorPickedListener onColorPickedListener) {
		this.onColorPickedListener = onColorPickedListener;
	}

	public void show() {
		final int oldColor = AppSettings.getAppColor(activity);
		final ActionSheet actionSheet = new ActionSheet(activity) {
			@Override
			void onCancel() {
				if (onColorPickedListener != null) {
					onColorPickedListener.onPickCancel(oldColor);
				}
			}
		};
		// Inflated without a parent because the sheet attaches it through addView; the class-level
		// lint suppression covers this call.
		ViewGroup ve = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.action_sheet_color_picker, null);
		final ColorPicker colorPicker = (ColorPicker) ve.findViewById(R.id.colorPicker);
		// Links the saturation/value bar and the value bar to the wheel, so moving either one
		// changes the colour that getColor returns.
		colorPicker.addSVBar((SVBar) ve.findViewById(R.id.svBar));
		colorPicker.addValueBar((ValueBar) ve.findViewById(R.id.valueBar));
		colorPicker.setColor(oldColor);
		colorPicker.setOldCenterColor(oldColor);
		actionSheet.addView(ve);
		actionSheet.addActionOk(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onColorPickedListener != null) {
					onColorPickedListener.onPickSuccess(colorPicker.getColor());
				}
			}
		});
		actionSheet.show();
	}

	public interface OnColorPickedListener {
		void onPickSuccess(int color);
		void onPickCancel(int color);
	}
}
