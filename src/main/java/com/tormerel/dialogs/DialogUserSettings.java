/*
 * Shows a settings dialog with check icons for sound, vibrate, light and full screen, plus rows
 * for picking a favorite color and resetting to defaults. Each row tap reads the current values
 * stored through DataController, builds the full set with at most one value changed, and hands it
 * to updateSetting. updateSetting posts the set on a background thread; on a success reply it
 * writes the server's values back to local storage and AppSettings on the UI thread. Color, full
 * screen and reset changes ask for confirmation and then relaunch the app, while sound, vibrate
 * and light changes only redraw the icons through updateUI.
 */
package com.tormerel.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerel.R;
import com.tormerel.connector.API;
import com.tormerel.connector.APIConnector;
import com.tormerel.connector.KEY;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.ColorController;
import com.tormerel.controller.DataController;
import com.tormerel.controller.ToastController;
import com.tormerel.controller.UIController;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.DialogUtils;
import com.tormerel.utils.JSONUtils;
import com.tormerel.utils.NetworkUtils;
import com.tormerel.views.ActionSheet;
import com.tormerel.views.ActionSheetColorPicker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogUserSettings extends DialogFragment implements View.OnClickListener {
	/**
	 * Host activity, set in onAttach; used as the context by every helper here, including from the
	 * background thread in updateSetting.
	 */
	private Activity activity;
	/**
	 * Created in onCreateDialog; every view lookup in init goes through it.
	 */
	private Dialog dialog;
	/**
	 * Stays null until the first onResume, which is why onPause and onDestroy check it before use.
	 */
	private AdView adView;
	
	/**
	 * Check icons, assigned in init and redrawn from stored values by updateUI.
	 */
	private ImageView ivSound;
	private ImageView ivVibrate;
	private ImageView ivLight;
	private ImageView ivFullScreen;
	
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;

		super.onAttach(activity);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// init runs only after the layout is set, because it finds its views in this layout.
		dialog = DialogUtils.getNewDialog(activity);
		
		dialog.setContentView(R.layout.dialog_user_settings);
		dialog.show();
		
		init();
		
		return dialog;
	}

	@SuppressLint("ResourceAsColor")
	private void init() {
		// Header with a back arrow that dismisses the dialog and a "settings" title.
		UIController.setupUIParent(
				activity, 
				dialog.findViewById(R.id.header), 
				(ImageView) dialog.findViewById(R.id.ivLeft), 
				R.drawable.ic_small_back, 
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AnimationController.setAnimationClick(v);
						dismiss();
					}
				}, 
				(TextView) dialog.findViewById(R.id.tvTitle),
				getString(R.string.settings));

		ivSound = (ImageView) dialog.findViewById(R.id.ivSound);
		ivVibrate = (ImageView) dialog.findViewById(R.id.ivVibrate);
		ivLight = (ImageView) dialog.findViewById(R.id.ivLight);
		ivFullScreen = (ImageView) dialog.findViewById(R.id.ivFullScreen);
		
		// The favorite color and reset icons get a fixed gray tint, while the four check icons
		// below use ColorController's two-argument form.
		ColorController.setTintColor(activity, (ImageView) dialog.findViewById(R.id.ivFavoriteColor), R.color.grayd);
		
		ColorController.setTintColor(activity, (ImageView) dialog.findViewById(R.id.ivResetDefault), R.color.grayd);
		
		ColorController.setTintColor(activity, ivSound);
		ColorController.setTintColor(activity, ivVibrate);
		ColorController.setTintColor(activity, ivLight);
		ColorController.setTintColor(activity, ivFullScreen);
		
		// All six rows share onClick, which tells them apart by view id.
		dialog.findViewById(R.id.rlFavoriteColor).setOnClickListener(this);
		dialog.findViewById(R.id.rlSound).setOnClickListener(this);
		dialog.findViewById(R.id.rlVibrate).setOnClickListener(this);
		dialog.findViewById(R.id.rlLight).setOnClickListener(this);
		dialog.findViewById(R.id.rlFullScreen).setOnClickListener(this);
		dialog.findViewById(R.id.rlResetDefault).setOnClickListener(this);
		
		// Draws the starting state from stored values before any change is made.
		updateUI();
	}
	
	private void updateUI() {
		// An icon shows as checked only when its stored value is exactly 1. The defaults are 1 for
		// sound, vibrate and light and 0 for full screen, so with nothing stored the first three
		// show checked and full screen unchecked.
		ivSound.setImageResource(DataController.getData(activity, KEY.settingSound, 1) == 1 ? R.drawable.ic_small_check_checked : R.drawable.ic_small_check_uncheck);
		ivVibrate.setImageResource(DataController.getData(activity, KEY.settingVibrate, 1) == 1 ? R.drawable.ic_small_check_checked : R.drawable.ic_small_check_uncheck);
		ivLight.setImageResource(DataController.getData(activity, KEY.settingLight, 1) == 1 ? R.drawable.ic_small_check_checked : R.drawable.ic_small_check_uncheck);
		ivFullScreen.setImageResource(DataController.getData(activity, KEY.settingFullScreen, 0) == 1 ? R.drawable.ic_small_check_checked : R.drawable.ic_small_check_uncheck);
	}
	
	/**
	 * color is the color number as text, and the other four values are "0" or "1". isRestart
	 * relaunches the app after a successful reply, and isReset selects the reset request instead
	 * of the update.
	 */
	private void updateSetting(final String color, final String sound, final String vibrate, final String light, final String fullScreen, final boolean isRestart, final boolean isReset) {
		// With no connection only a toast is shown: no thread starts and nothing stored changes.
		if (NetworkUtils.isInternetConnected(activity)) {
			// The request runs off the main thread, since Android rejects network I/O on the main
			// thread.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// Form-style body, for example color "3" with the other values "0","1","1","0"
					// gives
					// KEY.settingColor=3&KEY.settingSound=0&KEY.settingVibrate=1&KEY.settingLight=1&KEY.settingFullScreen=0,
					// using each key's string.
					String data = KEY.settingColor + "=" + color;
					data += "&" + KEY.settingSound + "=" + sound;
					data += "&" + KEY.settingVibrate + "=" + vibrate;
					data += "&" + KEY.settingLight + "=" + light;
					data += "&" + KEY.settingFullScreen + "=" + fullScreen;
					
					// A reset posts no body, so the five values passed in have no effect on that
					// request; the server reply decides the stored values.
					// Each request keeps its own reply, read in its UI runnable below.
					final JSONObject jsonObject;
					if (isReset) {
						jsonObject = APIConnector.post(activity, API.settingsReset, null);
					} else {
						jsonObject = APIConnector.post(activity, API.settingsUpdate, data);
					}
					
					// Storage, views and toasts are handled back on the UI thread.
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// A null reply means the server could not be reached; a reply whose
							// status is not success has its own message shown instead.
							if (jsonObject != null) {
								if (JSONUtils.isStatusSuccess(jsonObject)) {
									try {
										// The values are saved one by one from the reply's setting
										// object. If a later key is missing, getInt throws after
										// the earlier keys are already saved, AppSettings is left
										// unchanged and neither a restart nor a redraw happens.
										JSONObject jsonObjectSetting = jsonObject.getJSONObject(KEY.setting);
										DataController.saveData(activity, KEY.settingColor, jsonObjectSetting.getInt(KEY.settingColor));
										DataController.saveData(activity, KEY.settingSound, jsonObjectSetting.getInt(KEY.settingSound));
										DataController.saveData(activity, KEY.settingVibrate, jsonObjectSetting.getInt(KEY.settingVibrate));
										DataController.saveData(activity, KEY.settingLight, jsonObjectSetting.getInt(KEY.settingLight));
										DataController.saveData(activity, KEY.settingFullScreen, jsonObjectSetting.getInt(KEY.settingFullScreen));
										
										// AppSettings keeps its own copy of the color and the
										// full-screen flag, kept in step with the values just
										// stored.
										AppSettings.saveAppColor(activity, jsonObjectSetting.getInt(KEY.settingColor));
										AppSettings.saveFullScreen(activity, jsonObjectSetting.getInt(KEY.settingFullScreen) == 1);
										
										if (isRestart) {
											// Relaunch the app so the new color / full screen setting takes effect
											activity.finish();

											// Relaunches the package's own launch activity after
											// finishing the current one.
											Intent i = activity.getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
											i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
											activity.startActivity(i);
										} else {
											// Without a restart only the check icons need to
											// reflect the new values.
											updateUI();
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
									
								} else {
									ToastController.toastJSONMessage(activity, jsonObject);
								}
							} else {
								ToastController.toastCannotConnectToServer(activity);
							}
						}
					});
				}
			}).start();
		} else {
			ToastController.toastNoInternet(activity);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Every row tap plays the click animation before its action runs.
		AnimationController.setAnimationClick(v);
		
		if (v.getId() == R.id.rlFavoriteColor) {
			// Only a picked color that differs from the current AppSettings color asks for
			// confirmation; the same color or a cancel does nothing.
			ActionSheetColorPicker actionSheetColorPicker = new ActionSheetColorPicker(activity);
			actionSheetColorPicker.setOnColorPickedListener(new ActionSheetColorPicker.OnColorPickedListener() {
				
				@Override
				public void onPickSuccess(final int color) {
					if (color != AppSettings.getAppColor(activity)) {
						ActionSheet actionSheet = new ActionSheet(activity);
						actionSheet.setMessage(getString(R.string.confirmRestart));
						
						actionSheet.addAction(getString(android.R.string.ok), new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// The other four values are sent exactly as stored; true makes the
								// app restart once the reply is applied.
								updateSetting("" + color,
										""+DataController.getData(activity, KEY.settingSound, 1), 
										""+DataController.getData(activity, KEY.settingVibrate, 1), 
										""+DataController.getData(activity, KEY.settingLight, 1),
										""+DataController.getData(activity, KEY.settingFullScreen, 0), true, false);
							}
						});
						
						actionSheet.show();
					}
				}
				
				@Override
				public void onPickCancel(int color) {
					
				}
			});
			
			actionSheetColorPicker.show();
		} else if (v.getId() == R.id.rlSound) {
			// Flips only sound: a stored 1 sends "0", and any other value sends "1". The color
			// falls back to AppSettings.defaultColor when none is stored.
			updateSetting(""+DataController.getData(activity, KEY.settingColor, AppSettings.defaultColor),
					DataController.getData(activity, KEY.settingSound, 1) == 1 ? "0" : "1", 
					""+DataController.getData(activity, KEY.settingVibrate, 1), 
					""+DataController.getData(activity, KEY.settingLight, 1), 
					""+DataController.getData(activity, KEY.settingFullScreen, 0), false, false);
		} else if (v.getId() == R.id.rlVibrate) {
			// Same pattern as sound, flipping only vibrate.
			updateSetting(""+DataController.getData(activity, KEY.settingColor, AppSettings.defaultColor),
					""+DataController.getData(activity, KEY.settingSound, 1), 
					DataController.getData(activity, KEY.settingVibrate, 1) == 1 ? "0" : "1", 
					""+DataController.getData(activity, KEY.settingLight, 1), 
					""+DataController.getData(activity, KEY.settingFullScreen, 0), false, false);
		} else if (v.getId() == R.id.rlLight) {
			// Same pattern, flipping only light.
			updateSetting(""+DataController.getData(activity, KEY.settingColor, AppSettings.defaultColor),
					""+DataController.getData(activity, KEY.settingSound, 1), 
					""+DataController.getData(activity, KEY.settingVibrate, 1), 
					DataController.getData(activity, KEY.settingLight, 1) == 1 ? "0" : "1", 
					""+DataController.getData(activity, KEY.settingFullScreen, 0), false, false);
		} else if (v.getId() == R.id.rlFullScreen) {
			// Full screen asks first because applying it restarts the app.
			ActionSheet actionSheet = new ActionSheet(activity);
			actionSheet.setMessage(getString(R.string.confirmRestart));
			
			actionSheet.addAction(getString(android.R.string.ok), new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					updateSetting(""+DataController.getData(activity, KEY.settingColor, AppSettings.defaultColor), 
							""+DataController.getData(activity, KEY.settingSound, 1), 
							""+DataController.getData(activity, KEY.settingVibrate, 1), 
							""+DataController.getData(activity, KEY.settingLight, 1), 
							DataController.getData(activity, KEY.settingFullScreen, 0) == 1 ? "0" : "1", true, false);
				}
			});
			
			actionSheet.show();
		} else if (v.getId() == R.id.rlResetDefault) {
			// Reset also asks first; with isReset true the reply decides all five values, and the
			// app restarts.
			ActionSheet actionSheetRS = new ActionSheet(activity);
			actionSheetRS.setMessage(getString(R.string.confirmRestart));
			
			actionSheetRS.addAction(getString(android.R.string.ok), new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					updateSetting(""+DataController.getData(activity, KEY.settingColor, AppSettings.defaultColor), 
							""+DataController.getData(activity, KEY.settingSound, 1), 
							""+DataController.getData(activity, KEY.settingVibrate, 1), 
							""+DataController.getData(activity, KEY.settingLight, 1), 
							DataController.getData(activity, KEY.settingFullScreen, 0) == 1 ? "0" : "1", true, true);
				}
			});
			
			actionSheetRS.show();
		}
	}
	
	/**
	 * The banner is made visible once an ad loads. Because this runs on every onResume, each
	 * resume sets a new listener and requests another ad.
	 */
	private void initAdmob() {
		adView = (AdView) getDialog().findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onResume() {
		// initAdmob assigns adView, so the null check below only matters if the lookup finds no
		// view.
		initAdmob();
		
		if (adView != null) {
			adView.resume();
		}
		
		super.onResume();
	}

	@Override
	public void onPause() {
		// The banner is paused with the fragment.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed with the fragment.
		if (adView != null) {
		    adView.destroy();
		}
		super.onDestroy();
	}
}
