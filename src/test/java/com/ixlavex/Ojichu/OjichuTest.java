/*
 * Runs the Ojichu activity under Robolectric and checks what it does by reading the messages that
 * the engine and ad classes write to the log under each library's tag, together with started
 * intents, dialogs, toasts and media-store rows. launch() registers LegacyMediaProvider for the
 * media authority, builds and fully sets up the activity, then clears the log so a test sees only
 * what its own calls produce. finish() deletes the screenshot file and tears the activity down if
 * the test has not already done so. Every test must set controller, because finish dereferences it
 * without a check. logs() gives a tag's messages in order for exact-sequence checks, while
 * assertLogged() only checks that each message appears somewhere.
 */
package com.ixlavex.Ojichu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The native game's and Android's calls into Ojichu, read back from what reached the stand-ins and native. */
@RunWith(RobolectricTestRunner.class)
public class OjichuTest {
	/**
	 * Written by writeScreenshot and deleted after every test, so one test's screenshot never
	 * carries into the next; shareWithoutScreenshotOrClientStartsNothing shows that sharing starts
	 * nothing while this file is absent.
	 */
	private static final File SCREENSHOT = new File("/data/data/com.ixlavex.Ojichu/files/screenshot.jpg");
	private ActivityController<Ojichu> controller;

	/** The media store of a device running the game's target SDK, which still takes each image's file path. */
	public static class LegacyMediaProvider extends ContentProvider {
		private SQLiteDatabase db;

		@Override public boolean onCreate() {
			// Passing null gives an in-memory database, and launch registers a new provider each
			// time, so rows never survive from one test to the next.
			db = SQLiteDatabase.create(null);
			// AUTOINCREMENT never reuses ids, even after a row is deleted: the first insert gets
			// id 1 and the next gets 2, even if row 1 is gone.
			db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data, title, _display_name, datetaken, mime_type)");
			return true;
		}

		/**
		 * The uri is ignored, so every uri reads the single images table.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override public Uri insert(Uri uri, ContentValues values) {
			// The new row id is appended to the uri that was inserted into, so the first insert
			// into EXTERNAL_CONTENT_URI returns that uri with /1 appended.
			return ContentUris.withAppendedId(uri, db.insert("images", null, values));
		}

		@Override public int delete(Uri uri, String selection, String[] selectionArgs) {
			// The selection is ignored and the row is chosen by the uri's last path segment, so
			// only a row uri such as one returned by insert deletes anything.
			return db.delete("images", "_id = ?", new String[] {uri.getLastPathSegment()});
		}

		@Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override public String getType(Uri uri) {
			return null;
		}
	}

	/**
	 * The provider must be registered before the activity is built so that media calls reach it.
	 * Clearing the log drops the startup messages, which is why startsTheGame builds its own
	 * controller instead.
	 */
	private Ojichu launch() {
		Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
		controller = Robolectric.buildActivity(Ojichu.class).setup();
		ShadowLog.clear();
		return controller.get();
	}

	@After
	public void finish() {
		SCREENSHOT.delete();
		// startsTheGame destroys its own activity, so teardown is skipped for it.
		if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
	}

	private static List<String> logs(String tag) {
		// Messages come back in the order they were logged, and only for an exact tag match.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static void assertLogged(String tag, String... messages) {
		// The log is read again for each message, and a failure prints everything logged under the
		// tag.
		for (String message : messages) assertTrue(tag + " lacks " + message + ": " + logs(tag), logs(tag).contains(message));
	}

	@Test
	public void startsTheGame() {
		// Built without launch, so the messages logged while the activity is created, started and
		// resumed stay in the log to be checked. No media provider is registered here.
		controller = Robolectric.buildActivity(Ojichu.class).setup();
		Ojichu ojichu = controller.get();
		ViewGroup content = ojichu.findViewById(android.R.id.content);
		// The content view's first child is the FrameLayout built by Cocos2dxActivity, and its
		// first child is the view returned by onCreateView.
		assertTrue(((FrameLayout) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The arguments are red, green and blue bits, then alpha, depth and stencil bits: RGB
		// 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil.
		assertLogged("Cocos2dx", "setEGLConfigChooser 5,6,5,0,16,8", "Cocos2dxWebViewHelper on FrameLayout");
		assertLogged("cocos2dcpp", "setActivity", "onFetchCompletedJni", "onAdPlayableChangedJni true");
		assertLogged("OJIMON", "onConnectSuccess");
		assertLogged("GreeAdsReward", "sendAction 10008 install ojichu://");
		// AdColony.configure prints the zone array with Arrays.toString, hence the brackets.
		assertLogged("AdColony", "configure YOUR_ADCOLONY_APP_ID [YOUR_ADCOLONY_ZONE_ID]", "resume");
		assertLogged("GoogleAnalytics", "reportActivityStart Ojichu");
		assertLogged("Tapjoy", "startSession");
		assertLogged("UnityAds", "changeActivity Ojichu");
		assertLogged("Vungle", "onResume");

		// Request code 1, result code 0 and no data.
		shadowOf(ojichu).callOnActivityResult(1, 0, null);
		assertLogged("TUBECAT", " onActivResult callback");
		controller.pause().stop().destroy();
		assertLogged("AdColony", "pause");
		assertLogged("Vungle", "onPause");
		assertLogged("GoogleAnalytics", "reportActivityStop Ojichu");
		assertLogged("Tapjoy", "endSession");
		assertLogged("Adfurikun", "adfurikunIntersAdFinalizeAll");
		// A Vungle ad has been playable since startup, so a missing onAdStartJni shows that a play
		// after destroy no longer reaches native.
		Ojichu.playVungleAd();
		assertFalse(logs("cocos2dcpp").contains("onAdStartJni"));
	}

	@Test
	public void interstitialIsRequestedShownAndReplaced() {
		launch();
		Ojichu.loadInterstitialAds("i1");
		Ojichu.loadInterstitialAds("i1");
		Ojichu.showInterstitialAds("i1");
		assertEquals(List.of("interstitial i1 loadAd", "interstitial i1 show", "interstitial i1 loadAd"), logs("AdMob"));
	}

	@Test
	public void interstitialShownBeforeLoadIsRequestedThenReplacedAfterClose() {
		launch();
		Ojichu.showInterstitialAds("i2");
		Ojichu.showInterstitialAds("i2");
		assertEquals(List.of("interstitial i2 loadAd", "interstitial i2 show", "interstitial i2 loadAd"), logs("AdMob"));
	}

	@Test
	public void bannerSitsAtTheBottomCentreAndUnknownUnitIsIgnored() {
		Ojichu ojichu = launch();
		Ojichu.loadBannerAds("b1");
		Ojichu.showBannerAds("b1");
		// b2 was never loaded, so showing it logs nothing and adds no view.
		Ojichu.showBannerAds("b2");
		assertEquals(List.of("banner b1 loadAd"), logs("AdMob"));
		ViewGroup content = ojichu.findViewById(android.R.id.content);
		LinearLayout bottom = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		LinearLayout centre = (LinearLayout) bottom.getChildAt(0);
		// The masks are needed because a gravity value can hold vertical and horizontal bits
		// together.
		assertEquals(Gravity.BOTTOM, bottom.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(Gravity.CENTER_HORIZONTAL, centre.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertTrue(centre.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, centre.getChildAt(0).getVisibility());
	}

	@Test
	public void adfurikunUnitsTakeSlotsInLoadOrderAgainAfterRecreationAndUnknownUnitIsIgnored() {
		launch();
		Ojichu.loadAdfuriInterstitial("a0");
		Ojichu.loadAdfuriInterstitial("a1");
		Ojichu.showAdfuriInterstitial("a1");
		Ojichu.showAdfuriInterstitial("a2");
		controller.recreate();
		Ojichu.loadAdfuriInterstitial("a2");
		Ojichu.showAdfuriInterstitial("a2");
		assertEquals(List.of("addIntersAdSetting slot 0 a0", "addIntersAdSetting slot 1 a1", "showIntersAd slot 1 a1",
				"adfurikunIntersAdFinalizeAll", "addIntersAdSetting slot 0 a2", "showIntersAd slot 0 a2"), logs("Adfurikun"));
	}

	@Test
	public void unityAdsEventsReachNativeAndNothingShowsWhileItCannot() {
		launch();
		assertTrue(Ojichu.canShowUnityAds());
		Ojichu.showUnityAds();
		assertFalse(Ojichu.canShowUnityAds());
		Ojichu.showUnityAds();
		Ojichu.hideUnityAds();
		assertEquals(List.of("onShowJni", "onVideoStartedJni", "onVideoCompletedJni video false", "onHideJni"), logs("cocos2dcpp"));
	}

	@Test
	public void adColonyRewardReachesNative() {
		launch();
		// isReady holds only because the zone was configured at startup.
		assertTrue(Ojichu.canShowAdColony());
		Ojichu.showAdColony();
		assertLogged("cocos2dcpp", "onAdColonyV4VCRewardJni true");
	}

	@Test
	public void vungleEventsReachNativeWithTheirArguments() {
		launch();
		// The fetch posted by init ran while setup idled the main looper. The first play logs
		// start, view and end, then turns playable off and posts a new fetch. The second play
		// finds no ad and reports it as unavailable. Only the idle runs the posted fetch, which
		// gives the final playable true.
		assertTrue(Ojichu.isPlayVungleAd());
		Ojichu.playVungleAd();
		assertFalse(Ojichu.isPlayVungleAd());
		Ojichu.playVungleAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onAdStartJni", "onVideoViewJni true 15000 15000", "onAdEndJni false", "onAdPlayableChangedJni false",
				"onAdUnavailableJni no ad is loaded", "onAdPlayableChangedJni true"), logs("cocos2dcpp"));
	}

	private static void writeScreenshot() throws Exception {
		// The directory may not exist yet.
		SCREENSHOT.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(SCREENSHOT)) {
			// Any non-empty JPEG will do, here a blank 8 by 8 bitmap.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	@Test
	public void commandsShareOrAskForAReview() throws Exception {
		Ojichu ojichu = launch();
		writeScreenshot();
		// For the "command" title, the text after @ chooses the action and the rest becomes the
		// share text.
		ojichu.showDialog("command", "twitter@Playing");
		assertEquals("Playing", shadowOf(ojichu).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
		ojichu.showDialog("command", "review@Rate us");
		AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
		// The review dialog has a fixed title and takes its message from the command.
		assertEquals("おじもんをレビューしよう!", shadowOf(review).getTitle());
		assertEquals("Rate us", shadowOf(review).getMessage());
	}

	@Test
	public void otherCommandsDoNothing() throws Exception {
		Ojichu ojichu = launch();
		writeScreenshot();
		// A command without @, or a non-command title, starts no intent and does not fall back to
		// the plain dialog from Cocos2dxActivity either.
		ojichu.showDialog("command", "ExitAd");
		ojichu.showDialog("title", "facebook@Playing");
		ojichu.showDialog("title", "review@Rate us");
		assertNull(shadowOf(ojichu).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void screenshotIsSavedInsertedAndShared() throws Exception {
		Ojichu ojichu = launch();
		writeScreenshot();
		ojichu.socialPost("first");
		ojichu.socialPost("second");
		// getNextStartedActivity returns the latest intent first, so the second post's intent
		// comes out before the first's.
		Intent second = shadowOf(ojichu).getNextStartedActivity();
		Uri first = shadowOf(ojichu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(Intent.ACTION_SEND, second.getAction());
		assertEquals("second", second.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = second.getParcelableExtra(Intent.EXTRA_STREAM);
		// The resolver reaches LegacyMediaProvider, whose query ignores the uri.
		try (Cursor rows = ojichu.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id", "_data"}, null, null, null)) {
			// Two posts leave a single row, and because AUTOINCREMENT gives the second image id 2,
			// the final check that the two uris differ holds.
			assertEquals(1, rows.getCount());
			rows.moveToFirst();
			assertEquals(image, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.getLong(0)));
			assertTrue(rows.getString(1).endsWith("/OJIMON/screenshot.jpg"));
			assertTrue(new File(rows.getString(1)).length() > 0);
		}
		assertNotEquals(first, image);
	}

	@Test
	public void shareWithoutScreenshotOrClientStartsNothing() throws Exception {
		Ojichu ojichu = launch();
		ojichu.socialPost("none");
		assertNull(shadowOf(ojichu).getNextStartedActivity());
		writeScreenshot();
		// With this set, starting an intent that no activity resolves fails, which the app reports
		// with the toast below.
		shadowOf(ojichu.getApplication()).checkActivities(true);
		ojichu.socialPost("nobody");
		assertEquals("Client not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeySendsTheGameBackAndShowsNendAndOtherKeysClearTheFlag() {
		Ojichu ojichu = launch();
		ojichu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Ojichu.isBackKeySelected());
		assertTrue(shadowOf(ojichu).isTaskMovedToBack());
		assertTrue(logs("Nend").isEmpty());
		// Clearing the flag lets the key-up event show that it sets the flag again.
		Ojichu.setBackKeySelected(false);
		ojichu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(Ojichu.isBackKeySelected());
		assertLogged("Nend", "showNADInterstitialViewFromBackKey");
		// Any key other than back clears the flag.
		ojichu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(Ojichu.isBackKeySelected());
	}

	@Test
	public void answersTheGamesQueries() {
		Ojichu ojichu = launch();
		assertEquals("1.0", Ojichu.getAppVersion());
		// The country code follows the default locale rather than a fixed value.
		assertEquals(Locale.getDefault().getCountry(), Ojichu.getCountryCode());
		assertSame(ojichu, Ojichu.getContext());
		Ojichu.openURL("https://example.com/ojimon");
		Intent view = shadowOf(ojichu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/ojimon"), view.getData());
	}
}
