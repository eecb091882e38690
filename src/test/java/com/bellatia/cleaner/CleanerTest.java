/*
 * Robolectric tests of the cleaner's main screen. Each test registers apps and their cache sizes
 * through StartApp.addApp, starts MainActivity and runs the main looper so the queued scan or
 * clean finishes. It then checks the app list, the status texts, the clean button and toasts.
 * Options are saved through CleanerSettings before the activity or broadcast that should see them
 * is started.
 */
package com.bellatia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatia.cleaner.receivers.BootReceiver;
import com.bellatia.cleaner.settings.CleanerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private static MainActivity start() {
		// setup() runs the activity through create, start and resume. The idle after it lets the
		// main looper run what the launch queued, so the first scan has finished when start()
		// returns.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String appNames(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		StringBuilder names = new StringBuilder();
		// Starts after the header views so only app rows are read. Each row adds "name size;", and
		// an empty list yields the empty string.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.append(((TextView) row.findViewById(R.id.app_name)).getText()).append(' ')
					.append(((TextView) row.findViewById(R.id.app_size)).getText()).append(';');
		}
		return names.toString();
	}

	@Test
	public void scanListsAppsWithCacheLargestFirst() {
		StartApp.addApp("com.example.small", "Small", 1000, 500);
		StartApp.addApp("com.example.large", "Large", 2_000_000, 0);
		StartApp.addApp("com.example.none", "None", 0, 0);

		MainActivity activity = start();

		// The expected sizes add internal and external cache and use 1000-based units. Small has
		// 1000 + 500 = 1500 B, shown as 1.50 kB. The total of 2,001,500 B rounds to 2.00 MB. None,
		// with no cache, gets no row.
		assertEquals("Large 2.00 MB;Small 1.50 kB;", appNames(activity));
		assertEquals("Cache: 2.00 MB", text(activity, R.id.cacheSize));
		assertEquals("", text(activity, R.id.progressBarText));
		assertTrue(activity.findViewById(R.id.btClean).isEnabled());
	}

	@Test
	public void refreshShowsChangedCacheAndOffersNoCleanWhileScanning() {
		StartApp.addApp("com.example.notes", "Notes", 1000, 0);
		MainActivity activity = start();
		// Counts every installed app in the package manager, not only the one added here, because
		// the progress text reports that total.
		int installed = app.getPackageManager().getInstalledApplications(0).size();
		// Raises Notes' cache after the first scan, so the refreshed row must show the new size.
		StartApp.addApp("com.example.notes", "Notes", 5000, 0);

		activity.findViewById(R.id.ivRight).performClick();
		assertEquals("Scanning…", text(activity, R.id.progressBarText));
		View clean = activity.findViewById(R.id.btClean);
		assertFalse(clean.isEnabled());
		// A click on the disabled button must not start a clean; the missing toast at the end
		// confirms that none ran.
		clean.performClick();
		// The first answer; the click's animation may have queued a frame before it.
		for (int i = 0; i < 5 && text(activity, R.id.progressBarText).equals("Scanning…"); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals("Scanning 1 of " + installed, text(activity, R.id.progressBarText));
		idle();

		assertEquals("Notes 5.00 kB;", appNames(activity));
		assertEquals("", text(activity, R.id.progressBarText));
		assertTrue(clean.isEnabled());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cleanEmptiesListAndReportsFreed() {
		StartApp.addApp("com.example.maps", "Maps", 3_000_000, 1_000_000);
		StartApp.addApp("com.example.notes", "Notes", 500_000, 0);
		MainActivity activity = start();

		View clean = activity.findViewById(R.id.btClean);
		clean.performClick();
		assertEquals("Cleaning…", text(activity, R.id.progressBarText));
		assertFalse(clean.isEnabled());
		idle();

		assertEquals("", appNames(activity));
		// 3,000,000 + 1,000,000 + 500,000 bytes = 4,500,000, shown as 4.50 MB.
		assertEquals("4.50 MB cleaned", ShadowToast.getTextOfLatestToast());
		assertEquals("Cache: 0 B", text(activity, R.id.cacheSize));
		// With nothing left to clean, the button stays disabled. Exit-after-clean is off, so the
		// activity keeps running.
		assertFalse(clean.isEnabled());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cleanOnStartupCleansOnlyTheFirstScanWhenSet() {
		StartApp.addApp("com.example.maps", "Maps", 2_000_000, 0);
		// With the option off, starting only scans: the row stays and no toast appears.
		assertEquals("Maps 2.00 MB;", appNames(start()));
		assertNull(ShadowToast.getTextOfLatestToast());

		CleanerSettings.vSaveCleanOnStartUp(app, true);
		// A fresh activity started after the option is saved cleans right after its first scan.
		MainActivity activity = start();
		assertEquals("", appNames(activity));
		assertEquals("2.00 MB cleaned", ShadowToast.getTextOfLatestToast());

		// A later refresh only scans.
		StartApp.addApp("com.example.maps", "Maps", 1_000_000, 0);
		activity.findViewById(R.id.ivRight).performClick();
		idle();
		assertEquals("Maps 1.00 MB;", appNames(activity));
		// The single toast is the startup clean's, so the refresh did not clean again.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void exitAfterCleanedFinishesActivity() {
		StartApp.addApp("com.example.maps", "Maps", 2_000_000, 0);
		CleanerSettings.vSaveExitAfterClean(app, true);
		MainActivity activity = start();
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.btClean).performClick();
		idle();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void bootReceiverCleansOnlyWithItsOption() {
		StartApp.addApp("com.example.maps", "Maps", 2_000_000, 0);
		// Boot completed with the clean-on-boot option off must leave the cache as it was.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		MainActivity activity = start();
		assertEquals("Maps 2.00 MB;", appNames(activity));

		CleanerSettings.vSaveCleanOnBoot(app, true);
		// With the option on, a broadcast sent straight to the receiver but carrying another
		// action must still not clean.
		app.sendBroadcast(new Intent("com.example.OTHER").setClass(app, BootReceiver.class));
		idle();
		activity.findViewById(R.id.ivRight).performClick();
		idle();
		assertEquals("Maps 2.00 MB;", appNames(activity));

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		activity.findViewById(R.id.ivRight).performClick();
		idle();
		// Only the real boot action with the option on empties the list seen on the next refresh.
		assertEquals("", appNames(activity));
	}

	@Test
	public void noCacheGivesEmptyListAndNoClean() {
		StartApp.addApp("com.example.none", "None", 0, 0);
		MainActivity activity = start();

		// An app with zero cache gets no row, so the list is empty and the total is 0 B.
		assertEquals("", appNames(activity));
		assertEquals("Cache: 0 B", text(activity, R.id.cacheSize));
		View clean = activity.findViewById(R.id.btClean);
		assertFalse(clean.isEnabled());
		// Clicking the disabled button shows no progress text and no toast.
		clean.performClick();
		idle();
		assertEquals("", text(activity, R.id.progressBarText));
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
