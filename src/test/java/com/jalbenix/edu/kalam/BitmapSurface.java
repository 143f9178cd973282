/*
 * Stands in for the window system in tests. giveTo puts a BitmapSurface in place of a
 * WallpaperService.Engine's private surface holder, so the engine's lock, draw and post cycle
 * paints into an in-memory bitmap. Each post records one sampled pixel, and tests compare that
 * list against the expected images.
 */
package com.jalbenix.edu.kalam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Plays the system's part for a wallpaper engine: a surface over a Bitmap that keeps each posted frame's centre colour. */
class BitmapSurface extends BaseSurfaceHolder {
	final Bitmap bitmap;
	/**
	 * Holds one ARGB int per unlockCanvasAndPost, in post order, so the list size is the number of
	 * frames drawn.
	 */
	final List<Integer> frames = new ArrayList<>();

	private BitmapSurface(int width, int height) {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	static BitmapSurface giveTo(WallpaperService.Engine engine, int width, int height) throws Exception {
		BitmapSurface surface = new BitmapSurface(width, height);
		// Call this before the engine draws anything, because frames drawn through the old holder
		// never reach this bitmap.
		Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
		holder.setAccessible(true);
		holder.set(engine, surface);
		return surface;
	}

	@Override
	public Canvas lockCanvas() {
		// Each lock wraps the same bitmap in a new Canvas, so nothing is cleared between frames
		// and any pixel a frame does not paint keeps the previous frame's colour.
		return new Canvas(bitmap);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		// On the 8x8 surface this samples pixel (4,4).
		frames.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
	}

	@Override
	public void onUpdateSurface() {
	}

	@Override
	public void onRelayoutContainer() {
	}

	@Override
	public boolean onAllowLockCanvas() {
		return true;
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
