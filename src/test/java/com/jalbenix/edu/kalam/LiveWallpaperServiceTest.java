/*
 * Checks LiveWallpaperService from the outside. One test confirms that the manifest exposes it to
 * the system as a wallpaper. Another gives its engine a BitmapSurface and confirms that the engine
 * steps through eight drawables in a fixed cycle while visible and stops when hidden. The main
 * looper runs on a fake clock, so frame counts follow from the engine's posting delay and not from
 * real time.
 */
package com.jalbenix.edu.kalam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {
	/**
	 * Stage order as the engine shows it, with 500 frames per stage, so a full cycle is 4000
	 * frames.
	 */
	private static final int[] STAGES = {R.drawable.asanormalboy, R.drawable.asastudentlife,
			R.drawable.asascientistlife, R.drawable.asadrdodirector, R.drawable.asapresident,
			R.drawable.asamotivator, R.drawable.asaleader, R.drawable.solute};

	@Test
	public void systemFindsTheWallpaper() {
		ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)
				.get(0).serviceInfo;
		assertEquals(LiveWallpaperService.class.getName(), info.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, info.permission);
		// The service's metadata must point at the wallpaper XML, or the system has no description
		// of the wallpaper to list.
		assertEquals(R.xml.wallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
	}

	@Test
	public void visibleEngineDrawsTheStagesInOrderUntilHidden() throws Exception {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		BitmapSurface surface = BitmapSurface.giveTo(engine, 8, 8);

		engine.onVisibilityChanged(true);
		// Frames at 0, 10, ..., 39990 ms give exactly 4000 frames, one every 10 ms and starting
		// the moment the engine becomes visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(39990));
		assertEquals(4000, surface.frames.size());
		for (int frame = 0; frame < 4000; frame++) {
			// Frame 0 maps to (1 % 4000) / 500 = 0, the first stage. Frame 499 maps to 500 / 500 =
			// 1, the second stage. Frame 3999 maps to 4000 % 4000 = 0, back to the first stage.
			// The counter therefore advances before drawing and wraps at 4000.
			int stage = STAGES[((frame + 1) % 4000) / 500];
			// Takes the drawable's corner pixel as its colour and compares it with the surface's
			// centre sample.
			int colour = BitmapFactory.decodeResource(service.getResources(), stage).getPixel(0, 0);
			assertEquals("frame " + frame, colour, (int) surface.frames.get(frame));
		}

		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Once the engine is hidden, a further second on the clock adds no frames, so the
		// repeating post has stopped.
		assertEquals(4000, surface.frames.size());
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 100, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// An offset change draws exactly one frame even while the engine is hidden, and it does
		// not restart the loop.
		assertEquals(4001, surface.frames.size());
	}

	@Test
	public void frameWithoutSurfaceDrawsNothing() {
		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		LiveWallpaperService.WallpaperEngine engine = (LiveWallpaperService.WallpaperEngine) service.onCreateEngine();
		// No BitmapSurface is attached here, so drawFrame has no canvas and must leave the shared
		// counter at zero.
		engine.drawFrame();
		assertEquals(0, service.frameCounter);
	}
}
