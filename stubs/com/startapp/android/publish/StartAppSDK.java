// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ads, and each call logs one line.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	/**
	 * All arguments are ignored; StartApp's SDK registers these ids.
	 */
	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init");
	}
}
