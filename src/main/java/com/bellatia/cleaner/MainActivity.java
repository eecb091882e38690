/*
 * Hosts the app's main screen and its left-hand settings drawer, plus a banner and an interstitial
 * ad. onCreate sets up the screen, builds the header and drawer, then creates a placeholder
 * interstitial. The header's menu button opens the drawer and its refresh button starts a scan
 * through CleanerFragment. Toggle rows in the drawer flip stored preferences and rebuild the list.
 * The drawerLayout field is shared by the header listener, the drawer list and onKeyUp. inAds is
 * replaced whenever the banner loads and is handed over on back press.
 */
package com.bellatia.cleaner;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormerel.CAOMobileAds;
import com.tormerel.TormeRel;
import com.tormerel.adapters.OptionAdapter;
import com.tormerel.adapters.rows.OptionItem;
import com.tormerel.controller.AnimationController;
import com.tormerel.controller.ColorController;
import com.tormerel.controller.IntentController;
import com.tormerel.controller.UIController;
import com.tormerel.settings.AppSettings;
import com.bellatia.cleaner.fragments.CleanerFragment;
import com.bellatia.cleaner.settings.CleanerSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity {
	/**
	 * Kept as a field so the anonymous listeners below can reach the activity, since inside them
	 * `this` means the listener.
	 */
	private Activity activity = this;
	private DrawerLayout drawerLayout;
	private AdView adView;
	/**
	 * Created without an ad unit in onCreate, so onKeyUp never passes null before any banner has
	 * loaded.
	 */
	private InterstitialAd inAds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TormeRel.setupScreen(activity);
		
		initUI();
		initLeft();
		
		inAds = new InterstitialAd(activity);
	}
	
	private void initUI() {
		setContentView(R.layout.activity_main);
		// Must be assigned before any listener or onKeyUp runs, because they use it without a null
		// check.
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		UIController.setupUIParent(
				activity,
				findViewById(R.id.header),
				
				(ImageView) findViewById(R.id.ivLeft),
				R.drawable.ic_small_menu,
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AnimationController.setAnimationClick(v);
						RelativeLayout layoutLeft = (RelativeLayout) findViewById(R.id.layoutLeft);
						drawerLayout.openDrawer(layoutLeft);
					}
				},
				
				(ImageView) findViewById(R.id.ivRight),
				R.drawable.ic_small_refresh,
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AnimationController.setAnimationClick(v);
						// Static call, so the refresh button needs no reference to a fragment
						// instance.
						CleanerFragment.vScan();
					}
				},
				
				(TextView) findViewById(R.id.tvTitle),
				getString(R.string.appName)
				);
		ColorController.setBackgroundColor(activity, findViewById(R.id.layoutLeft));
	}
	
	/**
	 * Rebuilds the whole adapter from the currently saved settings, which is why each toggle case
	 * calls it again to show the new value. List positions follow the order of the add calls, so
	 * inserting a row shifts every case number in the click handler.
	 */
	private void initLeft() {
		OptionAdapter optionAdapter = new OptionAdapter(activity);
		optionAdapter.add(new OptionItem(getString(R.string.appName),true,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.textviewCleanOnStartup), false, false, true, CleanerSettings.isCleanOnStartUp(activity)));
		optionAdapter.add(new OptionItem(getString(R.string.textviewCleanOnBoot), false, false, true, CleanerSettings.isCleanOnBoot(activity)));
		optionAdapter.add(new OptionItem(getString(R.string.textviewExitAfterCleaned), false, false, true, CleanerSettings.isExitAfterClean(activity)));
		optionAdapter.add(new OptionItem(getString(R.string.interfaceSettings),true,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.favoriteColor),false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.fullScreen), false, false, true, AppSettings.isFullScreen(activity)));
		optionAdapter.add(new OptionItem(getString(R.string.confirmExit),false,false,true,AppSettings.isConfirmExit(activity)));
		optionAdapter.add(new OptionItem(getString(R.string.moreOptions),true,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.moreOurApps),false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.shareApp),false,false,false,false));
		optionAdapter.add(new OptionItem(getString(R.string.feedback),false,false,false,false));
		ListView lvLeft = (ListView) findViewById(R.id.lvLeft);
		lvLeft.setAdapter(optionAdapter);
		lvLeft.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0, 4 and 8 are the three rows built with a leading true, and the
				// switch has no case for them, so tapping one leaves the drawer open.
				if (position != 0 && position != 4 && position != 8) {// Not clickable parts
					drawerLayout.closeDrawers();// hidden when clicking any item
				}
				// Example: with clean-on-boot saved as false, tapping position 2 saves true, then
				// initLeft rebuilds the list so that row shows the new state.
				switch (position) {
					case 1:
						CleanerSettings.vSaveCleanOnStartUp(activity, !CleanerSettings.isCleanOnStartUp(activity));
						initLeft();
						break;
					case 2:
						CleanerSettings.vSaveCleanOnBoot(activity, !CleanerSettings.isCleanOnBoot(activity));
						initLeft();
						break;
					case 3:
						CleanerSettings.vSaveExitAfterClean(activity, !CleanerSettings.isExitAfterClean(activity));
						initLeft();
						break;
					// Cases 5 and 6 hand off to the controllers and do not rebuild the list here.
					case 5:
						ColorController.changeAppColor(activity);
						break;
					case 6:
						UIController.confirmFullScreen(activity);
						break;
					case 7:
						AppSettings.saveConfirmExit(activity, !AppSettings.isConfirmExit(activity));
						initLeft();
						break;
					case 9:
						CAOMobileAds.showAdsWhenClick(activity, "EXAMPLESTUDIO");
						break;
					case 10:
						IntentController.shareApp(activity);
						break;
					case 11:
						IntentController.feedback(activity);
						break;
				}
			}
		});
	}
	
	/**
	 * The banner is made visible only after an ad loads. Each successful banner load also creates
	 * a new interstitial with the configured unit id, starts loading it and replaces inAds.
	 */
	private void initAdmob() {
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				inAds = new InterstitialAd(activity);
				inAds.setAdUnitId(activity.getString(R.string.adsIdInterstitial));
				AdRequest adRequest = new AdRequest.Builder().build();
				inAds.loadAd(adRequest);
			}
			
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	@Override
	public void onResume() {
		// Runs on every resume, so each resume sets a fresh listener and sends a new banner
		// request. The null check below matters only if the layout has no adView view.
		initAdmob();
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}
	
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	
	/**
	 * For the back key, an open drawer is closed first. Only when the drawer is already closed is
	 * the current interstitial passed to showAdsWhenExit. Returning true consumes the key, so the
	 * default back behaviour does not run here. Any other key returns false and is not handled.
	 */
	@Override
	public boolean onKeyUp (int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.closeDrawer(Gravity.LEFT);
				} else {
					CAOMobileAds.showAdsWhenExit(activity, inAds, "EXAMPLESTUDIO");
				}
				return true;
		}
		return false;
	}
}
