/*
 * Runs a live wallpaper that cycles full-screen through eight still images, one stage after
 * another. The service hands the system a WallpaperEngine whose constructor decodes all eight
 * bitmaps into fields of the enclosing service, so every engine the service creates shares those
 * bitmaps, the paint and the frame counter. Each drawFrame call locks the surface, advances
 * frameCounter, draws the bitmap for the counter's 500-frame band and posts itself again 10 ms
 * later while visible. The visibility and surface callbacks start or cancel that loop.
 */
package com.jalbenix.edu.kalam;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

@SuppressLint("NewApi") 
public class LiveWallpaperService extends WallpaperService {
	
	// screen height and width
	private int screenHeight;
	private int screenWidth;

	/**
	 * Rebuilt on every frame from the locked canvas size, so a rotation or resize shows up on the
	 * next frame.
	 */
	Rect drawRect ;

	
	// Animation
	int frameCounter=0;
	int pendingCount=0;
	int tickCount=0;
	boolean flag	=	false;
	boolean paused	= 	false;

	Canvas currentCanvas=null;
	Paint paint=new Paint();
	//Bitmap for animation drawing
	Bitmap normalBoy;
	Bitmap studentLife;
	Bitmap scientistLife;
	Bitmap drDodirector;
	Bitmap president;
	Bitmap motivator;
	Bitmap leader;
	Bitmap solute;
	
	///////////////////////////////////Effect////////////////////////////////
	
	int mode;

	
	@Override 
	public void onCreate() { 
			super.onCreate(); 
		 } 
	 
		@Override 
		public void onDestroy() { 
			super.onDestroy(); 
		} 
	 
		@Override 
		public Engine onCreateEngine() { 
			return new WallpaperEngine(); 
		} 
		/**
		 * Each engine decodes the bitmaps again in its constructor and writes them into the shared
		 * service fields, replacing any that an earlier engine set.
		 */
		final class WallpaperEngine extends Engine { 
			 
			private final Handler handler = new Handler(); 
			/**
			 * Wraps drawFrame so that one instance can be both posted to and removed from the
			 * handler queue.
			 */
			private final Runnable drawRunnable = new Runnable() { 
				public void run() { 
					drawFrame(); 
				} 
			}; 
	 
			private boolean visible = true; 
			
			
			public WallpaperEngine() { 
				super();
				
				// set white color for canvas
				paint.setColor(Color.WHITE);
				
				// set bitmap for animation drawing
				 normalBoy	=	BitmapFactory.decodeResource(getResources(), R.drawable.asanormalboy);
				 studentLife= BitmapFactory.decodeResource(getResources(), R.drawable.asastudentlife);
				 scientistLife=BitmapFactory.decodeResource(getResources(), R.drawable.asascientistlife);
				 drDodirector=BitmapFactory.decodeResource(getResources(), R.drawable.asadrdodirector);
				 president=	BitmapFactory.decodeResource(getResources(), R.drawable.asapresident);
				 motivator	=BitmapFactory.decodeResource(getResources(), R.drawable.asamotivator);
				 leader=	BitmapFactory.decodeResource(getResources(), R.drawable.asaleader);
				 solute=	BitmapFactory.decodeResource(getResources(), R.drawable.solute);
				 
				 
			} 
	 
            @Override 
			public void onCreate(SurfaceHolder surfaceHolder) { 
				super.onCreate(surfaceHolder); 
						
					} 

			@Override 
			public void onVisibilityChanged(boolean visible) { 
				this.visible = visible; 
				if (visible) { 
					// Showing restarts the loop at once; hiding drops the pending frame so nothing
					// is drawn off screen.
					handler.post(drawRunnable); 
				} else { 
					handler.removeCallbacks(drawRunnable); 
				} 
			} 

			@Override 
			public void onSurfaceDestroyed(SurfaceHolder holder) { 
				super.onSurfaceDestroyed(holder); 
				// Cleared so that a later drawFrame call, such as one from onOffsetsChanged, does
				// not reschedule itself against a destroyed surface.
				this.visible = false; 
				handler.removeCallbacks(drawRunnable); 
			} 
	 
			@Override 
			public void onOffsetsChanged(float xOffset, float yOffset, 
					float xOffsetStep, float yOffsetStep, int xPixelOffset, 
					int yPixelOffset) { 
				// Draws at once on home-screen scrolling; each such call also advances
				// frameCounter, so the cycle runs faster while the user swipes.
				drawFrame(); 
			} 

			public void drawFrame() 
			{ 
				 
				final SurfaceHolder holder = getSurfaceHolder(); 
				
				try { 
					// lockCanvas returns null while the surface is not ready; that frame is
					// skipped but still rescheduled below.
					currentCanvas= holder.lockCanvas(); 
					
					if (currentCanvas!= null) { 
						// draw the current stage image over the whole screen
						paint.setColor(Color.WHITE);
						screenHeight	=	currentCanvas.getHeight();
						screenWidth		=	currentCanvas.getWidth();
						 drawRect=new Rect(0,0,screenWidth,screenHeight);
						if(mode==0){
							frameCounter++;
							
							// The wrap happens before drawing, so the value drawn stays in
							// 0..3999; because the counter is incremented first, the very first
							// frame is 1.
							if(frameCounter>=4000){
								frameCounter=0;
								
							}if(frameCounter>=0&&frameCounter<500){
								
								
								// Each band of 500 picks one image; for example, frameCounter 1234
								// falls in 1000..1499 and draws scientistLife. A null source rect
								// stretches the whole bitmap onto drawRect, so the image takes the
								// screen's aspect ratio.
								currentCanvas.drawBitmap(normalBoy, null, drawRect, null);
								
							}else if(frameCounter>=500&&frameCounter<1000){
								
								currentCanvas.drawBitmap(studentLife, null, drawRect, null);
								
							}else if(frameCounter>=1000&&frameCounter<1500){
								
								currentCanvas.drawBitmap(scientistLife, null, drawRect, null);
								
							}else if(frameCounter>=1500&&frameCounter<2000){
								
								currentCanvas.drawBitmap(drDodirector, null, drawRect, null);
								
							}else if(frameCounter>=2000&&frameCounter<2500){
								
								currentCanvas.drawBitmap(president, null, drawRect, null);
								
							}else if(frameCounter>=2500&&frameCounter<3000){
								
								currentCanvas.drawBitmap(motivator, null, drawRect, null);
								
							}else if(frameCounter>=3000&&frameCounter<3500){
								
								currentCanvas.drawBitmap(leader, null, drawRect, null);
								
							}else if(frameCounter>=3500&&frameCounter<4000){
								
								currentCanvas.drawBitmap(solute, null, drawRect, null);
								
							}
						
			
						}
					} 
				} finally { 
					// Only a canvas that was actually locked may be unlocked, and the finally
					// posts it even if drawing throws.
					if (currentCanvas != null) 
					{ 
						holder.unlockCanvasAndPost(currentCanvas); 
					} 
				} 
				 

				// Removing before posting keeps at most one pending frame, so extra drawFrame
				// calls from onOffsetsChanged or onVisibilityChanged do not start parallel loops.
				handler.removeCallbacks(drawRunnable); 
				if (visible) { 
					// The 10 ms delay plus the draw time sets the pace: each 500-frame stage lasts
					// at least 5 seconds and a full cycle at least 40.
					handler.postDelayed(drawRunnable, 10); 
				} 
			} 

		} 

	
	}
