// Stand-in for Unity Ads: init fetches the video; a shown video plays to its end and stays up until hidden.
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
	private static IUnityAdsListener listener;
	private static boolean showing;

	public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
		Log.i("UnityAds", "init " + gameId);
		UnityAds.listener = listener;
		if (gameId.isEmpty()) listener.onFetchFailed();
		else listener.onFetchCompleted();
	}

	public static void changeActivity(Activity activity) {
		Log.i("UnityAds", "changeActivity " + activity.getLocalClassName());
	}

	public static boolean canShow() {
		return listener != null && !showing;
	}

	public static boolean canShowAds() {
		return listener != null;
	}

	/**
	 * Here every callback fires at once, without checking whether a video is already showing,
	 * while the library plays the video first.
	 */
	public static boolean show() {
		Log.i("UnityAds", "show");
		showing = true;
		listener.onShow();
		listener.onVideoStarted();
		listener.onVideoCompleted("video", false);
		return true;
	}

	public static boolean hide() {
		if (!showing) return false;
		Log.i("UnityAds", "hide");
		showing = false;
		listener.onHide();
		return true;
	}
}
