/*
 * Builds the package manager state that the app scans, then prints the resulting screen. addApp,
 * which the other tests share, registers one package with its cache sizes. start() adds four apps
 * and gives the data directory fixed storage figures. It then launches MainActivity and runs its
 * queued work. Finally it reads the header sizes, list rows and clean button, and draws the window
 * to a PNG.
 */
package com.bellatia.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;

/**
 * Starts the app on this machine's Android host the way Android starts it: a few installed apps
 * with cache, MainActivity launched, the scan finished; prints what the screen shows and writes a
 * screenshot to target/screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	// Registers an installed app with its cache sizes in the host's package manager.
	public static void addApp(String packageName, String label, long cacheSize, long externalCacheSize) {
		PackageInfo packageInfo = new PackageInfo();
		packageInfo.packageName = packageName;
		packageInfo.applicationInfo = new ApplicationInfo();
		packageInfo.applicationInfo.packageName = packageName;
		packageInfo.applicationInfo.nonLocalizedLabel = label;
		// FLAG_INSTALLED makes the package count among the installed applications. The stats
		// passed with it are what a size query for that package reports.
		packageInfo.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		PackageStats stats = new PackageStats(packageName);
		stats.cacheSize = cacheSize;
		stats.externalCacheSize = externalCacheSize;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(packageInfo, stats);
	}

	@Test
	public void start() throws Exception {
		// Shifting by 20 gives MB and by 10 gives kB: 48L << 20 = 50,331,648 bytes and 350L << 10
		// = 358,400 bytes.
		addApp("com.example.maps", "Maps", 48L << 20, 12L << 20);
		addApp("com.example.browser", "Browser", 130L << 20, 0);
		addApp("com.example.music", "Music", 7L << 20, 2L << 20);
		addApp("com.example.notes", "Notes", 350L << 10, 0);

		// A 32 GB data storage with 9 GB free (block size 4 kB).
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 2_250_000, 2_250_000);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Title: " + ((TextView) activity.findViewById(R.id.tvTitle)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.systemSize)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.cacheSize)).getText());
		System.out.println(((TextView) activity.findViewById(R.id.freeSize)).getText());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Header views come first in the adapter, so app rows start at getHeaderViewsCount.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.app_name)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.app_size)).getText());
		}
		System.out.println("Clean button enabled: " + activity.findViewById(R.id.btClean).isEnabled());

		View window = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		// Native graphics mode makes this draw real pixels. The relative output path resolves
		// against the working directory.
		window.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/screen.png");
	}
}
