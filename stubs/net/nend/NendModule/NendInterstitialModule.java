// Stand-in for Nend's cocos2d-x interstitial module.
package net.nend.NendModule;

import android.util.Log;

public class NendInterstitialModule {
	public static void showNADInterstitialViewFromBackKey() {
		// Only logs here, while the library shows an ad.
		Log.i("Nend", "showNADInterstitialViewFromBackKey");
	}
}
