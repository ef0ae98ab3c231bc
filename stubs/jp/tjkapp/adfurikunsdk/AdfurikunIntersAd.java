// Stand-in for Adfurikun's interstitials: each setting takes the next slot; a shown slot closes at once and tells the listener.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdfurikunIntersAd {
	private static final List<String> slots = new ArrayList<>();

	public static void addIntersAdSetting(Activity activity, String appId, String name, int frequency, int max, String closeText, String customText) {
		Log.i("Adfurikun", "addIntersAdSetting slot " + slots.size() + " " + appId);
		slots.add(appId);
	}

	public static void showIntersAd(Activity activity, int index, OnAdfurikunIntersAdFinishListener listener) {
		if (index >= slots.size()) {
			listener.onAdfurikunIntersAdError(index, 0);
			return;
		}
		Log.i("Adfurikun", "showIntersAd slot " + index + " " + slots.get(index));
		// Closes at once here, while the library waits for the user to close the ad.
		listener.onAdfurikunIntersAdClose(index);
	}

	public static void adfurikunIntersAdFinalizeAll() {
		Log.i("Adfurikun", "adfurikunIntersAdFinalizeAll");
		slots.clear();
	}
}
