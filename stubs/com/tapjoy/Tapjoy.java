// Stand-in for Tapjoy: it has no library to load and connects whenever it is given an SDK key.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
	public static void loadSharedLibrary() {
		Log.i("Tapjoy", "loadSharedLibrary");
	}

	public static void setGcmSender(String senderId) {
		Log.i("Tapjoy", "setGcmSender " + senderId);
	}

	public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
		Log.i("Tapjoy", "connect " + sdkKey + " " + flags);
		// Answers at once here, while the library connects over the network and calls back later.
		if (sdkKey.isEmpty()) listener.onConnectFailure();
		else listener.onConnectSuccess();
	}

	public static void startSession() {
		Log.i("Tapjoy", "startSession");
	}

	public static void endSession() {
		Log.i("Tapjoy", "endSession");
	}
}
