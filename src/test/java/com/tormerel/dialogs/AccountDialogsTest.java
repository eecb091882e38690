/*
 * Drives the login and user-settings dialogs against an AppServer run in the same process; setUp
 * starts it and points the API at it before MainActivity is built, and tearDown stops it. The
 * dialogs send on their own threads, so tests tap through helpers that idle the main looper. They
 * then poll with await until a dialog closes, a toast appears or a checkbox flips. The login
 * listener writes the access token into the token field, and saved() joins the five stored
 * settings into one string so a whole state compares at once. Accounts are first created on the
 * server through APIConnector directly.
 */
package com.tormerel.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatia.cleaner.MainActivity;
import com.bellatia.cleaner.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.tormerel.connector.API;
import com.tormerel.connector.APIConnector;
import com.tormerel.connector.KEY;
import com.tormerel.controller.DataController;
import com.tormerel.server.AppServer;
import com.tormerel.settings.AppSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {

	/**
	 * Started anew in each setUp, so accounts created by one test are not seen by another.
	 */
	private AppServer server;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * Set only by DialogLogin's listener; it stays null until a sign-in or sign-up completes,
	 * which some tests assert.
	 */
	private String token;

	@Before
	public void setUp() {
		server = AppServer.start();
		// Done before the activity is built, so everything the activity and its dialogs send
		// reaches this server.
		server.pointApiAtThis();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The dialogs send on their own threads and post back to the main looper.
	private static void await(Callable<Boolean> check) throws Exception {
		// Polls for at most 10 s of wall time. It runs posted main-thread work before each check
		// and sleeps 5 ms between rounds, then fails the test on timeout.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
			idle();
			if (check.call())
				return;
		}
		fail("timed out");
	}

	private static void awaitToast(String text) throws Exception {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		// Resetting toasts makes a later awaitToast with the same text wait for a new toast
		// instead of matching this one.
		ShadowToast.reset();
	}

	private static <T extends View> T view(DialogFragment fragment, int id) {
		// The cast is unchecked: the caller's target type picks the view class, and a mismatch
		// fails with ClassCastException where the result is used.
		return (T) fragment.getDialog().findViewById(id);
	}

	private static void tap(DialogFragment fragment, int id) {
		view(fragment, id).performClick();
		// Idling after the click runs whatever the click posted to the main looper.
		idle();
	}

	private DialogLogin showLogin(String email, String password) {
		// The logo resource is checked again after recreation; the listener is the only place
		// token is set.
		DialogLogin login = new DialogLogin(R.drawable.ic_launcher, accessToken -> token = accessToken);
		// The tag "login" is what the recreation and removal checks look up.
		login.show(activity.getSupportFragmentManager(), "login");
		idle();
		((EditText) view(login, R.id.etEmail)).setText(email);
		((EditText) view(login, R.id.etPassword)).setText(password);
		return login;
	}

	private static boolean sending(DialogLogin login) {
		// The pull-to-refresh spinner is read as the sign that a request is in flight.
		return ((SwipeRefreshLayout) view(login, R.id.pullToRefresh)).isRefreshing();
	}

	private void signUpOnServer(String email) {
		// A blocking post straight to the server; the password pw and name Al are what later
		// sign-ins and asserts use.
		APIConnector.post(activity, API.userSignUp, "userEmail=" + email + "&userPassword=pw&userName=Al");
	}

	private void signIn(String email) throws Exception {
		DialogLogin login = showLogin(email, "pw");
		tap(login, R.id.btSignIn);
		// The dialog is gone once sign-in succeeds.
		await(() -> login.getDialog() == null);
	}

	// The five settings kept in DataController: colour, sound, vibrate, light, full screen.
	private String saved() {
		String s = "";
		for (String key : new String[] {KEY.settingColor, KEY.settingSound, KEY.settingVibrate, KEY.settingLight, KEY.settingFullScreen})
			s += DataController.getData(activity, key, -1) + " ";
		// For example, "-15654349 0 1 0 1" is colour -15654349, sound off, vibrate on, light off
		// and full screen on.
		return s.trim();
	}

	@Test
	public void signUpShowsNameRowThenSendsAndSignsInWithSameFields() throws Exception {
		// Values that a form body would split or alter unless encoded.
		DialogLogin login = showLogin("ann+cleaner@example.com", "p&ss=1%");
		View rlName = view(login, R.id.rlName);
		tap(login, R.id.btSignUp);
		// The first sign-up tap only reveals the name row and sends nothing.
		assertEquals(View.VISIBLE, rlName.getVisibility());
		// Sign in while the name row shows only hides it again.
		tap(login, R.id.btSignIn);
		assertEquals(View.GONE, rlName.getVisibility());
		assertFalse(sending(login));

		// The name row was hidden again, so this tap only shows it; the tap after the name is
		// typed sends.
		tap(login, R.id.btSignUp);
		((EditText) view(login, R.id.etName)).setText("Ann & Bo");
		tap(login, R.id.btSignUp);
		await(() -> login.getDialog() == null);
		// The token handed to the listener is the one stored under KEY.accessToken.
		assertEquals(token, DataController.getData(activity, KEY.accessToken, ""));
		assertEquals("Ann & Bo", DataController.getData(activity, KEY.userName, ""));
		// The name and email are stored exactly as typed, so '+', '&', '=' and '%' survived the
		// request body.
		assertEquals("ann+cleaner@example.com", DataController.getData(activity, KEY.userEmail, ""));
	}

	@Test
	public void loginRecreatedByFrameworkKeepsLogoAndSignsIn() throws Exception {
		// The account is created first, so the dialog's sign-in has something to match.
		signUpOnServer("jo@example.com");
		showLogin("jo@example.com", "pw");
		// Recreation destroys the dialog, and the fragment manager rebuilds it under its tag
		// without calling the two-argument constructor.
		controller.recreate();
		activity = controller.get();
		idle();
		DialogLogin login = (DialogLogin) activity.getSupportFragmentManager().findFragmentByTag("login");
		// The logo given to the constructor still shows after the framework rebuilt the fragment.
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) view(login, R.id.ivLogo)).getDrawable()).getCreatedFromResId());
		((EditText) view(login, R.id.etEmail)).setText("jo@example.com");
		((EditText) view(login, R.id.etPassword)).setText("pw");
		tap(login, R.id.btSignIn);
		await(() -> login.getDialog() == null);
		assertEquals("jo@example.com", DataController.getData(activity, KEY.userEmail, ""));
	}

	@Test
	public void signInAnsweredAfterHostSavedItsStateStillCloses() throws Exception {
		signUpOnServer("ko@example.com");
		DialogLogin login = showLogin("ko@example.com", "pw");
		// The user has left the app: its state is saved when the reply comes.
		controller.pause().saveInstanceState(new Bundle()).stop();
		tap(login, R.id.btSignIn);
		// The token is awaited rather than the dialog, since the host is already stopped.
		await(() -> token != null);
		idle();
		assertEquals(token, DataController.getData(activity, KEY.accessToken, ""));
		// The reply coming after the host saved its state must still deliver the token and must
		// leave no dialog showing.
		assertFalse(login.getDialog() != null && login.getDialog().isShowing());
	}

	@Test
	public void signInSavesUserAndSettingsAppliesThemAndClosesWithToken() throws Exception {
		signUpOnServer("bo@example.com");
		// A direct sign-in gives the access token needed to store settings for this user on the
		// server.
		JSONObject reply = APIConnector.post(activity, API.userSignIn, "userEmail=bo@example.com&userPassword=pw");
		DataController.saveData(activity, KEY.accessToken, reply.getJSONObject(KEY.user).getString(KEY.accessToken));
		// -15654349 is the signed int form of 0xFF112233, the colour checked below.
		APIConnector.post(activity, API.settingsUpdate, "settingColor=-15654349&settingSound=0&settingVibrate=1&settingLight=0&settingFullScreen=1");

		signIn("bo@example.com");
		assertNotNull(token);
		assertEquals(token, DataController.getData(activity, KEY.accessToken, ""));
		assertEquals("Al", DataController.getData(activity, KEY.userName, ""));
		// Signing in through the dialog copied the server's settings into local storage.
		assertEquals("-15654349 0 1 0 1", saved());
		assertEquals(0xFF112233, AppSettings.getAppColor(activity));
		// The stored values are also in effect through AppSettings, not only saved.
		assertTrue(AppSettings.isFullScreen(activity));
		// The login fragment is removed, not just hidden.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("login"));
	}

	@Test
	public void refusedOrEmptyFormShowsWhyAndKeepsDialog() throws Exception {
		signUpOnServer("cy@example.com");
		DialogLogin login = showLogin("", "");
		EditText etEmail = view(login, R.id.etEmail), etPassword = view(login, R.id.etPassword), etName = view(login, R.id.etName);
		// The shake runs out on the next idle, so it is checked straight after the tap.
		view(login, R.id.btSignIn).performClick();
		// Empty email and password both shake, and nothing is sent.
		assertNotNull(etEmail.getAnimation());
		assertNotNull(etPassword.getAnimation());
		assertFalse(sending(login));
		idle();
		etEmail.setText("cy@example.com");
		etPassword.setText("pw");
		// With email and password filled in, the first sign-up tap only shows the name row; the
		// untreated second click, with no name, shakes only the name field.
		tap(login, R.id.btSignUp);
		view(login, R.id.btSignUp).performClick();
		assertNotNull(etName.getAnimation());
		assertNull(etEmail.getAnimation());
		assertFalse(sending(login));
		idle();

		etName.setText("Cy");
		tap(login, R.id.btSignUp);
		// The address already exists from signUpOnServer, so sign-up is refused with the server's
		// message.
		awaitToast("Email already exists");
		// Only hides the name row; the next tap sends the wrong password.
		tap(login, R.id.btSignIn);
		etPassword.setText("wrong");
		tap(login, R.id.btSignIn);
		awaitToast("Wrong email or password");
		// A refusal keeps the dialog open, delivers no token and leaves the spinner off.
		assertTrue(login.getDialog().isShowing());
		assertNull(token);
		assertFalse(sending(login));
	}

	@Test
	public void noNetworkOrNoServerShowsItsError() throws Exception {
		DialogLogin login = showLogin("di@example.com", "pw");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected network is caught before sending: the spinner never starts.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		tap(login, R.id.btSignIn);
		assertFalse(sending(login));
		awaitToast(activity.getString(R.string.errorNoInternet));
		// No active network at all gives the same error for sign-up.
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(login, R.id.btSignUp);
		((EditText) view(login, R.id.etName)).setText("Di");
		tap(login, R.id.btSignUp);
		awaitToast(activity.getString(R.string.errorNoInternet));

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Port 0 takes a free port, and closing the socket leaves nothing listening there, so
		// connections to it are refused.
		ServerSocket socket = new ServerSocket(0);
		// The API fields are static; both sign-up and sign-in are pointed at the closed port.
		API.userSignUp = API.userSignIn = "http://127.0.0.1:" + socket.getLocalPort() + "/";
		socket.close();
		tap(login, R.id.btSignUp);
		awaitToast(activity.getString(R.string.errorCannotConnectToServer));
		// The first sign-in tap hides the name row left open by sign-up; the second sends.
		tap(login, R.id.btSignIn);
		tap(login, R.id.btSignIn);
		awaitToast(activity.getString(R.string.errorCannotConnectToServer));
		assertTrue(login.getDialog().isShowing());
	}

	@Test
	public void accountIconsFillFieldsOnceGrantedAndLockTogglesPassword() throws Exception {
		// One device account whose name the icons copy into the fields.
		shadowOf(AccountManager.get(activity)).addAccount(new Account("eve.k@example.com", "com.example"));
		DialogLogin login = showLogin("", "");
		EditText etEmail = view(login, R.id.etEmail), etPassword = view(login, R.id.etPassword), etName = view(login, R.id.etName);
		tap(login, R.id.ivEmail);
		// Without GET_ACCOUNTS, the email icon asks for it with REQUEST_ACCOUNT_EMAIL and leaves
		// the field empty.
		assertEquals(DialogLogin.REQUEST_ACCOUNT_EMAIL, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals("", etEmail.getText().toString());

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
		// Once the permission is granted, the email icon fills the address; sign-up then shows the
		// name row, whose icon fills the name.
		tap(login, R.id.ivEmail);
		tap(login, R.id.btSignUp);
		tap(login, R.id.ivName);
		assertEquals("eve.k@example.com", etEmail.getText().toString());
		// The name is the part of the address before '@'.
		assertEquals("eve.k", etName.getText().toString());

		assertTrue(etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
		// Each tap on the lock switches between masked and plain text.
		tap(login, R.id.ivPassword);
		assertFalse(etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
		tap(login, R.id.ivPassword);
		assertTrue(etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
	}

	private DialogUserSettings showSettings() {
		DialogUserSettings settings = new DialogUserSettings();
		settings.show(activity.getSupportFragmentManager(), "settings");
		idle();
		return settings;
	}

	private static boolean checked(DialogFragment settings, int id) {
		ImageView iv = view(settings, id);
		// The checked state is read from the resource the checkbox drawable was built from.
		return shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.ic_small_check_checked;
	}

	// The rows of the latest action sheet: the message first, OK just above the closing cancel row.
	private static ViewGroup sheetRows() {
		return (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llAction);
	}

	private static String sheetMessage() {
		return ((TextView) sheetRows().getChildAt(0).findViewById(R.id.tv)).getText().toString();
	}

	private static void tapSheetOk() {
		ViewGroup rows = sheetRows();
		// OK is the second to last row, because the last one is the closing cancel row.
		rows.getChildAt(rows.getChildCount() - 2).performClick();
		idle();
	}

	@Test
	public void toggleSettingsFlipOnServerAndCheckboxFollows() throws Exception {
		signUpOnServer("fa@example.com");
		signIn("fa@example.com");
		DialogUserSettings settings = showSettings();
		// A newly created account starts with sound on.
		assertTrue(checked(settings, R.id.ivSound));

		// Each tap sends the flipped value, and the checkbox changes only when the server answers,
		// so each change is awaited.
		tap(settings, R.id.rlSound);
		await(() -> !checked(settings, R.id.ivSound));
		tap(settings, R.id.rlVibrate);
		await(() -> !checked(settings, R.id.ivVibrate));
		tap(settings, R.id.rlLight);
		await(() -> !checked(settings, R.id.ivLight));
		tap(settings, R.id.rlSound);
		await(() -> checked(settings, R.id.ivSound));
		// Sound off and back on ends at 1, vibrate and light end at 0, and colour and full screen
		// are untouched.
		assertEquals(AppSettings.defaultColor + " 1 0 0 0", saved());
		// A fresh sign-in reply shows the server kept light at 0 too.
		JSONObject reply = APIConnector.post(activity, API.userSignIn, "userEmail=fa@example.com&userPassword=pw");
		assertEquals(0, reply.getJSONObject(KEY.setting).getInt(KEY.settingLight));
		// Toggles take effect without restarting the activity.
		assertFalse(activity.isFinishing());
	}

	/**
	 * Checks the restart confirmation, confirms it, waits for the activity to finish and relaunch
	 * MainActivity, then compares storage with expectSaved. Its first token is the colour and its
	 * last the full screen flag. A new activity is built at the end because the old one is
	 * finishing.
	 */
	private void confirmAndAwaitRestart(String expectSaved) throws Exception {
		assertEquals(activity.getString(R.string.confirmRestart), sheetMessage());
		assertFalse(activity.isFinishing());
		tapSheetOk();
		await(() -> activity.isFinishing());
		assertEquals(expectSaved, saved());
		assertEquals(expectSaved.split(" ")[0], "" + AppSettings.getAppColor(activity));
		assertEquals(expectSaved.endsWith("1"), AppSettings.isFullScreen(activity));
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void restartSettingsAskFirstThenSaveServerAnswerAndRestart() throws Exception {
		signUpOnServer("gi@example.com");
		signIn("gi@example.com");
		// Full screen needs a restart, so the sheet asks first.
		tap(showSettings(), R.id.rlFullScreen);
		confirmAndAwaitRestart(AppSettings.defaultColor + " 1 1 1 1");

		// The current colour asks nothing; another one asks, then is sent.
		tap(showSettings(), R.id.rlFavoriteColor);
		// Confirming the colour sheet with the current colour opens no restart confirmation.
		int shown = ShadowDialog.getShownDialogs().size();
		tapSheetOk();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		tap(showSettings(), R.id.rlFavoriteColor);
		ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker);
		picker.setColor(0xFF336699);
		// The expected colour is the one the picker reports back, not the literal passed to
		// setColor.
		int color = picker.getColor();
		tapSheetOk();
		confirmAndAwaitRestart(color + " 1 1 1 1");

		tap(showSettings(), R.id.rlResetDefault);
		// Reset restores the defaults, in which full screen is off.
		confirmAndAwaitRestart(AppSettings.defaultColor + " 1 1 1 0");
	}

	@Test
	public void failedOrUnsentAnswerShowsWhyAndChangesNothing() throws Exception {
		signUpOnServer("ha@example.com");
		signIn("ha@example.com");
		// With this token the server refuses each request with "Not signed in".
		DataController.saveData(activity, KEY.accessToken, "expired");
		DialogUserSettings settings = showSettings();
		tap(settings, R.id.rlSound);
		awaitToast("Not signed in");
		tap(settings, R.id.rlResetDefault);
		tapSheetOk();
		awaitToast("Not signed in");

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		tap(settings, R.id.rlLight);
		awaitToast(activity.getString(R.string.errorNoInternet));
		// None of the failures changed a checkbox, the stored settings or the activity; "1 1 1 0"
		// are the values left by sign-in.
		assertTrue(checked(settings, R.id.ivSound));
		assertTrue(checked(settings, R.id.ivLight));
		assertEquals(AppSettings.defaultColor + " 1 1 1 0", saved());
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
