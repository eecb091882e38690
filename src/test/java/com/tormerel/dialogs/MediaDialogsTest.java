/*
 * Tests the picture library grid, the picture browser, the mixed video and picture grid, and the
 * video player, over files written under Robolectric's external storage. Every file gets the same
 * 7 x 3 PNG bytes whatever its extension, so a loaded bitmap 7 wide shows that the file itself
 * arrived, not a 96-wide placeholder. Dialogs are shown under their class's simple name, which
 * browser() and shown() use to find them again, also after recreation. Grids are read through
 * their adapters, and action sheets are driven by the text of their rows. Each touch or click is
 * followed by advancing the main looper so posted work runs.
 */
package com.tormerel.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bellatia.cleaner.MainActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.tormerel.R;
import com.tormerel.activitys.VideoPlayerActivity;
import com.tormerel.adapters.VideoImageAdapter;
import com.tormerel.adapters.rows.RowImage;
import com.tormerel.adapters.rows.RowVideoImage;
import com.tormerel.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaDialogsTest {

	// A 7 x 3 PNG, unlike the 96 x 96 placeholder and error pictures.
	private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAcAAAADCAIAAADQoYKSAAAAEklEQVR4nGP4z8CAibAI4RQFAMeWFOx1QjWwAAAAAElFTkSuQmCC", 0);
	/**
	 * Kept so the recreation test can rebuild the activity.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// The dialogs' folder names are relative to this storage root.
		FileUtils.folderSystem = Environment.getExternalStorageDirectory().getPath();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void idle(long ms) {
		// Advancing the main looper by ms runs everything posted up to that time, delayed messages
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static File dir(String folder) {
		return new File(Environment.getExternalStorageDirectory(), folder);
	}

	/**
	 * Creates missing parent folders and writes the PNG bytes whatever the extension, so .mp4 and
	 * .txt files hold a picture too.
	 */
	private static File write(String folder, String name) throws IOException {
		dir(folder).mkdirs();
		File file = new File(dir(folder), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(PNG);
		out.close();
		return file;
	}

	private Dialog show(DialogFragment fragment) {
		// idle(0) commits the fragment transaction, so getDialog returns the shown dialog.
		fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
		idle(0);
		return fragment.getDialog();
	}

	private List<String> rows(Dialog dialog) {
		GridView gv = (GridView) dialog.findViewById(R.id.gv);
		List<String> paths = new ArrayList<String>();
		// Read from the adapter, so every row counts, laid out or not.
		for (int i = 0; i < gv.getAdapter().getCount(); i++) {
			Object row = gv.getAdapter().getItem(i);
			// Picture rows give a path and video-grid rows a File; any other row type fails the
			// cast.
			paths.add(row instanceof RowImage ? ((RowImage) row).getPath() : ((RowVideoImage) row).getFile().getPath());
		}
		return paths;
	}

	// The texts of the latest action sheet's rows; a row named by tap is clicked.
	private static List<String> sheet(String tap) {
		ViewGroup ll = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llAction);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ll.getChildCount(); i++) {
			String text = ((TextView) ll.getChildAt(i).findViewById(R.id.tv)).getText().toString();
			texts.add(text);
			// A click does not stop the loop, so every row text is returned; passing null reads
			// the rows without clicking any.
			if (text.equals(tap)) {
				ll.getChildAt(i).performClick();
				idle(0);
			}
		}
		return texts;
	}

	private static View cell(Dialog dialog, int position) {
		// getChildAt counts laid-out children, which equals the adapter position only while the
		// grid starts at its first row, as these small grids do.
		return ((GridView) dialog.findViewById(R.id.gv)).getChildAt(position);
	}

	private static void tapCell(Dialog dialog, int position) {
		GridView gv = (GridView) dialog.findViewById(R.id.gv);
		// The position doubles as the item id.
		gv.performItemClick(gv.getChildAt(position), position, position);
		idle(0);
	}

	private DialogImageBrowser browser() {
		return (DialogImageBrowser) activity.getSupportFragmentManager().findFragmentByTag("DialogImageBrowser");
	}

	// Waits for Picasso to put in a bitmap of this width (its placeholder is 96 wide).
	private static Bitmap await(ImageView iv, int width) throws InterruptedException {
		Bitmap bitmap;
		// Up to 200 rounds of 100 ms looper time and 50 ms real sleep, about 10 s of wall time;
		// the assertEquals after it reports a width that never arrived.
		for (int i = 0; (bitmap = ((BitmapDrawable) iv.getDrawable()).getBitmap()).getWidth() != width && i < 200; i++) {
			idle(100);
			Thread.sleep(50);
		}
		assertEquals(width, bitmap.getWidth());
		return bitmap;
	}

	private Intent shared() {
		// Shares go through a chooser, whose EXTRA_INTENT holds the real send intent.
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Each match goes to the front, so the list runs opposite to listFiles order. Matching is
	 * case-sensitive, and folders are left out by isFile.
	 */
	private static List<String> reversedPictures(File dir, String... exts) {
		List<String> paths = new ArrayList<String>();
		for (File f : dir.listFiles()) {
			for (String ext : exts) {
				if (f.isFile() && f.getName().endsWith(ext)) {
					paths.add(0, f.getPath());
				}
			}
		}
		return paths;
	}

	@Test
	public void libraryListsOnlyPicturesReversedOrShowsEmpty() throws Exception {
		// Six names end in a listed lowercase extension; g.txt and the upper-case H.JPG do not.
		for (String name : "a.png b.jpg c.jpeg d.gif e.bmp f.webp g.txt H.JPG".split(" ")) {
			write("Pictures/Test", name);
		}
		// A folder whose name looks like a picture must not be listed.
		dir("Pictures/Test/sub.png").mkdir();
		Dialog dialog = show(new DialogImageLibrary("Pictures/Test"));
		List<String> expected = reversedPictures(dir("Pictures/Test"), ".png", ".jpg", ".jpeg", ".gif", ".bmp", ".webp");
		assertEquals(6, expected.size());
		assertEquals(expected, rows(dialog));
		// All six cells are laid out at once.
		assertEquals(6, ((GridView) dialog.findViewById(R.id.gv)).getChildCount());
		ImageView cell = (ImageView) cell(dialog, 0);
		// The picture is awaited at the cell's width, and its height must then equal the cell's
		// height, so it is fitted to the cell's shape.
		assertEquals(cell.getHeight(), await(cell, cell.getWidth()).getHeight());
		assertEquals(View.GONE, dialog.findViewById(R.id.ivEmpty).getVisibility());
		assertEquals("Library", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

		// A folder holding only non-pictures and a missing folder both show the empty icon instead
		// of the grid.
		write("Pictures/Text", "notes.txt");
		for (String folder : new String[] { "Pictures/Missing", "Pictures/Text" }) {
			dialog = show(new DialogImageLibrary(folder));
			assertEquals(folder, View.VISIBLE, dialog.findViewById(R.id.ivEmpty).getVisibility());
			assertEquals(folder, View.GONE, dialog.findViewById(R.id.gv).getVisibility());
		}
	}

	@Test
	public void libraryLongPressDeleteRemovesFileAndCell() throws IOException {
		write("Pictures/Test", "a.png");
		write("Pictures/Test", "b.png");
		write("Pictures/Test", "c.png");
		Dialog dialog = show(new DialogImageLibrary("Pictures/Test"));
		List<String> paths = rows(dialog);
		// Long press, Delete, then confirm; the confirmation sheet's first row is its message.
		cell(dialog, 1).performLongClick();
		idle(0);
		sheet("Delete");
		assertEquals("Delete this file?", sheet("OK").get(0));
		assertFalse(new File(paths.get(1)).exists());
		paths.remove(1);
		assertEquals(paths, rows(dialog));
		// The grid drops the deleted cell as well as the row.
		assertEquals(2, ((GridView) dialog.findViewById(R.id.gv)).getChildCount());
	}

	// A finger put down on a cell, held for hold ms and lifted.
	private static void press(Dialog dialog, int position, long hold) {
		GridView gv = (GridView) dialog.findViewById(R.id.gv);
		View cell = gv.getChildAt(position);
		// The centre of the cell, in the grid's coordinates.
		float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		gv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(hold);
		// The up event keeps the down time and carries the time after the hold.
		gv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// Gives the tap handling, including any delayed click, time to run.
		idle(1000);
	}

	@Test
	public void libraryHeldPressShowsSheetOnlyAndTapOpensBrowser() throws IOException {
		write("Pictures/Test", "a.png");
		write("Pictures/Test", "b.png");
		Dialog dialog = show(new DialogImageLibrary("Pictures/Test"));
		// Held 200 ms past the long-press timeout.
		press(dialog, 1, ViewConfiguration.getLongPressTimeout() + 200);
		assertEquals(Arrays.asList("Delete", "Cancel"), sheet(null));
		// A long press must not also open the browser.
		assertNull(browser());
		// A press held for 0 ms is a plain tap, which opens the browser on that picture.
		press(dialog, 1, 0);
		assertEquals(new File(rows(dialog).get(1)).getName(), ((TextView) browser().getDialog().findViewById(R.id.tvTitle)).getText().toString());
	}

	@Test
	public void libraryDeleteAllEmptiesFolderAndGrid() throws IOException {
		write("Pictures/Test", "a.png");
		write("Pictures/Test", "b.txt");
		Dialog dialog = show(new DialogImageLibrary("Pictures/Test"));
		// ivRight opens the folder-wide menu.
		dialog.findViewById(R.id.ivRight).performClick();
		idle(0);
		sheet("Delete all");
		assertEquals("Delete all files?", sheet("OK").get(0));
		// The folder itself goes, including b.txt, which was never listed.
		assertFalse(dir("Pictures/Test").exists());
		assertEquals(0, rows(dialog).size());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivEmpty).getVisibility());
	}

	@Test
	public void browserFromLibraryShowsTogglesSharesAndDeletes() throws Exception {
		write("Pictures/Test", "a.png");
		write("Pictures/Test", "b.png");
		write("Pictures/Test", "c.png");
		Dialog library = show(new DialogImageLibrary("Pictures/Test"));
		List<String> paths = rows(library);
		File file = new File(paths.get(1));
		tapCell(library, 1);
		Dialog dialog = browser().getDialog();
		assertEquals(file.getName(), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
		ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
		// 7 is the width of the stored PNG.
		await(iv, 7);

		View header = dialog.findViewById(R.id.header), footer = dialog.findViewById(R.id.footer);
		for (int visibility : new int[] { View.GONE, View.VISIBLE }) {
			// Maps the drawable's bounds through the view's image matrix to find where the picture
			// is drawn, so the tap lands on it.
			RectF shown = new RectF(iv.getDrawable().getBounds());
			iv.getImageMatrix().mapRect(shown);
			long now = SystemClock.uptimeMillis();
			iv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
			iv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
			idle(1000);
			// The first tap hides header and footer, the second shows them again.
			assertEquals(visibility, header.getVisibility());
			assertEquals(visibility, footer.getVisibility());
		}

		dialog.findViewById(R.id.llShare).performClick();
		Intent send = shared();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The stream is the file URI of the shown picture.
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

		dialog.findViewById(R.id.llDelete).performClick();
		idle(0);
		assertEquals("Delete this file?", sheet("OK").get(0));
		assertFalse(file.exists());
		// Deleting closes the browser and removes the row from the library beneath it.
		assertNull(browser());
		paths.remove(1);
		assertEquals(paths, rows(library));
	}

	private Dialog shown(Class<? extends DialogFragment> type) {
		return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName())).getDialog();
	}

	@Test
	public void mediaDialogsRecreatedByFrameworkShowTheSameFiles() throws IOException {
		write("Pictures/Test", "a.png");
		write("Pictures/Test", "b.png");
		List<String> pictures = rows(show(new DialogImageLibrary("Pictures/Test")));
		// Opens the browser over the second picture, with the library still beneath it.
		tapCell(shown(DialogImageLibrary.class), 1);
		// Adds the video grid too, so three dialogs are restored together.
		List<String> videos = rows(videoGrid());
		controller.recreate();
		activity = controller.get();
		idle(0);
		// Each restored dialog lists the same files as before recreation.
		assertEquals(pictures, rows(shown(DialogImageLibrary.class)));
		assertEquals(videos, rows(shown(DialogVideoImage.class)));
		Dialog dialog = browser().getDialog();
		assertEquals(new File(pictures.get(1)).getName(), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
		// Delete still works from the restored browser.
		dialog.findViewById(R.id.llDelete).performClick();
		idle(0);
		sheet("OK");
		assertFalse(new File(pictures.get(1)).exists());
		assertNull(browser());
	}

	@Test
	public void browserOnUrlShowsAndSharesTheUrl() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Any path answers with the PNG under an image/png type.
				exchange.getResponseHeaders().set("Content-Type", "image/png");
				exchange.sendResponseHeaders(200, PNG.length);
				exchange.getResponseBody().write(PNG);
				exchange.close();
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/photos/p.png";
			Dialog dialog = show(new DialogImageBrowser(url));
			// The title is the last path segment of the URL.
			assertEquals("p.png", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
			await((ImageView) dialog.findViewById(R.id.iv), 7);
			dialog.findViewById(R.id.llShare).performClick();
			Intent send = shared();
			// A URL is shared as plain text rather than as a stream.
			assertEquals("text/plain", send.getType());
			assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
			// No file stands behind a URL: Delete only closes the browser.
			dialog.findViewById(R.id.llDelete).performClick();
			idle(0);
			sheet("OK");
			assertNull(browser());
		} finally {
			server.stop(0);
		}
	}

	private Dialog videoGrid() throws IOException {
		// A space in the name must keep the share type.
		File video = write("Movies/Test", "my clip.mp4");
		// Only my clip.mp4 gets media info, a 5000 ms duration with no preparation delay; n.mp4
		// holds picture bytes and has none.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(video.getPath())), new ShadowMediaPlayer.MediaInfo(5000, 0));
		write("Movies/Test", "p.jpg");
		write("Movies/Test", "n.mp4");
		// x.png is written too, yet the expected list in the next test covers only .mp4 and .jpg
		// files.
		write("Movies/Test", "x.png");
		return show(new DialogVideoImage("Movies/Test"));
	}

	@Test
	public void videoGridMarksVideosAndOpensPlayerOrBrowser() throws IOException {
		Dialog dialog = videoGrid();
		List<String> paths = rows(dialog);
		assertEquals(reversedPictures(dir("Movies/Test"), ".mp4", ".jpg"), paths);
		for (int i = 0; i < paths.size(); i++) {
			// Only my clip.mp4 counts as a video; n.mp4 opens in the browser like the picture
			// does.
			boolean video = paths.get(i).endsWith("clip.mp4");
			assertEquals(paths.get(i), video ? View.VISIBLE : View.GONE, cell(dialog, i).findViewById(R.id.ivVideo).getVisibility());
			tapCell(dialog, i);
			if (video) {
				Intent intent = shadowOf(activity).getNextStartedActivity();
				assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
				// The path is passed under videoURL.
				assertEquals(paths.get(i), intent.getStringExtra(DialogVideoImage.videoURL));
			} else {
				Dialog browser = browser().getDialog();
				assertEquals(new File(paths.get(i)).getName(), ((TextView) browser.findViewById(R.id.tvTitle)).getText().toString());
				// The browser is closed to return to the grid before the next cell is tapped.
				browser.dismiss();
				idle(0);
			}
		}
	}

	@Test
	public void videoGridCellReusedForAnotherFileKeepsThatFilesPicture() throws Exception {
		// late.mp4's thumbnail is made and kept on the storage in the background; my clip.mp4 has none.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File late = write("Movies/Test", "late.mp4"), clip = write("Movies/Test", "my clip.mp4");
		// late.mp4 reports a 7 x 3 size and a 4000 ms duration, and has one frame at 2 000 000 µs,
		// which is 2 s into the clip.
		ShadowMediaMetadataRetriever.addMetadata(late.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "7");
		ShadowMediaMetadataRetriever.addMetadata(late.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "3");
		ShadowMediaMetadataRetriever.addMetadata(late.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
		ShadowMediaMetadataRetriever.addFrame(late.getPath(), 2000000L, Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888));
		// Built directly rather than through a dialog, so getView can be handed a reused cell.
		VideoImageAdapter adapter = new VideoImageAdapter(activity, Arrays.asList(new RowVideoImage(late, 4000L), new RowVideoImage(clip, 5000L)));
		// The cell that showed late.mp4 is scrolled out and reused for my clip.mp4 before either
		// thumbnail is back.
		View cell = adapter.getView(0, null, null);
		adapter.getView(1, cell, null);
		// Real time lets the background work run; the looper rounds then deliver what it posted
		// back.
		Thread.sleep(1000);
		for (int i = 0; i < 20; i++) {
			idle(100);
			Thread.sleep(50);
		}
		ImageView icon = (ImageView) cell.findViewById(R.id.ivFileIcon);
		// The reused cell must end with my clip.mp4's broken picture, not with late.mp4's
		// thumbnail arriving later.
		assertEquals(R.drawable.ic_xxl_photo_broken, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void videoGridLongPressOpensSharesAndDeletes() throws IOException {
		Dialog dialog = videoGrid();
		List<String> paths = rows(dialog);
		// Looked up by path, since the row order follows the folder listing.
		int v = paths.indexOf(dir("Movies/Test/my clip.mp4").getPath());
		cell(dialog, v).performLongClick();
		idle(0);
		// The sheet's first row is the file name.
		assertEquals(Arrays.asList("my clip.mp4", "Open", "Share", "Delete", "Cancel"), sheet("Share"));
		Intent send = shared();
		// The space in "my clip.mp4" must not change the type.
		assertEquals("video/mp4", send.getType());
		assertEquals(Uri.fromFile(new File(paths.get(v))), send.getParcelableExtra(Intent.EXTRA_STREAM));

		cell(dialog, v).performLongClick();
		idle(0);
		sheet("Open");
		assertEquals(paths.get(v), shadowOf(activity).getNextStartedActivity().getStringExtra(DialogVideoImage.videoURL));

		int n = paths.indexOf(dir("Movies/Test/n.mp4").getPath());
		// Removing n.mp4 from disk beforehand makes the dialog's own delete fail.
		new File(paths.get(n)).delete();
		cell(dialog, n).performLongClick();
		idle(0);
		sheet("Delete");
		sheet("OK");
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
		// The failure shows a toast and leaves the rows unchanged.
		assertEquals(paths, rows(dialog));

		cell(dialog, v).performLongClick();
		idle(0);
		sheet("Delete");
		// Confirmations in the video grid read "Are you sure?".
		assertEquals("Are you sure?", sheet("OK").get(0));
		assertFalse(new File(paths.get(v)).exists());
		paths.remove(v);
		assertEquals(paths, rows(dialog));
	}

	@Test
	public void videoGridDeleteAllEmptiesFolder() throws IOException {
		Dialog dialog = videoGrid();
		dialog.findViewById(R.id.ivRight).performClick();
		idle(0);
		sheet("Delete all");
		assertEquals("Are you sure?", sheet("OK").get(0));
		// The folder itself is removed, including x.png, which was never listed.
		assertFalse(dir("Movies/Test").exists());
		assertEquals(0, rows(dialog).size());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivEmpty).getVisibility());
	}

	@Test
	public void videoPlayerPlaysTheGivenFile() {
		// The file need not exist, because only the path handed to the VideoView is checked.
		String path = dir("Movies/Test/v.mp4").getPath();
		Intent intent = new Intent(activity, VideoPlayerActivity.class).putExtra(DialogVideoImage.videoURL, path);
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.fragmentvideoplayer_videoview));
		assertEquals(path, video.getVideoPath());
		// The player starts playback as soon as it is set up.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
