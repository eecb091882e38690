package com.bellatia.cleaner.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellatia.cleaner.settings.CleanerSettings;

/**
 * Frees all cache after the device boots, when "Clean on boot" is set.
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && CleanerSettings.isCleanOnBoot(context)) {
			// No observer, since nothing waits for the result at boot; Long.MAX_VALUE frees all
			// the cache the system can.
			context.getPackageManager().freeStorageAndNotify(Long.MAX_VALUE, null);
		}
	}
}
