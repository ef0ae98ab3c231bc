// Stand-in for the cocos2d-x engine's web view helper, which would add the game's web views to the frame layout.
package org.cocos2dx.lib;

import android.util.Log;
import android.widget.FrameLayout;

public class Cocos2dxWebViewHelper {
	public Cocos2dxWebViewHelper(FrameLayout layout) {
		// Only logs here, while cocos2d-x keeps the layout for its web views.
		Log.i("Cocos2dx", "Cocos2dxWebViewHelper on " + layout.getClass().getSimpleName());
	}
}
