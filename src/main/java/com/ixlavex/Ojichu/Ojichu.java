/*
 * Hosts the Cocos2d-x game activity and bridges its native code to ad, analytics and sharing
 * services. onCreate stores the instance in the static field me, creates the ad tables and starts
 * each SDK, so static methods that use me or those tables need onCreate to have run first. Calls
 * from the game post their work to the UI thread through me, and SDK callbacks are passed back to
 * native code through paired Jni methods. Lifecycle overrides pause, resume and end SDK sessions
 * along with the activity, and socialPost copies a saved screenshot into shared media storage so
 * it can be attached to a send intent.
 */
package com.ixlavex.Ojichu;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;
import com.tapjoy.TapjoyLog;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;

import net.gree.reward.sdk.GreeAdsReward;
import net.nend.NendModule.NendInterstitialModule;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class Ojichu extends Cocos2dxActivity implements
			IUnityAdsListener,
			AdColonyV4VCListener,
			OnAdfurikunIntersAdFinishListener,
			EventListener {
	 
	static {
		// Both native libraries load when the class is initialised, so they are present before any
		// native method such as setActivity can be called.
		Tapjoy.loadSharedLibrary();
        System.loadLibrary("cocos2dcpp");
		
	}
	/**
	 * Log tag used only by the image-saving code in addImageAsApplication.
	 */
	private static final String TAG = "ImageManager";
	private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	/**
	 * Shared-storage folder where the screenshot copy is written: the external storage root
	 * followed by /OJIMON.
	 */
	private static final String PATH = Environment.getExternalStorageDirectory().toString() + "/" + Ojichu.APPLICATION_NAME;
	
	/**
	 * Set in onCreate; the static helpers reach the activity, its UI thread and its context
	 * through this field.
	 */
	private static Ojichu me = null;
	public native void setActivity();
	private static final String APPLICATION_NAME = "OJIMON";
	private static LinearLayout container;
	/**
	 * One interstitial per unit id, filled lazily by getInterstitial.
	 */
	private static Hashtable<String, InterstitialAd> interstitialAds;
	/**
	 * Banner view per unit id, filled by loadBannerAds and read by showBannerAds.
	 */
	private static Hashtable<String, AdView> bannerAds;
	/**
	 * Adfurikun setting index per unit id, filled by loadAdfuriInterstitial.
	 */
	private static Hashtable<String, Integer> adfuriInterstitials;
	/**
	 * Next Adfurikun setting index; it restarts at 0 in onCreate and rises by one with each
	 * loadAdfuriInterstitial call.
	 */
	private static Integer adfuriInterstitialIndex = 0;

	/**
	 * Records whether the latest key event was the back key; dispatchKeyEvent sets it and onCreate
	 * clears it.
	 */
	private static boolean backKeySelected;

	private Cocos2dxWebViewHelper mWebViewHelper = null;
	/* AdColony 
	 * Connect the appropriate app and zone in the declaration below
	 * 
	 */
	static final String ADCOLONY_APP_ID  = "YOUR_ADCOLONY_APP_ID";
	static final String ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	/* Vungle */
	private static VunglePub vunglePub = null;


	@Override protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		me = this;

		backKeySelected = false;

		container = new LinearLayout(me);
		me.addContentView(
				container,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT
						)
				);

		// The native setActivity call runs inside connectToTapjoy, before the ad SDKs below are
		// initialised.
		connectToTapjoy();
		/* unity ads */
		UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", this);
		String affName = "10008";
		String appId1 = "YOUR_GREE_APP_ID";
		String appKey1 = "YOUR_GREE_APP_KEY";

		// set app information and send install
		GreeAdsReward.setAppInfo(appId1, appKey1,false);
		GreeAdsReward.sendAction(getApplicationContext(), affName, "install", "ojichu://");
		
		/*Add for Web*/
        if (mWebViewHelper == null) {
        	// Built only if missing, on the frame layout inherited from Cocos2dxActivity.
        	mWebViewHelper = new Cocos2dxWebViewHelper(mFrameLayout);
        }
		/* AdColony */
		AdColony.configure(this, "version:1.7.1,store:google", ADCOLONY_APP_ID, ADCOLONY_ZONE_ID);
		/* AdColony 
		 * Initialize the listener below
		 * 
		 */
		AdColony.addV4VCListener(this);
		
		// The tables are recreated here, so ads created by an earlier instance of the activity
		// drop out of them and the Adfurikun index starts again at 0.
		interstitialAds = new Hashtable<String, InterstitialAd>();
		bannerAds = new Hashtable<String, AdView>();
		adfuriInterstitials = new Hashtable<String, Integer>();
		adfuriInterstitialIndex = 0;
		
		// The Vungle instance is static and reused across activity instances, but init and the
		// listener are applied again on each onCreate; onDestroy clears the listeners.
		if(vunglePub==null) vunglePub = VunglePub.getInstance();
		vunglePub.init(this, "com.ixlavex.Ojichu");
		vunglePub.setEventListeners(this);

	}
	
    /**
     * Builds an interstitial for one unit id. Its close listener requests the next ad at once, so
     * a closed ad is reloaded in time for the next showInterstitialAds call. Any Exception or
     * Error from loadAd is ignored.
     */
    private static InterstitialAd newInterstitial(final String unitId) {
    	InterstitialAd interstitial = new InterstitialAd(me);
    	interstitial.setAdUnitId(unitId);
    	interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Looks the ad up in the cache, which holds this same object once getInterstitial
				// has stored it.
				InterstitialAd i = getInterstitial(unitId);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
				try {
					i.loadAd(adRequest);
				} catch (Exception e) {
				} catch (Error e) {
				}
			}
    	});
    	return interstitial;
    }
    
    /**
     * Creates at most one interstitial per unit id and caches it in interstitialAds; later calls
     * with that id get the same object.
     */
    private static InterstitialAd getInterstitial(final String unitId) {
    	InterstitialAd interstitial = null;
    	if(interstitialAds.containsKey(unitId))
    		interstitial = interstitialAds.get(unitId);
    	else {
    		interstitial = newInterstitial(unitId);
    		interstitialAds.put(unitId, interstitial);
    	}
    	return interstitial;
    }
    
	/**
	 * Posted to the UI thread; requests an ad only when none is loaded, so repeated calls for a
	 * ready ad do nothing.
	 */
	public static void loadInterstitialAds(final String unitId) {
		  me.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
			    /* invoke in UI thread */
				InterstitialAd interstitial = getInterstitial(unitId);
				if(!interstitial.isLoaded()) {
					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					try {
						interstitial.loadAd(adRequest);
					} catch (Exception e) {
					} catch (Error e) {
					}
				}
			  }
		  });
	}
	/**
	 * Shows the ad if it is loaded; otherwise it only starts a load and shows nothing, so the
	 * caller has to try again later.
	 */
	public static void showInterstitialAds(final String unitId) {
		  me.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
			    /* invoke in UI thread */
				InterstitialAd interstitial = getInterstitial(unitId);
				if(interstitial.isLoaded())
					interstitial.show();
				else {
					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					try {
						interstitial.loadAd(adRequest);
					} catch (Exception e) {
					} catch (Error e) {
					}
				}
			  }
		  });
	}
	
	/**
	 * Each call wraps a new banner in a centred horizontal row inside a bottom-aligned full-screen
	 * layout added over the game, then records the banner under its unit id. No ad is requested
	 * here; showBannerAds does that. A second call with the same id adds another view, and the
	 * table keeps only the newer one.
	 */
	public static void loadBannerAds(final String unitId) {
		  me.runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				  AdView adView = new AdView(me);
				  adView.setAdUnitId(unitId);
				  adView.setAdSize(AdSize.BANNER);
				  LinearLayout widthlayout = new LinearLayout(me);
				  widthlayout.setGravity(Gravity.CENTER_HORIZONTAL);
				  widthlayout.setOrientation(LinearLayout.HORIZONTAL);
				  widthlayout.addView(adView);
				  LinearLayout linearlayout = new LinearLayout(me);
				  linearlayout.setGravity(Gravity.BOTTOM);
				  linearlayout.setOrientation(LinearLayout.VERTICAL);
				  linearlayout.addView(widthlayout);
				  me.addContentView(linearlayout, params);
				  bannerAds.put(unitId, adView);
			  }
		  });
	}
	
	/**
	 * Ids never passed to loadBannerAds are ignored; for a known id the banner is made visible and
	 * a fresh request is sent on every call.
	 */
	public static void showBannerAds(final String unitId) {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bannerAds.containsKey(unitId)) {
					AdView adView = bannerAds.get(unitId);
					adView.setVisibility(View.VISIBLE);
					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
					try {
						adView.loadAd(adRequest);
					} catch (Exception e) {
					} catch (Error e) {
					}
				}
			}
		});
	}
	
	/**
	 * Registers the unit with Adfurikun and maps it to the current index, then increments the
	 * index; e.g. loading ids A then B maps A to 0 and B to 1.
	 */
	public static void loadAdfuriInterstitial(final String unitId) {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdfurikunIntersAd.addIntersAdSetting(me, unitId, "", 1, 0, "", "");
				adfuriInterstitials.put(unitId, adfuriInterstitialIndex);
				adfuriInterstitialIndex++;
			}
		});
	}
	/**
	 * Shows the setting registered for this id, with this activity as the finish listener; unknown
	 * ids are ignored.
	 */
	public static void showAdfuriInterstitial(final String unitId) {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(adfuriInterstitials.containsKey(unitId)) {
					int index = adfuriInterstitials.get(unitId);
					AdfurikunIntersAd.showIntersAd(me, index, me);
				}
			}
		});
	}
	public static Context getContext() {
		return me;
	}
	
	public static boolean isBackKeySelected() {
		return backKeySelected;
	}
	
	public static void setBackKeySelected(boolean selected) {
		backKeySelected = selected;
	}

	
    /**
     * Runs the native setActivity first, then connects to Tapjoy with logging off; the result
     * callbacks forward to onConnectSuccess and onConnectFailure, which only log.
     */
    private void connectToTapjoy()
    {
    	   setActivity();
    	   
    	   Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();

    	   connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");

    	   String tapjoySDKKey = "YOUR_TAPJOY_SDK_KEY";
           Tapjoy.setGcmSender("YOUR_GCM_SENDER_ID");
           
    	   Tapjoy.connect(this.getApplicationContext(), tapjoySDKKey,
    			   connectFlags, new TJConnectListener() {
    		   @Override
    		   public void onConnectSuccess() {
    			   Ojichu.this.onConnectSuccess();
    		   }
    		   @Override
    		   public void onConnectFailure() {
    			   Ojichu.this.onConnectFailure();
    		   }
    	   });
    }
    
    public void onConnectSuccess() {
    	TapjoyLog.i(APPLICATION_NAME, "onConnectSuccess");
    }
    
    public void onConnectFailure() {
    	TapjoyLog.i(APPLICATION_NAME, "onConnectFailure");
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Ojichu should use stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
    
	@Override
	public void onStart() {
	    super.onStart();
	    // Send a screen view when the Activity is displayed to the user.
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	    // The Tapjoy session opened here is closed by endSession in onStop, so each visible period
	    // gets one session.
	    Tapjoy.startSession();
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  // Stop the analytics tracking
	  GoogleAnalytics.getInstance(this).reportActivityStop(this);
	  Tapjoy.endSession();
	}
	
	/**
	 * AdColony and Vungle are paused here and resumed in onResume, which also hands the current
	 * activity to Unity Ads.
	 */
	@Override public void onPause() {
		super.onPause();
		AdColony.pause();
		vunglePub.onPause();
	}
	@Override public void onResume() {
		super.onResume();
		UnityAds.changeActivity(this);
		AdColony.resume(this);
		vunglePub.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases all Adfurikun settings and detaches the AdColony and Vungle listeners, so this
		// destroyed instance is no longer registered with them.
		AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();
		AdColony.removeV4VCListener(this);
        vunglePub.clearEventListeners();
	}
	
	
	/**
	 * Shows a Unity ad only when both canShow and canShowAds are true, the same test that
	 * canShowUnityAds returns.
	 */
	public static void showUnityAds() {
		
		if(UnityAds.canShow() && UnityAds.canShowAds()) {
			UnityAds.show();
		}
	}
	public static void hideUnityAds() {
		UnityAds.hide();
	}
	public static boolean canShowUnityAds() {
		return UnityAds.canShow() && UnityAds.canShowAds();
	}
	
	/* Unityads */
	@Override
	public void onHide() {
		// Unity Ads callbacks here are handed unchanged to their native Jni counterparts,
		// including the item key and skipped flag of a finished video.
		onHideJni();
	}
	@Override
	public void onShow() {
		onShowJni();
	}
	public native void onHideJni();
	public native void onShowJni();
	@Override
	public void onFetchCompleted() {
		onFetchCompletedJni();
	}
	@Override
	public void onFetchFailed() {
		onFetchFailedJni();
	}
	@Override
	public void onVideoStarted() {
		onVideoStartedJni();
	}
	@Override
	public void onVideoCompleted(String itemKey, boolean skipped) {
		onVideoCompletedJni(itemKey, skipped);
	}
	public native void onFetchCompletedJni();
	public native void onFetchFailedJni();
	public native void onVideoStartedJni();
	public native void onVideoCompletedJni(String itemKey, boolean skipped);

	/**
	 * Both AdColony helpers build a fresh ad object for the configured zone on each call;
	 * showAdColony shows it without checking isReady.
	 */
	public static void showAdColony() {
		AdColonyV4VCAd ad = new AdColonyV4VCAd(ADCOLONY_ZONE_ID);
		ad.show();
	}
	public static boolean canShowAdColony() {
		AdColonyV4VCAd ad = new AdColonyV4VCAd(ADCOLONY_ZONE_ID);
		return ad.isReady();
	}
	public native void onAdColonyV4VCRewardJni(boolean success);
	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) 
	{
		Log.i("ojichu", " onAdColonyV4VCReward");
		// Passes only the reward's success flag to native code.
		onAdColonyV4VCRewardJni(reward.success());
	}
	/*DialogWindow*/
	@Override
	public void showDialog(String pTitle, String pMessage){
		// Only the title command is handled, and the message is split on @ with the second piece
		// used; e.g. twitter@Hello posts Hello. Review messages open the parent dialog with a
		// fixed title, while ExitAd and every other title show nothing.
		if(pTitle.equals("command") && (pMessage.indexOf("twitter")>=0 || pMessage.indexOf("facebook")>=0 )){
			String[] str = pMessage.split("@");
			me.socialPost(str[1]);
		}else if(pTitle.equals("command") && pMessage.indexOf("review")>=0 ){
			super.showDialog("おじもんをレビューしよう!", pMessage.split("@")[1] );
		}else if(pTitle.equals("command") && pMessage.indexOf("ExitAd")>=0 ){
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from started activities are only logged.
		Log.i("TUBECAT", " onActivResult callback");
	}	

	@Override 
	public boolean dispatchKeyEvent(KeyEvent event) { 
		// Back key down sends the task to the background, and back key up shows the Nend
		// interstitial; both set the flag, any other key clears it, and every event still reaches
		// the parent handler.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { 
			if (event.getAction() == KeyEvent.ACTION_DOWN) { 
				setBackKeySelected(true);
				moveTaskToBack(true);
			} 
			if (event.getAction() == KeyEvent.ACTION_UP) {
				setBackKeySelected(true);
				NendInterstitialModule.showNADInterstitialViewFromBackKey();
			} 
		} else {
			setBackKeySelected(false);
		}
		return super.dispatchKeyEvent(event); 
	} 
	/* SNS */
	public void socialPost(final String mess){
		// Builds a plain-text send intent with the message and, if the saved screenshot decodes,
		// attaches a media-store copy of it before starting the intent.
		runOnUiThread(new Runnable(){
			@Override
			public void run(){
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, mess);
				try {
					// Reads the screenshot from the app's private files directory. If the file is
					// missing (only the stack trace is printed) or can't be decoded, nothing is shared.
					File srcFile = new File("/data/data/com.ixlavex.Ojichu/files/screenshot.jpg");
					FileInputStream fis = new FileInputStream(srcFile);
					Bitmap bm = BitmapFactory.decodeStream(fis);
					fis.close();
					if (bm == null) return;
					   intent.putExtra(Intent.EXTRA_STREAM,
					     addImageAsApplication(me.getContentResolver(), bm));
					   me.startActivity(intent);
					  } catch (IOException e) {
					   e.printStackTrace();
					  } catch (android.content.ActivityNotFoundException ex) {
					   // Raised when no app can handle ACTION_SEND; the user sees a toast instead.
					   Toast.makeText(me, "Client not found.", Toast.LENGTH_LONG).show();
					  }
			}
		});
	}
	
	  /**
	   * Saves the bitmap as screenshot.jpg under PATH, stamped with the current time, and returns
	   * its media-store URI, or null on failure.
	   */
	  public Uri addImageAsApplication(final ContentResolver cr, final Bitmap bitmap) {
	    long dateTaken = System.currentTimeMillis();
	    final String name = "screenshot.jpg";
	    return addImageAsApplication(cr, name, dateTaken, PATH, name, bitmap, null);
	  }

	  /**
	   * Writes the image file, then registers it with the media store. An existing file keeps its
	   * path, but its old store row is deleted first so the insert below does not leave two rows
	   * for one path. Bitmap data is written as JPEG at quality 75; if source is null, the raw
	   * jpegData bytes are written instead. An I/O failure returns null before any insert.
	   */
	  public Uri addImageAsApplication (  
	    final ContentResolver cr, final String name,  
	    final long dateTaken, final String directory,  
	    final String filename, final Bitmap source, final byte[] jpegData) {  
	    OutputStream outputStream = null;  
	    String filePath = directory + "/" + filename;  
	    try {  
	     File dir = new File(directory);  
	     if (!dir.exists()) {  
	      dir.mkdirs();  
	      Log.d(TAG, dir.toString() + " create");  
	     }  
	     File file = new File(directory, filename);  
	     boolean isExists = file.exists();  
	     if (!isExists) {  
	      isExists = file.createNewFile();  
	     } else {  
	      // 存在するファイルのDBキャッシュを削除  
	      String[] proj = new String[] {  
	        MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA  
	      };  
	      // Finds the store row whose DATA column equals the full file path.
	      final Cursor cursor = managedQuery (  
	        IMAGE_URI, proj, MediaStore.Images.Media.DATA + " = ?",  
	        new String[] {  
	          filePath  
	        }, null);  
	      if (cursor.getCount() != 0) {  
	       cursor.moveToFirst();  
	       Uri delUri = ContentUris.appendId (  
	         MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon(),  
	         cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)))  
	         .build();  
	       cr.delete(delUri, null, null);  
	      }  
	     }  
	     if (isExists) {  
	      outputStream = new FileOutputStream(file);  
	      if (source != null) {  
	       source.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);  
	      } else {  
	       outputStream.write(jpegData);  
	      }  
	     }  

	    } catch (FileNotFoundException ex) {  
	     Log.w(TAG, ex);  
	     return null;  
	    } catch (IOException ex) {  
	     Log.w(TAG, ex);  
	     return null;  
	    } finally {  
	     // The stream is closed on every path, success or failure, and errors from close are
	     // ignored.
	     if (outputStream != null) {  
	      try {  
	       outputStream.close();  
	      } catch (Throwable t) {  
	      }  
	     }  
	    }  
	    // The new row records title, display name, capture time, MIME type and file path; insert
	    // returns its content URI.
	    ContentValues values = new ContentValues(7);  
	    values.put(MediaStore.Images.Media.TITLE, name);  
	    values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);  
	    values.put(MediaStore.Images.Media.DATE_TAKEN, Long.valueOf(dateTaken));  
	    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");  
	    values.put(MediaStore.Images.Media.DATA, filePath);  
	    return cr.insert(IMAGE_URI, values);  
	   } 
	
	/**
	 * Returns the installed version name, or an empty string if the package lookup fails.
	 */
	public static String getAppVersion() {
		//バージョン情報を取得
		PackageInfo pInfo;
		String versionName = "";
		try {
			pInfo = me.getPackageManager().getPackageInfo(me.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * Returns the default locale's country code, e.g. US, or an empty string if the locale has
	 * none or the lookup throws.
	 */
	public static String getCountryCode() {
		String country = "";
		try {
			//国コードを取得
		    country = java.util.Locale.getDefault().getCountry();
		}
		catch(Exception e) {
			 e.printStackTrace();
		}
		return country;
	}
	/**
	 * Hands the URL to whichever app handles ACTION_VIEW for it, outside the game.
	 */
	public static void openURL(String url)
	{
	    Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse(url));
	    me.startActivity(i);
	}
	/**
	 * Adfurikun finish callbacks are accepted but do nothing, so closing or skipping an
	 * interstitial sends nothing to native code.
	 */
	@Override
	public void onAdfurikunIntersAdClose(int index) {
		
	}
	@Override
	public void onAdfurikunIntersAdCustomClose(int index) {
		
	}
	@Override
	public void onAdfurikunIntersAdError(int index, int err) {
		
	}
	@Override
	public void onAdfurikunIntersAdMaxEnd(int index) {
		
	}
	@Override
	public void onAdfurikunIntersAdSkip(int index) {
		
	}
	
	/* vungle ads */
	public static void playVungleAd() {
		// Vungle play and readiness calls use the static instance set up in onCreate; each logs
		// its name first.
		Log.i("ojichu", "playVungleAd");
		vunglePub.playAd();
	}
	public static boolean isPlayVungleAd() {
		Log.i("ojichu", "isPlayVungleAd");
		return vunglePub.isAdPlayable();
	}
	
	/**
	 * Vungle event callbacks log their name and forward every argument unchanged to the native Jni
	 * method of the same name, e.g. the watched and total milliseconds of a video view.
	 */
	public void onVideoView(boolean isCompletedView, int watchedMillis,
            int videoDurationMillis) {
		Log.i("ojichu", "onVideoView");
		onVideoViewJni(isCompletedView, watchedMillis, videoDurationMillis);
	}
	public native void onVideoViewJni(boolean isCompletedView, int watchedMillis,
            int videoDurationMillis);
	public void onAdStart() {
		Log.i("ojichu", "onAdStart");
		onAdStartJni();
	}
	public native void onAdStartJni();
	public void onAdEnd(boolean wasCallToActionClicked) {
		Log.i("ojichu", "onAdEnd");
		onAdEndJni(wasCallToActionClicked);
	}
	public native void onAdEndJni(boolean wasCallToActionClicked);
	public void onAdPlayableChanged(boolean isAdPlayable) {
		Log.i("ojichu", "onAdPlayableChanged");
		onAdPlayableChangedJni(isAdPlayable);
	}
	public native void onAdPlayableChangedJni(boolean isAdPlayable);
	public void onAdUnavailable(String reason) {
		Log.i("ojichu", "onAdUnavailable");
		onAdUnavailableJni(reason);
	}
	public native void onAdUnavailableJni(String reason);
}
