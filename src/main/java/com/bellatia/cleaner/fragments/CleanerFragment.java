/*
 * Scans every installed app for cache through the package manager's asynchronous size callbacks,
 * then sorts the apps that hold cache, fills the list and the storage header, and frees all cache
 * on request. isBusy keeps scans and cleans from overlapping, and totalCache with cacheBeforeClean
 * lets the scan that follows a clean report how much it freed. Control runs scan, then callbacks
 * on the UI thread, then onScanFinished; clean runs freeStorageAndNotify and then scans again.
 * onScanFinished may start a clean itself for the clean-on-startup setting, and the static field
 * lets other code trigger a rescan.
 */
package com.bellatia.cleaner.fragments;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ListFragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellatia.cleaner.R;
import com.bellatia.cleaner.settings.CleanerSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The cleaner screen: asks the package manager for every installed app's sizes, lists the apps
 * that hold cache, largest first, and frees all cache on Clean.
 */
public class CleanerFragment extends ListFragment {

	// The fragment that is showing, for vScan.
	private static CleanerFragment showing;

	private Activity activity;
	private ProgressBar progressBar;
	private TextView progressBarText;
	private Button btClean;
	private View header;
	private AppsAdapter adapter;

	/**
	 * True from setBusy until a scan finishes or a clean's callback arrives; scan and clean return
	 * at once while it is set.
	 */
	private boolean isBusy;
	private boolean isCleanAfterScan;
	/**
	 * Sum of the listed apps' cache, recomputed by every finished scan; clean copies it into
	 * cacheBeforeClean.
	 */
	private long totalCache;
	// The cache total before a clean, while the scan after it runs; -1 otherwise.
	private long cacheBeforeClean = -1;

	// Rescans the fragment that is showing.
	public static void vScan() {
		if (showing != null) {
			showing.scan();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first scan after the app starts is followed by a clean.
		isCleanAfterScan = savedInstanceState == null && CleanerSettings.isCleanOnStartUp(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main, container, false);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		progressBarText = (TextView) view.findViewById(R.id.progressBarText);
		btClean = (Button) view.findViewById(R.id.btClean);
		// Inflated without a parent because the list view adopts it as a header later.
		header = inflater.inflate(R.layout.ui_list_header, null, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		adapter = new AppsAdapter();
		// Added before setListAdapter, which older list views require, and not selectable.
		getListView().addHeaderView(header, null, false);
		setListAdapter(adapter);
		btClean.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clean();
			}
		});
		// Set before the first scan so vScan reaches this fragment from now on.
		showing = this;
		scan();
	}

	@Override
	public void onDestroy() {
		// Cleared only when it still points here, so a newer fragment that has taken over is left
		// alone.
		if (showing == this) {
			showing = null;
		}
		super.onDestroy();
	}

	private void scan() {
		// A call made during a scan or clean is dropped, not queued.
		if (isBusy) {
			return;
		}
		setBusy(getString(R.string.scanning));
		final PackageManager pm = activity.getPackageManager();
		final List<ApplicationInfo> installed = pm.getInstalledApplications(0);
		final List<AppItem> found = new ArrayList<AppItem>();
		// An array so the anonymous callbacks can increment it; it is touched only on the UI
		// thread, so no locking is needed.
		final int[] answered = { 0 };
		// With no apps no callback would arrive, so the scan finishes at once with an empty list.
		if (installed.isEmpty()) {
			onScanFinished(found);
		}
		for (final ApplicationInfo info : installed) {
			pm.getPackageSizeInfo(info.packageName, new IPackageStatsObserver.Stub() {
				@Override
				public void onGetStatsCompleted(final PackageStats stats, final boolean succeeded) {
					// The package manager answers on its own thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							answered[0]++;
							// A failed answer still counts toward answered, so the scan can end,
							// but adds no cache; app and external cache are summed, e.g. 3 MB + 1
							// MB gives 4 MB.
							long cache = succeeded && stats != null ? stats.cacheSize + stats.externalCacheSize : 0;
							if (cache > 0) {
								found.add(new AppItem(info.loadLabel(pm).toString(), info, cache));
							}
							progressBarText.setText(getString(R.string.scanning_m_of_n, answered[0], installed.size()));
							// Only the last answer, for whichever app, finishes the scan, so
							// onScanFinished runs once per scan.
							if (answered[0] == installed.size()) {
								onScanFinished(found);
							}
						}
					});
				}
			});
		}
	}

	private void onScanFinished(List<AppItem> found) {
		Collections.sort(found, new Comparator<AppItem>() {
			@Override
			public int compare(AppItem a, AppItem b) {
				// Arguments swapped for largest first: caches of 5 MB and 9 MB sort as 9 MB, 5 MB.
				return Long.compare(b.cache, a.cache);
			}
		});
		totalCache = 0;
		for (AppItem item : found) {
			totalCache += item.cache;
		}
		adapter.clear();
		adapter.addAll(found);
		updateHeader();
		// Cleared before the startup clean below, since clean returns early while busy.
		isBusy = false;
		progressBar.setVisibility(View.GONE);
		progressBarText.setText("");
		// Non-negative only for the scan a clean started; 120 MB before and 20 MB after toasts 100
		// MB freed.
		if (cacheBeforeClean >= 0) {
			Toast.makeText(activity, getString(R.string.cleaned, Formatter.formatFileSize(activity, cacheBeforeClean - totalCache)), Toast.LENGTH_LONG).show();
			cacheBeforeClean = -1;
			if (CleanerSettings.isExitAfterClean(activity)) {
				activity.finish();
			}
		} else if (isCleanAfterScan) {
			isCleanAfterScan = false;
			clean();
		}
		// If clean() has just set busy, the button stays off; otherwise it is on only when some
		// app has cache.
		btClean.setEnabled(!isBusy && !adapter.isEmpty());
	}

	// Asks the package manager to free all cache, then rescans to show what was freed.
	private void clean() {
		// An empty list means no cache was found, so there is nothing to free.
		if (isBusy || adapter.isEmpty()) {
			return;
		}
		setBusy(getString(R.string.cleaning_in_progress));
		cacheBeforeClean = totalCache;
		// Asking for Long.MAX_VALUE bytes, more than any storage holds, makes the system free as
		// much cache as it can.
		activity.getPackageManager().freeStorageAndNotify(Long.MAX_VALUE, new IPackageDataObserver.Stub() {
			@Override
			public void onRemoveCompleted(String packageName, boolean succeeded) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Cleared first because scan returns at once while busy.
						isBusy = false;
						scan();
					}
				});
			}
		});
	}

	private void setBusy(String text) {
		isBusy = true;
		btClean.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		progressBarText.setText(text);
	}

	// The data storage's sizes: what is used beside the cache, the cache, and what is free.
	private void updateHeader() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long free = statFs.getAvailableBytes();
		// Used space less cache, floored at zero: 32 GB total, 10 GB free and 2 GB cache show 20
		// GB.
		long system = Math.max(statFs.getTotalBytes() - free - totalCache, 0);
		((TextView) header.findViewById(R.id.systemSize)).setText(getString(R.string.apps_list_header_system_prefix) + Formatter.formatFileSize(activity, system));
		((TextView) header.findViewById(R.id.cacheSize)).setText(getString(R.string.apps_list_header_cache_prefix) + Formatter.formatFileSize(activity, totalCache));
		((TextView) header.findViewById(R.id.freeSize)).setText(getString(R.string.apps_list_header_free_prefix) + Formatter.formatFileSize(activity, free));
	}

	/**
	 * The label is loaded once during the scan, so rows do not reload it.
	 */
	private static class AppItem {
		String label;
		ApplicationInfo info;
		long cache;

		AppItem(String label, ApplicationInfo info, long cache) {
			this.label = label;
			this.info = info;
			this.cache = cache;
		}
	}

	private class AppsAdapter extends ArrayAdapter<AppItem> {

		AppsAdapter() {
			// Resource 0 is never used because getView inflates its own row layout.
			super(activity, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.ui_list_item, parent, false);
			}
			AppItem item = getItem(position);
			((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(item.info.loadIcon(activity.getPackageManager()));
			((TextView) convertView.findViewById(R.id.app_name)).setText(item.label);
			((TextView) convertView.findViewById(R.id.app_size)).setText(Formatter.formatFileSize(activity, item.cache));
			return convertView;
		}
	}
}
