/*
 * Runs the app's helper classes under Robolectric with native graphics, against a MainActivity
 * built fresh for each test. The tests cover notifications shaped by saved settings, Picasso loads
 * from a file, a resource and a local HTTP server, and JPEG saving under the storage root. They
 * also cover path lookup through a test content provider, the seek bar action sheet, the main
 * option adapter and the image loader setup. setUp points FileUtils.folderSystem at Robolectric's
 * external storage before the activity is built, so saved paths can be cut back to their part
 * under that root. Asynchronous loads report into the heard set, and waitFor awaits them while
 * advancing the main looper.
 */
package com.tormerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bellatia.cleaner.MainActivity;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Callback;
import com.sun.net.httpserver.HttpServer;
import com.tormerel.adapters.OptionMainAdapter;
import com.tormerel.adapters.rows.OptionMainItem;
import com.tormerel.connector.KEY;
import com.tormerel.controller.DataController;
import com.tormerel.controller.NotificationController;
import com.tormerel.controller.PhotoDownloaderController;
import com.tormerel.gallery.utils.CheckImageLoaderConfiguration;
import com.tormerel.utils.FileUtils;
import com.tormerel.utils.PhotoUtils;
import com.tormerel.views.ActionSheetSeekbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

	/**
	 * Built through setup(), so it has been created, started and resumed before any test uses it
	 * as a Context.
	 */
	private MainActivity activity;

	@Before
	public void setUp() {
		// saved() later strips exactly this prefix from the paths the save helpers return, so the
		// root must be set here and left unchanged during a test.
		FileUtils.folderSystem = Environment.getExternalStorageDirectory().getPath();
		// Mounted storage is the normal case; the JPEG test switches it to unmounted itself to
		// reach the error path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Polls up to 1000 times, and gives up after roughly 10 s of wall time. Each round moves the
	 * main looper 50 ms forward and sleeps 10 ms of real time for Picasso's and the server's
	 * threads. On timeout it returns quietly, and the assertions that follow report what never
	 * arrived.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Encodes a blank ARGB_8888 bitmap of the given size as PNG bytes, so a decoded picture's size
	 * tells which source it came from; for example, png(5, 2) written to a file must come back as
	 * "5x2".
	 */
	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	// What a notification turns on: S(ound), V(ibration), L(ight).
	private String shownWith(NotificationManager manager) {
		// Every call uses NotificationController.notificationId, so each showing replaces the
		// previous one under that id instead of adding another.
		NotificationController.showNotification(activity, R.drawable.ic_small_heart, "Cleaned", "12 MB freed");
		Notification n = shadowOf(manager).getNotification(NotificationController.notificationId);
		assertEquals("Cleaned", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("12 MB freed", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// One position per feature; for example, sound set, vibrate null and ledARGB 0 give "S--".
		return (n.sound == null ? "-" : "S") + (n.vibrate == null ? "-" : "V") + (n.ledARGB == 0 ? "-" : "L");
	}

	@Test
	public void notificationFollowsSettingsOpensAppAndIsCancelled() throws Exception {
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// With nothing saved yet, all three features are on, and the sound is the app's raw tone
		// resource addressed by package and resource id.
		assertEquals("SVL", shownWith(manager));
		Notification n = shadowOf(manager).getNotification(NotificationController.notificationId);
		assertEquals(Uri.parse("android.resource://com.bellatia.cleaner/" + R.raw.notification_tone), n.sound);
		// Each step turns one setting off and restores the one turned off before, so exactly one
		// letter is missing in each result.
		DataController.saveData(activity, KEY.settingSound, 0);
		assertEquals("-VL", shownWith(manager));
		DataController.saveData(activity, KEY.settingSound, 1);
		DataController.saveData(activity, KEY.settingVibrate, 0);
		assertEquals("S-L", shownWith(manager));
		DataController.saveData(activity, KEY.settingVibrate, 1);
		DataController.saveData(activity, KEY.settingLight, 0);
		assertEquals("SV-", shownWith(manager));
		// Four showings under the same id leave a single notification.
		assertEquals(1, shadowOf(manager).size());

		// Firing the content intent must start MainActivity, read back from the application's
		// queue of started activities.
		shadowOf(manager).getNotification(NotificationController.notificationId).contentIntent.send();
		assertEquals(MainActivity.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());

		NotificationController.cancelAllNotification(activity);
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void photoLoadsFromFileResourceAndUrl() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		final byte[] picture = png(4, 3);
		// Only /pic.png has a handler. The request for /missing.png matches no context, so the
		// server answers 404 and Picasso reports an error for it.
		server.createContext("/pic.png", exchange -> {
			exchange.sendResponseHeaders(200, picture.length);
			OutputStream out = exchange.getResponseBody();
			out.write(picture);
			out.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// A 5 x 2 picture in the cache directory, unlike the 4 x 3 one served over HTTP, so each
		// loaded size names its source.
		File file = new File(activity.getCacheDir(), "photo.png");
		FileOutputStream out = new FileOutputStream(file);
		out.write(png(5, 2));
		out.close();
		try {
			ImageView fromFile = new ImageView(activity), fromRes = new ImageView(activity),
					fromUrl = new ImageView(activity), missing = new ImageView(activity);
			PhotoDownloaderController.loadPhoto(activity, file, fromFile, true, heard("file"));
			// The resource load takes no callback, so waitFor also watches for this view's
			// drawable instead of counting on heard.
			PhotoDownloaderController.loadPhoto(activity, R.drawable.ic_user, fromRes, false);
			PhotoDownloaderController.loadPhoto(activity, base + "/pic.png", fromUrl, false, heard("url"));
			PhotoDownloaderController.loadPhoto(activity, base + "/missing.png", missing, true, heard("missing"));
			// Three callbacks are expected: file, url and missing.
			waitFor(() -> heard.size() == 3 && fromRes.getDrawable() != null);

			assertEquals("5x2", size(fromFile));
			assertEquals("32x32", size(fromRes));
			assertEquals("4x3", size(fromUrl));
			// The failed load leaves the broken-photo resource in place of a bitmap.
			assertEquals(R.drawable.ic_xxl_photo_broken, shadowOf(missing.getDrawable()).getCreatedFromResId());
			// heard is a TreeSet, so the comparison does not depend on which background load
			// finished first.
			assertEquals(new TreeSet<>(Arrays.asList("file ok", "url ok", "missing error")), heard);
		} finally {
			// Stopped with no delay in finally, so the port is released even when an assertion
			// fails.
			server.stop(0);
		}
	}

	@Test
	public void emptyOrNullPhotoUrlShowsCorruptPhoto() throws Exception {
		// Only the null load reports through a callback; the empty one is awaited by its drawable
		// moving off the loading placeholder.
		ImageView empty = new ImageView(activity), none = new ImageView(activity);
		PhotoDownloaderController.loadPhoto(activity, "", empty, true);
		PhotoDownloaderController.loadPhoto(activity, (String) null, none, true, heard("null"));
		// Picasso's own drawable, from no resource, replaces the loading placeholder.
		waitFor(() -> heard.size() == 1 && shadowOf(empty.getDrawable()).getCreatedFromResId() != R.drawable.ic_xxl_photo_loading);
		assertEquals(Arrays.asList("null ok"), Arrays.asList(heard.toArray()));
		// Resource id 0 means this picture was not built from any resource, and both inputs end
		// with the same 96 x 96 size.
		assertEquals(0, shadowOf(empty.getDrawable()).getCreatedFromResId());
		assertEquals("96x96", size(empty));
		assertEquals("96x96", size(none));
	}

	/**
	 * An instance field, so each test starts with an empty set, since JUnit 4 makes a new instance
	 * per test method; entries read "<name> ok" or "<name> error".
	 */
	private final Set<String> heard = new TreeSet<>();

	/**
	 * Returns a Picasso callback that records its outcome under the given name.
	 */
	private Callback heard(final String load) {
		return new Callback() {
			public void onSuccess() { heard.add(load + " ok"); }
			public void onError() { heard.add(load + " error"); }
		};
	}

	/**
	 * Casts to BitmapDrawable, so it throws ClassCastException while the view holds any other
	 * drawable type.
	 */
	private static String size(ImageView iv) {
		Bitmap bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap();
		return bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	// The saved file's path under the storage root, after checking that it holds a JPEG.
	private static String saved(String path) throws Exception {
		FileInputStream in = new FileInputStream(path);
		// 0xFF 0xD8 is the JPEG start-of-image marker; && stops after the first byte if that one
		// does not match.
		assertTrue(in.read() == 0xFF && in.read() == 0xD8);
		in.close();
		// For example, root + "/Saved/a.jpg" becomes "/Saved/a.jpg".
		return path.substring(FileUtils.folderSystem.length());
	}

	@Test
	public void bitmapSavesAsJpegUnderFolderOrReportsStorage() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		// The first save keeps the requested name.
		assertEquals("/Saved/a.jpg", saved(PhotoUtils.getPathPhotoSave(activity, "Saved", "a.jpg", bitmap)));
		// Saving the same name again makes a new file named with fourteen digits, an underscore
		// and the old name, and the first file stays, as the next line checks.
		assertTrue(saved(PhotoUtils.getPathPhotoSave(activity, "Saved", "a.jpg", bitmap)).matches("/Saved/\\d{14}_a\\.jpg"));
		assertTrue(new File(FileUtils.folderSystem + "/Saved/a.jpg").exists());
		// Without a name, a Photo_<digits>.jpg name is used; the two-folder variants nest the
		// second folder inside the first.
		assertTrue(saved(PhotoUtils.getPathBitmapProcessed(activity, "Saved", bitmap)).matches("/Saved/Photo_\\d+\\.jpg"));
		assertEquals("/Saved/b.jpg", saved(PhotoUtils.getPathBitmapProcessed(activity, "Saved", "b", bitmap)));
		assertTrue(saved(PhotoUtils.getPathBitmapProcessed2(activity, "Top", "Sub", bitmap)).matches("/Top/Sub/Photo_\\d+\\.jpg"));
		assertTrue(saved(PhotoUtils.getPathBitmapProcessedForSmartCamera(activity, "Cam", "Sub", bitmap)).matches("/Cam/Sub/Photo_\\d+\\.jpg"));
		// No toast while storage is mounted, so the count of 5 below comes only from the five
		// unmounted calls.
		assertEquals(0, ShadowToast.shownToastCount());

		// With storage unmounted, every save variant must return null and show the SD-card error
		// toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(PhotoUtils.getPathPhotoSave(activity, "Saved", "c.jpg", bitmap));
		assertNull(PhotoUtils.getPathBitmapProcessed(activity, "Saved", bitmap));
		assertNull(PhotoUtils.getPathBitmapProcessed(activity, "Saved", "c", bitmap));
		assertNull(PhotoUtils.getPathBitmapProcessed2(activity, "Top", "Sub", bitmap));
		assertNull(PhotoUtils.getPathBitmapProcessedForSmartCamera(activity, "Cam", "Sub", bitmap));
		assertEquals(5, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.errorSDCard), ShadowToast.getTextOfLatestToast());
		// Nothing was written for the refused save.
		assertFalse(new File(FileUtils.folderSystem + "/Saved/c.jpg").exists());
	}

	/**
	 * Test provider: the path /without gives a cursor lacking the DATA column, /empty gives the
	 * columns with no rows, and any other path gives one row with id 7 and a file path.
	 */
	public static class Photos extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			boolean withData = !uri.getPath().equals("/without");
			MatrixCursor cursor = new MatrixCursor(withData ? new String[] {"_id", MediaStore.Images.ImageColumns.DATA} : new String[] {"_id"});
			if (!uri.getPath().equals("/empty"))
				cursor.addRow(withData ? new Object[] {7, "/storage/DCIM/seven.jpg"} : new Object[] {7});
			return cursor;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void realPhotoPathIsDataColumnOrNullText() {
		// Registered under the authority used in the URIs below.
		Robolectric.setupContentProvider(Photos.class, "com.example.photos");
		assertEquals("/storage/DCIM/seven.jpg", PhotoUtils.getRealPhotoPathFromURI(activity, Uri.parse("content://com.example.photos/with")));
		// A missing column and an empty cursor both come back as the four-letter text "null", not
		// as a null reference.
		assertEquals("null", PhotoUtils.getRealPhotoPathFromURI(activity, Uri.parse("content://com.example.photos/without")));
		assertEquals("null", PhotoUtils.getRealPhotoPathFromURI(activity, Uri.parse("content://com.example.photos/empty")));
	}

	// Shows a sheet (max 10, default 3), moves the bar to 7 and taps the view; returns what the listener heard.
	private String pickSeekbar(int tap) {
		// Local to each call, so the three calls in the test below don't see each other's results;
		// it hides the heard field.
		final StringBuilder heard = new StringBuilder();
		ActionSheetSeekbar sheet = new ActionSheetSeekbar(activity);
		sheet.setMaxProgress(10);
		sheet.setDefaultProgress(3);
		sheet.setSeekbarPickedListener(new ActionSheetSeekbar.OnSeekbarPickedListener() {
			public void onPickSuccess(int progress) { heard.append("ok ").append(progress); }
			public void onPickCancel(int progress) { heard.append("cancel ").append(progress); }
		});
		sheet.show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup actions = (ViewGroup) dialog.findViewById(R.id.llAction);
		SeekBar sb = (SeekBar) actions.findViewById(R.id.sb);
		assertEquals(10, sb.getMax());
		assertEquals(3, sb.getProgress());
		// Moving the bar away from the default shows whether a button reports the current or the
		// default progress.
		sb.setProgress(7);
		(tap < 0 ? dialog.findViewById(R.id.rlParent) : actions.getChildAt(tap)).performClick();
		// Every tap, on a row or on the outer parent, closes the sheet.
		assertFalse(dialog.isShowing());
		return heard.toString();
	}

	@Test
	public void seekbarSheetReportsChosenOnOkAndDefaultOnCancel() {
		// Row 1 confirms with the moved value 7; row 2 and a tap on the outer parent cancel and
		// report the default 3.
		assertEquals("ok 7", pickSeekbar(1));
		assertEquals("cancel 3", pickSeekbar(2));
		assertEquals("cancel 3", pickSeekbar(-1));
	}

	@Test
	public void optionMainAdapterShowsIconAndTitle() {
		OptionMainAdapter adapter = new OptionMainAdapter(activity);
		adapter.add(new OptionMainItem(R.drawable.ic_small_heart, "Rate"));
		adapter.add(new OptionMainItem(R.drawable.ic_small_share, "Share"));
		FrameLayout parent = new FrameLayout(activity);
		assertEquals(2, adapter.getCount());
		int[] icons = {R.drawable.ic_small_heart, R.drawable.ic_small_share};
		String[] titles = {"Rate", "Share"};
		for (int i = 0; i < 2; i++) {
			// A null convertView makes the adapter inflate a new row for each position.
			View row = adapter.getView(i, null, parent);
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv)).getText().toString());
		}
	}

	@Test
	public void imageLoaderIsConfiguredOnce() {
		// ImageLoader is a process-wide singleton that can outlive a test, so it is destroyed
		// first, which makes the first call below do the real configuring.
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
		CheckImageLoaderConfiguration.checkImageLoaderConfiguration(activity);
		assertTrue(ImageLoader.getInstance().isInited());
		Object discCache = ImageLoader.getInstance().getDiscCache();
		assertTrue(discCache instanceof LimitedAgeDiscCache);

		// Clearing the log makes the loop below look only at what the second call logged.
		ShadowLog.clear();
		CheckImageLoaderConfiguration.checkImageLoaderConfiguration(activity);
		// A second call must keep the existing configuration, seen as the same cache instance, and
		// must not cause the library's already-initialized warning.
		assertSame(discCache, ImageLoader.getInstance().getDiscCache());
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			assertFalse(item.msg, item.type == Log.WARN && item.msg.contains("already been initialized"));
	}
}
