// Stand-in for AdColony's rewarded video: ready in a configured zone; a shown video rewards the listeners.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyV4VCAd {
	private final String zoneId;

	public AdColonyV4VCAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isReady() {
		// Ready here whenever the zone was configured, while the library needs a loaded video.
		return AdColony.zones.contains(zoneId);
	}

	public void show() {
		if (!isReady()) return;
		Log.i("AdColony", "show " + zoneId);
		for (AdColonyV4VCListener listener : AdColony.listeners) listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
	}
}
