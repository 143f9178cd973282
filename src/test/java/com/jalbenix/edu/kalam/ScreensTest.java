/*
 * Drives the app's screens through Robolectric. The launcher intent reaches SplashActivity, which
 * opens MenuActivity after a delay. The menu's share button writes a JPEG and fires a send
 * chooser, and both set-wallpaper and Back lead to DynamicAppWall. Started intents are popped in
 * launch order from each activity's shadow, so the tests check the sequence of screens launched,
 * not only the last one.
 */
package com.jalbenix.edu.kalam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
	/**
	 * Both the splash's menu intent and the set-wallpaper app-wall intent must carry exactly these
	 * two flags and no others.
	 */
	private static final int TOP_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsSplashThenMenu() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());

		// This is a real sleep, not idleFor, so the test passes only if the splash waits on
		// wall-clock time shorter than 3.5 s and then posts to the main looper, which idle()
		// drains.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent menu = shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(TOP_FLAGS, menu.getFlags());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuShowsButtonsAndBanner() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		assertTrue(menu.findViewById(R.id.share_new).isShown());
		assertTrue(menu.findViewById(R.id.setaswall_w).isShown());
		ViewGroup slot = menu.findViewById(R.id.RevMobBanner);
		assertTrue(slot.getChildAt(0) instanceof RevMobBanner);
	}

	@Test
	public void shareWritesSplashJpegThenOpensChooser() throws Exception {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		View share = menu.findViewById(R.id.share_new);
		File image = new File(Environment.getExternalStorageDirectory(), "APJ/img.jpg");

		// Touch-down alone starts the fade-out and writes the image, before any click.
		share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertSame(menu.fadeOutAnimation, share.getAnimation());
		long length = image.length();
		// A second press must rewrite the file at the same length, not append to it.
		share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(length, image.length());
		byte[] jpeg = Files.readAllBytes(image.toPath());
		// JPEG is lossy, so red and blue at one pixel are matched within 8 levels instead of
		// exactly, and green is not checked.
		int written = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(4, 4);
		int splash = BitmapFactory.decodeResource(menu.getResources(), R.drawable.splash).getPixel(4, 4);
		assertEquals(Color.red(splash), Color.red(written), 8);
		assertEquals(Color.blue(splash), Color.blue(written), 8);

		// Touch-up starts the fade-in and launches the chooser.
		share.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertSame(menu.fadeInAnimation, share.getAnimation());
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals("share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The URI must resolve through the content resolver to the very bytes written to the file.
		assertArrayEquals(jpeg, menu.getContentResolver().openInputStream(stream).readAllBytes());
		assertEquals("APJ Abdul Kalam Live Wallpaper", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void setWallpaperOpensAppWallThenChooser() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		// One click starts two screens, and they are popped in launch order: the live-wallpaper
		// chooser first, then the app wall.
		menu.findViewById(R.id.setaswall_w).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.getAction());
		Intent wall = shadowOf(menu).getNextStartedActivity();
		assertEquals(DynamicAppWall.class.getName(), wall.getComponent().getClassName());
		assertEquals(TOP_FLAGS, wall.getFlags());
	}

	@Test
	public void backFinishesMenuAndOpensAppWall() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		// Back must both finish the menu and start the app wall.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
		Intent wall = shadowOf(menu).getNextStartedActivity();
		assertEquals(DynamicAppWall.class.getName(), wall.getComponent().getClassName());
	}

	@Test
	public void appWallIsDeclaredAndResumes() throws Exception {
		// getActivityInfo throws NameNotFoundException when the activity is not declared in the
		// manifest, so this call is itself the assertion.
		app.getPackageManager().getActivityInfo(new ComponentName(app, DynamicAppWall.class), 0);
		// With the stub ad, onCreate, onResume and onPause do nothing beyond logging, so this
		// checks only that the screen reaches resumed.
		assertTrue(Robolectric.buildActivity(DynamicAppWall.class).setup().get().isResumed());
	}
}
