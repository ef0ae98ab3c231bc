// Stand-in for AdColony: it keeps the configured zones and the reward listeners.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdColony {
	static final List<String> zones = new ArrayList<>();
	static final List<AdColonyV4VCListener> listeners = new ArrayList<>();

	/**
	 * Here configure only records the zones, while the library starts its SDK and fetches ads.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		Log.i("AdColony", "configure " + appId + " " + Arrays.toString(zoneIds));
		zones.addAll(Arrays.asList(zoneIds));
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		listeners.add(listener);
	}

	public static void removeV4VCListener(AdColonyV4VCListener listener) {
		listeners.remove(listener);
	}

	public static void pause() {
		Log.i("AdColony", "pause");
	}

	public static void resume(Activity activity) {
		Log.i("AdColony", "resume");
	}
}
