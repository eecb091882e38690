/*
 * Runs two library dialogs inside a real MainActivity and prints their state instead of asserting.
 * The login part starts AppServer, points the API at it and drives the sign-up form. It waits for
 * either a token through the dialog's callback or a toast, then reads what DataController stored,
 * and stops the server in a finally block. The library part writes two small pictures into a
 * folder on external storage. It waits until no grid cell is still loading, then prints each
 * cell's file and picture.
 */
package com.tormerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatia.cleaner.MainActivity;
import com.tormerel.adapters.rows.RowImage;
import com.tormerel.connector.KEY;
import com.tormerel.controller.DataController;
import com.tormerel.dialogs.DialogImageLibrary;
import com.tormerel.dialogs.DialogLogin;
import com.tormerel.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * An example of the library for the apps that call it: with MainActivity as host, signs up and in
 * through DialogLogin against the server's stand-in, then opens DialogImageLibrary on a folder with
 * two pictures, printing what each dialog shows. Run with: mvn -B test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {

	// Runs the main looper (and its clock) until done or about ten seconds have passed.
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			// Each round advances the looper's clock by 50 ms and sleeps 10 ms of real time so
			// background threads can post results. When the rounds run out it returns without
			// failing, leaving the caller to print whatever state was reached.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	// What the login dialog's fields and buttons show.
	private static void printLogin(String when, Dialog dialog) {
		StringBuilder shown = new StringBuilder(when + ":");
		for (int id : new int[] {R.id.etEmail, R.id.etPassword, R.id.etName, R.id.btSignIn, R.id.btSignUp}) {
			TextView tv = (TextView) dialog.findViewById(id);
			// A hidden field prints as (hidden). A shown one prints its text in quotes, or its
			// hint when the text is empty.
			shown.append(!tv.isShown() ? " (hidden)" : tv.getText().length() > 0 ? " \"" + tv.getText() + "\"" : " hint \"" + tv.getHint() + "\"");
		}
		System.out.println(shown);
	}

	// What a grid cell shows: a placeholder or the picture's centre colour.
	private static String shows(View cell) {
		// A missing cell or image counts as loading, the same as the loading placeholder.
		Drawable shown = cell == null ? null : ((ImageView) cell).getDrawable();
		if (shown == null || shadowOf(shown).getCreatedFromResId() == R.drawable.ic_xxl_photo_loading)
			return "loading";
		if (shadowOf(shown).getCreatedFromResId() == R.drawable.ic_xxl_photo_broken)
			return "broken-photo icon";
		Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
		// The centre pixel prints as hex ARGB, so an opaque red picture gives ffff0000.
		return "picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + ", centre colour #"
				+ Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	private static void writePicture(File file, int color, Bitmap.CompressFormat format) throws Exception {
		// A 64×48 bitmap filled with one colour. The quality argument matters only for JPEG,
		// because PNG is lossless.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(format, 90, out);
		out.close();
	}

	@Test
	public void run() throws Exception {
		// Marks external storage as mounted so the library's folder can be created and read.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppServer server = AppServer.start();
		server.pointApiAtThis();
		try {
			System.out.println("== DialogLogin against the server's stand-in at " + server.url("/"));
			// A one-element array lets the callback lambda store the token where the test reads
			// it.
			final String[] token = {null};
			new DialogLogin(R.drawable.ic_user, accessToken -> token[0] = accessToken)
					.show(activity.getSupportFragmentManager(), "login");
			shadowOf(Looper.getMainLooper()).idle();
			Dialog login = ShadowDialog.getLatestDialog();
			printLogin("Opened", login);

			login.findViewById(R.id.btSignUp).performClick(); // the first tap shows the name row
			((EditText) login.findViewById(R.id.etEmail)).setText("ann@example.com");
			((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
			((EditText) login.findViewById(R.id.etName)).setText("Ann");
			printLogin("Filled in", login);
			// The second tap, with the name row now filled in, submits the sign-up.
			login.findViewById(R.id.btSignUp).performClick();
			// Ends on either a token or any toast, whichever comes first.
			waitFor(() -> token[0] != null || ShadowToast.getLatestToast() != null);

			if (ShadowToast.getLatestToast() != null)
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			System.out.println("The listener got access token: " + token[0]);
			System.out.println("Stored user: " + DataController.getData(activity, KEY.userName, "") + " <"
					+ DataController.getData(activity, KEY.userEmail, "") + ">, sound "
					+ DataController.getData(activity, KEY.settingSound, -1));
			System.out.println("Login dialog still showing: " + login.isShowing());
		} finally {
			// Stopped in finally so the server does not outlive a failure in the login part.
			server.stop();
		}

		System.out.println("== DialogImageLibrary on a folder with two pictures");
		File folder = new File(Environment.getExternalStorageDirectory(), "ExamplePictures");
		// The two files differ in colour and format, so each cell's picture can be told apart.
		folder.mkdirs();
		writePicture(new File(folder, "red.png"), Color.RED, Bitmap.CompressFormat.PNG);
		writePicture(new File(folder, "blue.jpg"), Color.BLUE, Bitmap.CompressFormat.JPEG);
		new DialogImageLibrary("ExamplePictures").show(activity.getSupportFragmentManager(), "library");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog library = ShadowDialog.getLatestDialog();
		final GridView grid = (GridView) library.findViewById(R.id.gv);
		System.out.println("Title: " + ((TextView) library.findViewById(R.id.tvTitle)).getText());
		System.out.println("Empty view showing: " + (library.findViewById(R.id.ivEmpty).getVisibility() == View.VISIBLE));
		// A grid with no adapter counts as zero cells.
		int count = grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
		System.out.println("Grid cells: " + count);
		// Picasso loads each cell on its own threads once the grid has been laid out.
		waitFor(() -> {
			for (int i = 0; i < grid.getChildCount(); i++)
				if (shows(grid.getChildAt(i)).equals("loading"))
					return false;
			// Finished only when the grid has a child view for every item and none still shows
			// loading. If not all cells are laid out, waitFor runs until its limit.
			return grid.getChildCount() == count;
		});
		for (int i = 0; i < count; i++) {
			// Items are printed in the adapter's order, each with its file name and what its view
			// shows.
			String path = ((RowImage) grid.getAdapter().getItem(i)).getPath();
			System.out.println("  cell " + i + ": " + new File(path).getName() + " -> " + shows(grid.getChildAt(i)));
		}
	}
}
