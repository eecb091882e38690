/*
 * Host stand-in: Robolectric's package manager never answers freeStorageAndNotify, so this shadow
 * does the system's part of it. It empties the cache of every app registered with the host's
 * package manager and tells the observer on the main thread. Named in robolectric.properties.
 */
package com.bellatia.cleaner.host;

import android.app.ApplicationPackageManager;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowCleaningPackageManager extends ShadowApplicationPackageManager {

	@Implementation
	@Override
	protected void freeStorageAndNotify(String volumeUuid, long freeStorageSize, final IPackageDataObserver observer) {
		// Both arguments go unused: every cache is emptied, while the system frees only as much as
		// asked.
		Map<String, PackageStats> packageStats = ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageStatsMap");
		for (PackageStats stats : packageStats.values()) {
			stats.cacheSize = 0;
			stats.externalCacheSize = 0;
		}
		if (observer != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					try {
						observer.onRemoveCompleted(null, true);
					} catch (RemoteException e) {
						throw new RuntimeException(e);
					}
				}
			});
		}
	}

	// The app calls PackageManager's two-argument form, which ShadowPackageManager shadows on its own
	// as doing nothing; that shadow method is called on this shadow, so it is overridden here.
	@Override
	protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
		freeStorageAndNotify(null, freeStorageSize, observer);
	}
}
