/*
 * Binds one StartAppAd to this screen's lifecycle: onCreate shows the ad and then requests the
 * next load, and onResume and onPause pass through to the ad so that it follows the screen's
 * state.
 */
package com.jalbenix.edu.kalam;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.android.publish.StartAppAd;

// The app wall: shows the StartApp ad, opened from the menu's Set-wallpaper button and on Back.
public class DynamicAppWall extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
}
