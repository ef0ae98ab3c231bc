// Stand-in for Vungle: init fetches an ad on the main thread; a played ad runs to its end and the next is fetched.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();
	private final List<EventListener> listeners = new ArrayList<>();
	private boolean playable;

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
		Log.i("Vungle", "init " + appId);
		fetch();
	}

	private void fetch() {
		// Here an ad becomes playable on the next main-looper turn, while the library downloads
		// one.
		new Handler(Looper.getMainLooper()).post(() -> setPlayable(true));
	}

	private void setPlayable(boolean playable) {
		this.playable = playable;
		for (EventListener listener : listeners) listener.onAdPlayableChanged(playable);
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners.clear();
		this.listeners.addAll(Arrays.asList(listeners));
	}

	public void clearEventListeners() {
		listeners.clear();
	}

	public void onPause() {
		Log.i("Vungle", "onPause");
	}

	public void onResume() {
		Log.i("Vungle", "onResume");
	}

	public boolean isAdPlayable() {
		return playable;
	}

	public void playAd() {
		Log.i("Vungle", "playAd");
		if (!playable) {
			for (EventListener listener : listeners) listener.onAdUnavailable("no ad is loaded");
			return;
		}
		// Here the whole ad runs at once rather than as the video plays.
		for (EventListener listener : listeners) {
			listener.onAdStart();
			listener.onVideoView(true, 15000, 15000);
			listener.onAdEnd(false);
		}
		setPlayable(false);
		fetch();
	}
}
