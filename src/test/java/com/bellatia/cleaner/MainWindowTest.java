/*
 * Robolectric tests of MainActivity's header, left drawer menu, dialogs, restarts and ads. Helpers
 * find dialog content by its text through ShadowDialog's latest dialog and tap it by clicking the
 * text's parent. They read drawer rows by building fresh views from the drawer's adapter, so a row
 * reflects the saved settings at the moment it is built. Changes that restart the app are checked
 * through the finishing flag and the next started intent.
 */
package com.bellatia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatia.cleaner.settings.CleanerSettings;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.tormerel.settings.AppSettings;
import com.tormerel.views.ActionSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MainActivity start() {
		// Idling after setup lets the launch's queued work run before a test looks at the window.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	// The drawer slides in draw passes, which the host does not run: draws the window frame by frame.
	private static DrawerLayout settle(MainActivity activity) {
		View window = activity.getWindow().getDecorView();
		// The bitmap is sized to the laid-out decor view. 40 rounds of 20 ms give the drawer 800
		// ms of looper time to finish sliding.
		Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			window.draw(canvas);
		}
		return (DrawerLayout) activity.findViewById(R.id.drawerLayout);
	}

	private static View row(MainActivity activity, int position) {
		ListView lvLeft = (ListView) activity.findViewById(R.id.lvLeft);
		// A null convertView makes the adapter build a new row, so its checkbox and texts show the
		// current settings rather than a recycled view's.
		return lvLeft.getAdapter().getView(position, null, lvLeft);
	}

	private static void clickRow(MainActivity activity, int position) {
		ListView lvLeft = (ListView) activity.findViewById(R.id.lvLeft);
		// The position doubles as the row id. The idle afterwards lets dialogs or restarts queued
		// by the click take place.
		lvLeft.performItemClick(row(activity, position), position, position);
		idle();
	}

	// The checkbox's image, or 0 when the row has none.
	private static int checkbox(MainActivity activity, int position) {
		ImageView iv = (ImageView) row(activity, position).findViewById(R.id.ivCheckboxItem);
		// getCreatedFromResId gives the drawable resource the image was loaded from, which can be
		// compared with R.drawable ids. A checkbox that is not visible counts as 0.
		return iv.getVisibility() == View.VISIBLE ? shadowOf(iv.getDrawable()).getCreatedFromResId() : 0;
	}

	// The text view in the given view tree that shows the given text.
	private static View find(View view, String text) {
		// Searches depth-first in child order and matches the whole text exactly. The first match
		// wins, and null means no such text is in the tree.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void tap(String text) {
		((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).getParent()).performClick();
		idle();
	}

	private static void touch(View view, float x, float y) {
		// All three events share one time and one point, so the view sees a press, a move of zero
		// distance and a release at the same spot.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	// Drags the colour wheel's pointer to the bottom of the ring; returns the picker.
	private static ColorPicker pickOnWheel() {
		ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker);
		// x is the picker's horizontal centre and y lies 40 px above its bottom edge.
		touch(picker, picker.getWidth() / 2, picker.getHeight() - 40);
		return picker;
	}

	private static void assertRestarted(MainActivity activity) {
		assertTrue(activity.isFinishing());
		// getNextStartedActivity takes the started intent off Robolectric's queue, so a later call
		// sees only intents started after this one.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void windowOpensWithHeaderDrawerAndRefresh() {
		// Clean-on-boot is saved first so that row 2 is expected checked. The colour saved next
		// must show as the header's background.
		CleanerSettings.vSaveCleanOnBoot(RuntimeEnvironment.getApplication(), true);
		AppSettings.saveAppColor(RuntimeEnvironment.getApplication(), 0xFF43A047);
		MainActivity activity = start();

		assertEquals(0xFF43A047, ((ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
		assertEquals("Storage Cleaner", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

		activity.findViewById(R.id.ivLeft).performClick();
		// ivLeft opens the left drawer; settle runs the slide so isDrawerOpen reflects where it
		// ends.
		assertTrue(settle(activity).isDrawerOpen(Gravity.LEFT));

		// ivRight starts a refresh that picks up the app added after launch. Late is expected at
		// adapter position 1.
		StartApp.addApp("com.example.late", "Late", 5000, 0);
		activity.findViewById(R.id.ivRight).performClick();
		idle();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertEquals("Late", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.app_name)).getText().toString());

		// There are twelve rows: positions 0, 4 and 8 are section titles shown in tvTitle, and the
		// rest are items shown in tvItem. In checks, 0 means no visible checkbox. Clean on boot is
		// checked from the saved option and Confirm exit from its default.
		String[] names = { "Storage Cleaner", "Clean on startup", "Clean on boot", "Exit after cleaned", "Interface settings",
				"Favourite colour", "Full screen", "Confirm exit", "More options", "More of our apps", "Share this app", "Feedback" };
		int[] checks = { 0, R.drawable.ic_small_check_uncheck, R.drawable.ic_small_check_checked, R.drawable.ic_small_check_uncheck, 0,
				0, R.drawable.ic_small_check_uncheck, R.drawable.ic_small_check_checked, 0, 0, 0, 0 };
		assertEquals(12, ((ListView) activity.findViewById(R.id.lvLeft)).getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View row = row(activity, i);
			TextView name = (TextView) row.findViewById(i == 0 || i == 4 || i == 8 ? R.id.tvTitle : R.id.tvItem);
			assertEquals(names[i], name.getText().toString());
			// The view holding each name must be visible, so no row is hidden.
			assertEquals(View.VISIBLE, ((View) name.getParent()).getVisibility());
			assertEquals(names[i], checks[i], checkbox(activity, i));
		}
	}

	@Test
	public void rowsFlipAndSaveTheirOption() {
		MainActivity activity = start();
		// Rows 1, 2, 3 and 7 are the four options. was holds each option's state before its click,
		// and the image must flip to the opposite one.
		int[] rows = { 1, 2, 3, 7 };
		boolean[] was = { false, false, false, true };
		for (int i = 0; i < rows.length; i++) {
			clickRow(activity, rows[i]);
			assertEquals(was[i] ? R.drawable.ic_small_check_uncheck : R.drawable.ic_small_check_checked, checkbox(activity, rows[i]));
		}
		// The flips must also be saved: the three cleaner options end on and Confirm exit ends
		// off.
		assertTrue(CleanerSettings.isCleanOnStartUp(activity));
		assertTrue(CleanerSettings.isCleanOnBoot(activity));
		assertTrue(CleanerSettings.isExitAfterClean(activity));
		assertFalse(AppSettings.isConfirmExit(activity));
	}

	@Test
	public void favouriteColourSavesAndRestarts() {
		MainActivity activity = start();
		clickRow(activity, 5);
		ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker);
		// With no colour saved, the wheel opens at the default colour.
		assertEquals(AppSettings.defaultColor, picker.getColor());
		tap("OK");
		// OK with an unchanged colour saves it but neither finishes nor starts another activity.
		assertEquals(AppSettings.defaultColor, AppSettings.getAppColor(activity));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		clickRow(activity, 5);
		picker = pickOnWheel();
		tap("OK");
		assertEquals(picker.getColor(), AppSettings.getAppColor(activity));
		// Checks that the drag really changed the colour, so the restart below follows a real
		// change.
		assertTrue(picker.getColor() != AppSettings.defaultColor);
		assertRestarted(activity);
	}

	@Test
	public void fullScreenAsksFlipsAndRestarts() {
		MainActivity activity = start();
		// Before the option is set, the window has no FLAG_FULLSCREEN.
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		clickRow(activity, 6);
		// Row 6 first shows a notice sheet; the option changes only after OK.
		assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The app restarts to apply this change.") != null);
		tap("OK");
		assertTrue(AppSettings.isFullScreen(activity));
		assertRestarted(activity);
		// A fresh activity applies the saved option to its window flags.
		MainActivity next = start();
		assertTrue((next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void moreAppsShareAndFeedbackStartTheirScreens() {
		MainActivity activity = start();
		clickRow(activity, 9);
		// Row 9 starts a view intent for the store search.
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:EXAMPLESTUDIO", store.getDataString());

		clickRow(activity, 10);
		// Rows 10 and 11 start an intent whose EXTRA_INTENT holds the share or mail intent; the
		// test reads that inner intent.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Try Storage Cleaner: https://play.google.com/store/apps/details?id=com.bellatia.cleaner",
				share.getStringExtra(Intent.EXTRA_TEXT));

		clickRow(activity, 11);
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(mail.getDataString().startsWith("mailto:"));
		assertEquals("Storage Cleaner", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private static void back(MainActivity activity) {
		// Calls onKeyUp directly with an up event for back, so the activity's own key handling
		// decides what happens.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void backClosesDrawerAsksAndExits() {
		MainActivity activity = start();
		activity.findViewById(R.id.ivLeft).performClick();
		assertTrue(settle(activity).isDrawerOpen(Gravity.LEFT));
		// While the drawer is open, back only closes it: no dialog appears and the activity does
		// not finish.
		back(activity);
		assertFalse(settle(activity).isDrawerOpen(Gravity.LEFT));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertFalse(activity.isFinishing());

		// With the drawer shut, back opens the exit dialog. Cancel closes it and the activity
		// stays.
		back(activity);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.tvCancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		back(activity);
		// OK finishes the activity and leaves the confirm option on.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
		assertTrue(activity.isFinishing());
		assertTrue(AppSettings.isConfirmExit(activity));

		activity = start();
		back(activity);
		exit = ShadowDialog.getLatestDialog();
		// The don't-show-again choice finishes the activity and switches the confirm option off.
		exit.findViewById(R.id.tvDontShowAgain).performClick();
		assertTrue(activity.isFinishing());
		assertFalse(AppSettings.isConfirmExit(activity));

		activity = start();
		back(activity);
		// With confirm off, back finishes at once. The latest dialog is still the earlier one, so
		// no new dialog was shown.
		assertSame(exit, ShadowDialog.getLatestDialog());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerShowsOnceLoadedAndInterstitialIsRequested() throws Exception {
		MainActivity activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		// inAds is private, so it is read by reflection. Its interstitial must report loaded after
		// launch.
		Field inAds = MainActivity.class.getDeclaredField("inAds");
		inAds.setAccessible(true);
		assertTrue(((InterstitialAd) inAds.get(activity)).isLoaded());
	}

	@Test
	public void headerRowsKeepTheDrawerOpenOthersCloseIt() {
		MainActivity activity = start();
		activity.findViewById(R.id.ivLeft).performClick();
		assertTrue(settle(activity).isDrawerOpen(Gravity.LEFT));
		// Row 4 is a section title: it keeps the drawer open and opens nothing, while option row 1
		// closes the drawer.
		clickRow(activity, 4);
		assertTrue(settle(activity).isDrawerOpen(Gravity.LEFT));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		clickRow(activity, 1);
		assertFalse(settle(activity).isDrawerOpen(Gravity.LEFT));
	}

	@Test
	public void actionSheetDisabledActionCancelAndDimmedArea() {
		MainActivity activity = start();
		final boolean[] ran = { false };
		ActionSheet sheet = new ActionSheet(activity);
		// The false argument adds the action in a state where tapping it neither runs the listener
		// nor closes the sheet.
		sheet.addAction("Off", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ran[0] = true;
			}
		}, false);
		sheet.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap("Off");
		assertTrue(dialog.isShowing());
		assertFalse(ran[0]);
		// The sheet's own Cancel row closes it.
		tap("Cancel");
		assertFalse(dialog.isShowing());

		// A touch on the sheet's text keeps it open, one on the dimmed area above closes it.
		clickRow(activity, 6);
		dialog = ShadowDialog.getLatestDialog();
		View decor = dialog.getWindow().getDecorView();
		View message = find(decor, "The app restarts to apply this change.");
		int[] at = new int[2];
		message.getLocationInWindow(at);
		// getLocationInWindow gives the message's top-left corner; adding half its size touches
		// its centre.
		touch(decor, at[0] + message.getWidth() / 2, at[1] + message.getHeight() / 2);
		assertTrue(dialog.isShowing());
		// y = 5 lies in the dimmed area above the sheet. That touch closes it without applying
		// full screen.
		touch(decor, decor.getWidth() / 2, 5);
		assertFalse(dialog.isShowing());
		assertFalse(AppSettings.isFullScreen(activity));

		// Cancelling the colour sheet after the wheel moved keeps the colour.
		clickRow(activity, 5);
		// The wheel moves, but Cancel keeps the default colour and causes no restart.
		pickOnWheel();
		tap("Cancel");
		assertEquals(AppSettings.defaultColor, AppSettings.getAppColor(activity));
		assertFalse(activity.isFinishing());
	}
}
