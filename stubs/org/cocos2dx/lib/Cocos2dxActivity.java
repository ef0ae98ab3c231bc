// Stand-in for the cocos2d-x engine's activity: it holds the game's GL view in its frame layout and shows the engine's dialogs.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
	protected FrameLayout mFrameLayout;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Here only the GL view goes in, with no renderer or native engine started as cocos2d-x
		// does.
		mFrameLayout = new FrameLayout(this);
		mFrameLayout.addView(onCreateView());
		setContentView(mFrameLayout);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public void showDialog(final String title, final String message) {
		runOnUiThread(() -> new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show());
	}
}
