// Stand-in for Gree Ads Reward: it reports the app info and the actions it is sent.
package net.gree.reward.sdk;

import android.content.Context;
import android.util.Log;

public class GreeAdsReward {
	public static void setAppInfo(String appId, String appKey, boolean debug) {
		Log.i("GreeAdsReward", "setAppInfo " + appId);
	}

	public static void sendAction(Context context, String campaignId, String action, String url) {
		// Only logs here, while the library reports the action to its server.
		Log.i("GreeAdsReward", "sendAction " + campaignId + " " + action + " " + url);
	}
}
