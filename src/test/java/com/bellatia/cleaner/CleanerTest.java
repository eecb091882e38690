package com.bellatia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

	private static String appNames(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		StringBuilder names = new StringBuilder();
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

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Large 2.00 MB;Small 1.50 kB;", appNames(activity));
	}
}
