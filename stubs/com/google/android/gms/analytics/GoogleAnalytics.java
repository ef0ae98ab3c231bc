// Stand-in for Google Analytics: it reports the activity starts and stops it is given.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	/**
	 * Only logs here, while the library reports the activity's screen.
	 */
	public void reportActivityStart(Activity activity) {
		Log.i("GoogleAnalytics", "reportActivityStart " + activity.getLocalClassName());
	}

	public void reportActivityStop(Activity activity) {
		Log.i("GoogleAnalytics", "reportActivityStop " + activity.getLocalClassName());
	}
}
