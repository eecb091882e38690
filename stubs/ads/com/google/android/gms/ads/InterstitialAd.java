/*
 * Stand-in for the ad service's full-screen ad (the service cannot be had here). It reaches no
 * network: loadAd loads a blank ad at once when an ad unit id is set, and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The real class throws when no ad unit id is set; here isLoaded just stays false.
	 */
	public void loadAd(AdRequest adRequest) {
		loaded = adUnitId != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
