/*
 * Shows the main menu with banner, full-screen and interstitial ads and two buttons, one to share
 * an image and one to set the live wallpaper. Sharing is split across a single touch. Pressing the
 * share button writes the splash drawable as a JPEG to a folder on external storage, and releasing
 * it sends that file through a share chooser, so appDir and externalDir are set on press and read
 * on release. The wallpaper button and the back key both open DynamicAppWall, and the interstitial
 * ad instance receives the activity's resume and pause calls.
 */
package com.jalbenix.edu.kalam;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MenuActivity extends Activity {
 File appDir;
 
 TextView shareButton;
 
 AlphaAnimation fadeOutAnimation;
 AlphaAnimation fadeInAnimation;
 

 TextView wallpaperButton;

 
 File externalDir;
 /**
  * Created during field initialization with this activity, so it already exists when onCreate
  * shows and loads an ad.
  */
 private StartAppAd startAppAd = new StartAppAd(this);

 // revmob ad banner
 RevMob	revMob;
 
 

  
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
        // Init StartApp SDK
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_menu);
		
		  // revmob banner add call
		  revMob	=	RevMob.start(this);
		  RevMobBanner revMobBanner = revMob.createBanner(this);
		  
		  // The container is looked up in the inflated layout, so setContentView must run before
		  // this line.
		  ViewGroup layout = findViewById(R.id.RevMobBanner);
		  layout.addView(revMobBanner);
		  
		  // show banner add
		  revMob.showBanner(this);
		  
	        // Show and load a StartApp ad
	        startAppAd.showAd();
	        startAppAd.loadAd();
	        
	        // animation...
	    	fadeOutAnimation	=	new AlphaAnimation(1.0f, 0.3f);
	    	// fillAfter keeps the button at the end alpha, 0.3 after a press and 1.0 after
	    	// release, instead of snapping back when the animation ends.
	    	fadeOutAnimation.setFillAfter(true);
	    	fadeInAnimation=	new AlphaAnimation(0.3f, 1.0f);
	    	fadeInAnimation.setFillAfter(true);
	    	
	    	
	    	// share button click
	        shareButton=findViewById(R.id.share_new);
	        shareButton.setOnTouchListener(new View.OnTouchListener() {
	  				
	  				@Override 
	                public boolean onTouch(View v, MotionEvent event) { 
	  					
	                    // The image is written on press, so the file exists by the time the finger
	                    // lifts.
	                    if(event.getAction() == MotionEvent.ACTION_DOWN) { 
	                    	v.startAnimation(fadeOutAnimation);
	        	    		revMob.showFullscreen(MenuActivity.this);
	        	    		
	        	    		// save the share image to external storage
	        		        shareBitmap	=	 BitmapFactory.decodeResource(getResources(), R.drawable.splash);
	        	    		
	        		        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	        		        // Quality 100 is the JPEG maximum; the whole image is encoded in
	        		        // memory before any file is touched.
	        		        shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	        		        externalDir =Environment.getExternalStorageDirectory();
	        		        appDir	=	new File(externalDir.getAbsolutePath()+"/APJ/");
	        		        // The result of mkdir is ignored; if the folder already exists, the
	        		        // write below goes ahead and overwrites img.jpg.
	        		        appDir.mkdir();
	        		        File f = new File(appDir, "img.jpg");
	        		        try {
	        		            f.createNewFile();
	        		            FileOutputStream fo = new FileOutputStream(f);
	        		            fo.write(bytes.toByteArray());
	        		            fo.close();
	        		        } catch (IOException e) {
	        		            e.printStackTrace();
	        		            // drop a partly written image, so that nothing is shared
	        		            f.delete();
	        		        }
	        		        
	                    } 
	                    // Relies on appDir and externalDir being set by the press; the exists
	                    // check ends the gesture without sharing when the write failed and the
	                    // file was deleted.
	                    if(event.getAction() == MotionEvent.ACTION_UP) {
	          				// restore the button and open the share chooser for the image written on press
	                    	v.startAnimation(fadeInAnimation);
	                    	if(!new File(appDir, "img.jpg").exists()) return true;
	                    	
	                	    Intent share = new Intent(Intent.ACTION_SEND);
	                	    share.setType("image/jpeg");
	                	    // This path is the same file as appDir plus img.jpg, handed to the
	                	    // receiving app as a file Uri.
	                	    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(externalDir.getAbsolutePath()+"/APJ/img.jpg")));
	                	    share.putExtra(Intent.EXTRA_TITLE, "APJ Abdul Kalam Live Wallpaper");
	                	    share.putExtra(Intent.EXTRA_SUBJECT, "APJ Abdul Kalam Live Wallpaper");
	                	    share.putExtra(Intent.EXTRA_TEXT, "APJ Abdul Kalam Live Wallpaper,\n" +
	                	    		"I recommend to try it once, " +
	                	    		"Follow the link to install it from Google Play Market\n" +
	                	    		"https://play.google.com/store/apps/details?id=com.jalbenix.edu.kalam");
	                	    // Wrapping the intent in a chooser makes the user pick a target each
	                	    // time instead of a default app being used.
	                	    startActivity(Intent.createChooser(share, "share"));  
	                    } 
	                        
	                      
	                    // Returning true for every event consumes the gesture, which is what lets
	                    // the ACTION_UP of the same touch reach this listener after ACTION_DOWN.
	                    return true; 
	                } 
	            }); 
	        
	        
	        
	        wallpaperButton = findViewById(R.id.setaswall_w);
	        wallpaperButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// redirect to wallpaper changing activity
		        
				Intent appWallIntent = new Intent(getApplicationContext(), DynamicAppWall.class); 
	            // CLEAR_TOP together with SINGLE_TOP reuses an existing DynamicAppWall on the task
	            // and drops the activities above it, instead of creating a second copy.
	            appWallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            appWallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	            startActivity(appWallIntent);   
	        // set wallpaper
	        Intent i = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(i); 

			}
		});
	        
	    
	        
		}
	@Override 
    public void onResume() { 
        super.onResume(); 
        // Resume the StartAppAd instance 
        startAppAd.onResume(); 

    } 

    @Override 
    public void onPause() { 
        super.onPause(); 
        // Pause the StartAppAd instance 
        startAppAd.onPause(); 
    } 
    
    @Override
    public void onBackPressed() {
    	// super finishes this activity, and DynamicAppWall is then started with the same reuse
    	// flags as the wallpaper button.
    	super.onBackPressed();
    	
    	// for back click...
		Intent appWallIntent = new Intent(getApplicationContext(), DynamicAppWall.class); 
        appWallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        appWallIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(appWallIntent);
        
    }
    /**
     * Decoded again on every share press, so it holds only the image from the last press.
     */
    Bitmap shareBitmap;

}
