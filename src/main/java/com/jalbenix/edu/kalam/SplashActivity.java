/*
 * Shows the splash layout for about three seconds on a background thread, then opens MenuActivity
 * and closes itself.
 */
package com.jalbenix.edu.kalam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {
	
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		SplashThread splashLoader	=	new SplashThread();
		splashLoader.start();
	}
	
	// Thread for title display
	final class SplashThread extends Thread
	{

		@Override
		public void run() {
			
			try{
				sleep(3000);
			}catch(InterruptedException ex){
				ex.printStackTrace();
			}finally{
				// The finally block opens the menu even if the sleep is interrupted, and finish
				// removes the splash so that back does not return to it.
				Intent menuIntent = new Intent(getApplicationContext(), MenuActivity.class); 
		        menuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        menuIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        startActivity(menuIntent); 
		 
        		finish();
				
			}
			
		}
		
	}

}
