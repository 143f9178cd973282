/*
 * Walks the path a user would take and prints each step. The launch intent opens the splash, the
 * splash's next intent opens the menu, the menu is rendered to a screenshot, and a live-wallpaper
 * engine then draws for six fake seconds into a 320x480 bitmap. Nothing is asserted. The output is
 * console lines plus two PNG files under target.
 */
package com.jalbenix.edu.kalam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start: plays the launcher's part, then the system's for the chosen live wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// This waits on real time, like ScreensTest but 300 ms shorter, and then drains what the
		// splash posted.
		Thread.sleep(3200);
		shadowOf(Looper.getMainLooper()).idle();
		// If the splash has started nothing yet, getNextStartedActivity gives null and open fails
		// on getComponent.
		Activity menu = open(shadowOf(splash).getNextStartedActivity());
		System.out.println("buttons: " + ((TextView) menu.findViewById(R.id.share_new)).getText()
				+ ", " + ((TextView) menu.findViewById(R.id.setaswall_w)).getText());
		View window = menu.getWindow().getDecorView();
		// Uses the decor view's laid-out size after setup, so the screenshot matches Robolectric's
		// default display.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		save(shot, "target/menu.png");

		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		BitmapSurface surface = BitmapSurface.giveTo(engine, 320, 480);
		engine.onVisibilityChanged(true);
		// At one frame per 10 ms, as LiveWallpaperServiceTest shows, six seconds gives about 600
		// frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		System.out.println("wallpaper frames drawn: " + surface.frames.size());
		// The bitmap holds whatever the last frame painted, since frames draw over one another.
		save(surface.bitmap, "target/wallpaper.png");
	}

	private static Activity open(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the intent names a class that is not an
		// Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("screen: " + screen.getSimpleName());
		return activity;
	}

	private static void save(Bitmap bitmap, String path) throws Exception {
		// The path is relative to the working directory, and opening it throws if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so Android ignores the quality value here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}
}
