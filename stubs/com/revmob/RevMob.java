// Stand-in for the RevMob ad SDK, which is not rebuilt here: it shows no ads, and each call logs one line.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {
	private static final String TAG = "RevMob";

	public static RevMob start(Activity activity) {
		Log.i(TAG, "start");
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity) {
		Log.i(TAG, "createBanner");
		return new RevMobBanner(activity);
	}

	public void showBanner(Activity activity) {
		Log.i(TAG, "showBanner");
	}

	/**
	 * The RevMob SDK shows a full-screen ad here.
	 */
	public void showFullscreen(Activity activity) {
		Log.i(TAG, "showFullscreen");
	}
}
