// Stand-in for Google Mobile Ads' interstitial: a request loads an ad; a shown ad closes at once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "interstitial " + adUnitId + " loadAd");
		// Loaded at once here, while the library loads asynchronously.
		loaded = true;
	}

	public void show() {
		if (!loaded) return;
		Log.i("AdMob", "interstitial " + adUnitId + " show");
		loaded = false;
		// Closed at once here, rather than when the user dismisses the ad.
		if (adListener != null) adListener.onAdClosed();
	}
}
