/*
 * Shows a dialog that cannot be cancelled, in which a user signs in or registers. The entered
 * email, password and, for sign-up, name are posted as form data from a background thread, and the
 * reply is handled back on the UI thread. All clicks go through onClick, which first toggles the
 * name row, then checks the fields and connectivity before it calls signIn or signUp. A successful
 * sign-up calls signIn straight away with the same field values. The email and name fields can be
 * filled from device accounts, once the accounts permission is held. A banner ad is loaded on each
 * resume and is paused and destroyed with the fragment.
 */
package com.tormerel.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerel.R;
import com.tormerel.connector.API;
import com.tormerel.connector.APIConnector;
import com.tormerel.connector.KEY;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.ColorController;
import com.tormerel.controller.DataController;
import com.tormerel.controller.ToastController;
import com.tormerel.settings.AppSettings;
import com.tormerel.utils.DialogUtils;
import com.tormerel.utils.JSONUtils;
import com.tormerel.utils.NetworkUtils;
import com.tormerel.utils.TextUtils;
import com.tormerel.views.pulltorefresh.PullToRefreshView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogLogin extends DialogFragment implements View.OnClickListener{

	/**
	 * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to
	 * choose which field to fill. The two values must stay different, or a grant would fill the
	 * wrong field.
	 */
	public static int REQUEST_ACCOUNT_EMAIL = 100;
	public static int REQUEST_ACCOUNT_NICKNAME = 200;
	/**
	 * A single permission is asked for both the email field and the name field; only the request
	 * code tells the two requests apart.
	 */
	private String[] PERMISSIONS_ACCOUNT = {Manifest.permission.GET_ACCOUNTS};

    /**
     * Set in onAttach and used from then on as the context for views, toasts and storage, and to
     * post network results back to the UI thread.
     */
    private Activity activity;
	
	private Dialog dialog;
	private PullToRefreshView pullToRefreshView;
	private RelativeLayout rlName;
	/**
	 * Static so that setEmail and setNickname can reach the fields of the most recently built
	 * dialog; each call of initUI replaces them, and onDestroy lets them go.
	 */
	private static EditText etEmail, etName;
	private ImageView ivLogo;
	private ImageView ivName, ivEmail, ivPassword;
	private EditText etPassword;
	private AdView adView;
	
	/**
	 * Drawable resource id shown in ivLogo. It is written to the saved state under the key "logo"
	 * and read back in onCreateDialog.
	 */
	private int logo;
	private OnLoginListener onLoginListener;
	
    /**
     * Called on the UI thread after a successful sign-in, once every profile and settings value
     * has been stored.
     */
    public interface OnLoginListener
    {
        public void onLoginSuccessfull(String accessToken);
    }
	
	/**
	 * For the framework, which recreates the dialog after a rotation or a restore: the logo comes
	 * back from the saved state, the listener does not.
	 */
	public DialogLogin()
	{
	}

	public DialogLogin(int logo, OnLoginListener onLoginListener)
	{
		this.logo = logo;
        this.onLoginListener = onLoginListener;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This key must match the one read in onCreateDialog, or a recreated dialog shows no logo.
		outState.putInt("logo", logo);
	}

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// When the framework recreates the dialog, the bundle is non-null and the logo from the
		// earlier instance replaces the field's default of zero.
		if (savedInstanceState != null)
			logo = savedInstanceState.getInt("logo");
        dialog = DialogUtils.getNewDialog(activity);
		dialog.setContentView(R.layout.dialog_login);

        // Neither the back key nor a touch outside closes the dialog, so the only path that closes
        // it is the dismiss after a successful sign-in.
        setCancelable(false);
		dialog.show();	
		// Every lookup in initUI depends on the layout set just above, so this call has to come
		// after setContentView.
		initUI();
		return dialog;
	}
	
	private void initUI()
	{
		pullToRefreshView = (PullToRefreshView) dialog.findViewById(R.id.pullToRefresh);
		// Pulling is turned off. The view only serves as a loading indicator, which signIn and
		// signUp switch on and off.
		pullToRefreshView.setEnabled(false);
		rlName = (RelativeLayout) dialog.findViewById(R.id.rlName);
		etEmail = (EditText) dialog.findViewById(R.id.etEmail);
		etPassword = (EditText) dialog.findViewById(R.id.etPassword);
		etName = (EditText) dialog.findViewById(R.id.etName);
		ivLogo = (ImageView) dialog.findViewById(R.id.ivLogo);
		ivEmail = (ImageView) dialog.findViewById(R.id.ivEmail);
		ivPassword = (ImageView) dialog.findViewById(R.id.ivPassword);
		ivName = (ImageView) dialog.findViewById(R.id.ivName);
		ivLogo.setImageResource(logo);
		
		dialog.findViewById(R.id.btSignIn).setOnClickListener(this);
		dialog.findViewById(R.id.btSignUp).setOnClickListener(this);
		ivEmail.setOnClickListener(this);
		ivPassword.setOnClickListener(this);
		ivName.setOnClickListener(this);
		
		ColorController.setBackgroundColor(activity, dialog.findViewById(R.id.rlParent));
		ColorController.setHintColor(activity, etEmail);
		ColorController.setHintColor(activity, etPassword);
		ColorController.setHintColor(activity, etName);
		ColorController.setTintColorGray(activity, ivEmail);
		ColorController.setTintColorGray(activity, ivPassword);
		ColorController.setTintColorGray(activity, ivName);
		ColorController.setBackgroundColor(activity, dialog.findViewById(R.id.v));
		ColorController.setColorButton(activity, (Button)dialog.findViewById(R.id.btSignIn));
		ColorController.setColorButton(activity, (Button)dialog.findViewById(R.id.btSignUp));
	}
	
	/**
	 * Stores each user and settings value from the reply one at a time. If any key is missing, a
	 * JSONException shows the general error toast and the dialog stays open, but the values saved
	 * before that key stay saved.
	 */
	private void signIn()
	{
		pullToRefreshView.setRefreshing(true);
		// The network call runs off the main thread; the field text is read inside this thread,
		// after the click, so edits made in between are included. Each value is form encoded.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String data = KEY.userEmail + "=" + Uri.encode(etEmail.getText().toString());
				data += "&" + KEY.userPassword + "=" + Uri.encode(etPassword.getText().toString());
				// A null reply leads to the cannot-connect toast below. A non-null reply with a
				// failure status shows the server's message instead.
				final JSONObject jsonObject = APIConnector.post(activity, API.userSignIn, data);
				
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// The indicator is switched off first, so it stops for every outcome:
						// success, a server error, or no connection.
						pullToRefreshView.setRefreshing(false);
						if (jsonObject != null)
						{
							if (JSONUtils.isStatusSuccess(jsonObject))
							{
								try {
									JSONObject user = jsonObject.getJSONObject(KEY.user);
									DataController.saveData(activity, KEY.accessToken, user.getString(KEY.accessToken));
									DataController.saveData(activity, KEY.userId, user.getString(KEY.userId));
									DataController.saveData(activity, KEY.userEmail, user.getString(KEY.userEmail));
									DataController.saveData(activity, KEY.userName, user.getString(KEY.userName));
									DataController.saveData(activity, KEY.userAvatar, user.getString(KEY.userAvatar));
                                    DataController.saveData(activity, KEY.userGender, user.getString(KEY.userGender));
                                    DataController.saveData(activity, KEY.userBirthday, user.getString(KEY.userBirthday));
                                    DataController.saveData(activity, KEY.userLocation, user.getString(KEY.userLocation));
                                    DataController.saveData(activity, KEY.userQuote, user.getString(KEY.userQuote));
									
									// The settings are stored as integers. Colour and full screen
									// are also applied through AppSettings, and full screen counts
									// as on only when the value is exactly 1, so a value of 2
									// turns it off.
									JSONObject settings = jsonObject.getJSONObject(KEY.setting);
									DataController.saveData(activity, KEY.settingColor, settings.getInt(KEY.settingColor));
									DataController.saveData(activity, KEY.settingSound, settings.getInt(KEY.settingSound));
									DataController.saveData(activity, KEY.settingVibrate, settings.getInt(KEY.settingVibrate));
									DataController.saveData(activity, KEY.settingLight, settings.getInt(KEY.settingLight));
									DataController.saveData(activity, KEY.settingFullScreen, settings.getInt(KEY.settingFullScreen));
									
									AppSettings.saveAppColor(activity, settings.getInt(KEY.settingColor));
									AppSettings.saveFullScreen(activity, settings.getInt(KEY.settingFullScreen) == 1);
									
									// The listener is called before the dialog is dismissed, with
									// the same token that was just saved. A dialog recreated by the
									// framework has no listener. The reply may come after the host
									// has saved its state, so the dismiss allows the state loss.
									if (onLoginListener != null)
										onLoginListener.onLoginSuccessfull(user.getString(KEY.accessToken));
                                    dismissAllowingStateLoss();
								} catch (JSONException e) {
									e.printStackTrace();
                                    ToastController.toastErrorGeneral(activity);
								}
							}
							else
							{
                                ToastController.toastJSONMessage(activity, jsonObject);
							}
						}
						else
						{
                            ToastController.toastCannotConnectToServer(activity);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * Sends the name along with the email and password. A successful reply stores nothing here;
	 * signIn then reads the fields again and makes a second request, which performs the actual
	 * login.
	 */
	private void signUp()
	{
		pullToRefreshView.setRefreshing(true);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String data = KEY.userEmail + "=" + Uri.encode(etEmail.getText().toString());
				data += "&" + KEY.userPassword + "=" + Uri.encode(etPassword.getText().toString());
				data += "&" + KEY.userName + "=" + Uri.encode(etName.getText().toString());
				final JSONObject jsonObject = APIConnector.post(activity, API.userSignUp, data);
				
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						pullToRefreshView.setRefreshing(false);
						if (jsonObject != null)
						{
							if (JSONUtils.isStatusSuccess(jsonObject))
							{
								signIn();
							}
							else
							{
                                // A failure shows the message through toastShort, while signIn
                                // uses toastJSONMessage for the same case.
                                ToastController.toastShort(activity, JSONUtils.getMessage(jsonObject));
							}
						}
						else
						{
                            ToastController.toastCannotConnectToServer(activity);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Each button works in two steps. If the name row does not match the button's mode, the first
	 * press only shows or hides that row. A later press validates the fields and sends the
	 * request. Every empty field shakes, so several can shake at once.
	 */
	@Override
	public void onClick(View v) {
		AnimationController.setAnimationClick(v);
		if (v.getId() == R.id.btSignIn)
		{
			if (rlName.getVisibility() == View.VISIBLE)
			{
				// The password field's background changes together with the visibility of the name
				// row, so both must be kept in step when either one changes.
				etPassword.setBackgroundResource(R.drawable.bg_edittext_white);
				AnimationController.startAnimation(activity, rlName, R.anim.zoom_exit);
				rlName.setVisibility(View.GONE);
			}
			else if (!TextUtils.isStringNull(etEmail) && !TextUtils.isStringNull(etPassword))
			{
				if (NetworkUtils.isInternetConnected(activity))
				{
					signIn();
				}
				else
				{
                    ToastController.toastNoInternet(activity);
				}
			}
			else
			{
				if (TextUtils.isStringNull(etEmail))
				{
					AnimationController.startAnimation(activity, etEmail, R.anim.shake);
				}
				if (TextUtils.isStringNull(etPassword))
				{
					AnimationController.startAnimation(activity, etPassword, R.anim.shake);
				}
			}
		}
		else if (v.getId() == R.id.btSignUp)
		{
			if (rlName.getVisibility() == View.GONE)
			{
				etPassword.setBackgroundResource(R.drawable.bg_edittext_normal);
				rlName.setVisibility(View.VISIBLE);
				AnimationController.startAnimation(activity, rlName, R.anim.zoom_enter);
			}
			else if (!TextUtils.isStringNull(etEmail) && !TextUtils.isStringNull(etPassword) && !TextUtils.isStringNull(etName))
			{
				if (NetworkUtils.isInternetConnected(activity))
				{
					signUp();
				}
				else
				{
                    ToastController.toastNoInternet(activity);
				}
			}
			else
			{
				if (TextUtils.isStringNull(etEmail))
				{
					AnimationController.startAnimation(activity, etEmail, R.anim.shake);
				}
				if (TextUtils.isStringNull(etPassword))
				{
					AnimationController.startAnimation(activity, etPassword, R.anim.shake);
				}
				if (TextUtils.isStringNull(etName))
				{
					AnimationController.startAnimation(activity, etName, R.anim.shake);
				}
			}
		}
		else if (v.getId() == R.id.ivEmail)
		{
			requestAccountPermission(REQUEST_ACCOUNT_EMAIL);
		}
		else if (v.getId() == R.id.ivPassword)
		{
			// TYPE_CLASS_TEXT (1) on its own means the password is visible, and adding
			// TYPE_TEXT_VARIATION_PASSWORD (128) gives 129, which masks it. The comparison is
			// exact, so any other input type, including one with extra flags, counts as masked and
			// the first tap makes the text visible.
			if (etPassword.getInputType() == InputType.TYPE_CLASS_TEXT)
			{
				etPassword.setInputType(InputType.TYPE_CLASS_TEXT+InputType.TYPE_TEXT_VARIATION_PASSWORD);
				ColorController.setTintColorGray(activity, ivPassword);
			}
			else
			{
				etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
				ColorController.setTintColor(activity, ivPassword);
			}
		}
		else if (v.getId() == R.id.ivName)
		{
			requestAccountPermission(REQUEST_ACCOUNT_NICKNAME);
		}
	}
	
	/**
	 * The field is filled only if the first result is a grant. An empty results array, as happens
	 * when the request is interrupted, leaves the field unchanged.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		if (requestCode == REQUEST_ACCOUNT_EMAIL)
		{
			if(grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				etEmail.setText(TextUtils.getEmail(activity));
		}
		else if (requestCode == REQUEST_ACCOUNT_NICKNAME)
		{
			if(grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				etName.setText(TextUtils.getDeviceOwner(activity));
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	/**
	 * Any request code other than REQUEST_ACCOUNT_EMAIL fills the name field with the device
	 * owner.
	 */
	private void requestAccountPermission(int requestCode)
	{
		// On API 23 and later the permission is checked first, and the field is filled at once if
		// it has already been granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED)
			{
				if (requestCode == REQUEST_ACCOUNT_EMAIL)
					etEmail.setText(TextUtils.getEmail(activity));
				else
					etName.setText(TextUtils.getDeviceOwner(activity));
			}
			else
			{
				// Because the request is made through ActivityCompat with the activity, the answer
				// goes to the activity's own onRequestPermissionsResult. From there the static
				// setEmail and setNickname can fill the fields.
				ActivityCompat.requestPermissions(activity, PERMISSIONS_ACCOUNT, requestCode);
			}
		}
		else
		{
			//Runtime permission isn't required below Android 6
			if (requestCode == REQUEST_ACCOUNT_EMAIL)
				etEmail.setText(TextUtils.getEmail(activity));
			else
				etName.setText(TextUtils.getDeviceOwner(activity));
		}
	}
	
	/**
	 * Does nothing unless a dialog has run initUI and has not been destroyed since; it writes to
	 * the last dialog's field.
	 */
	public static void setEmail(Activity activity)
	{
		if (etEmail != null)
			etEmail.setText(TextUtils.getEmail(activity));
	}
	
	/**
	 * Works the same way as setEmail, but for the name field, which it fills with the device
	 * owner.
	 */
	public static void setNickname(Activity activity)
	{
		if (etName != null)
			etName.setText(TextUtils.getDeviceOwner(activity));
	}
	
	/**
	 * The ad view comes from the shown dialog and stays hidden until onAdLoaded reveals it. A
	 * failed load leaves it hidden.
	 */
	private void initAdmob()
	{
		adView = (AdView) getDialog().findViewById(R.id.adView);
		adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
            }
        });
		adView.loadAd(new AdRequest.Builder().build());	
	}

	@Override
	public void onResume() {
		// initAdmob runs again on every resume, so a new ad request and listener are attached each
		// time. The ad view stays hidden until an ad has loaded.
		initAdmob();
		if (adView != null)
			adView.resume();
		super.onResume();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause and resumed in onResume after a new load has been
		// started.
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The ad view is released before the fragment is destroyed; it is not reused after this.
		if (adView != null)
			adView.destroy();
		// Both static fields are cleared even if a newer dialog has replaced them since, which
		// makes setEmail and setNickname do nothing for that newer dialog as well.
		etEmail = etName = null;
		super.onDestroy();
	}
}
