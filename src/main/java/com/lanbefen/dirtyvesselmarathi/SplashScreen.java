package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	static int counter;
	private int secondsDelayed = 1;
	private Timer objTimer = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splashscreen);
		
		//Shared Preference: retrieve the counter. To count number of times application is opened/minimized/maximized. After 5 times it will show force rate screen
		SharedPreferences sharedPref = getSharedPreferences("mypref", MODE_PRIVATE);
		// A stored count of 4 becomes 5 on destroy, so the next launch shows ForceRate. A count of
		// 5 is reset here and then saved as 1.
		counter = sharedPref.getInt("counter",0);
		if(counter ==5){
			counter = 0;
			Intent i = new Intent(SplashScreen.this,ForceRate.class);
			startActivity(i);
		}
				
		
	}

	/**
	 * pause the desired timer task
	 */
	@Override
	protected void onPause() {
		// objTimer is always set in onResume, which runs before onPause. Cancelling here means the
		// menu opens only if the splash stays visible for the full delay.
		objTimer.cancel();
		super.onPause();
	}
	
	/**
	 * Add 1 to counter and stores it in preference
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		SharedPreferences sharedPref = getSharedPreferences("mypref", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// This uses the static counter, so the reset to 0 in onCreate reaches the stored value.
		counter+=1;
		editor.putInt("counter", counter);
		editor.commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		/**
		 * create an instance of the Timer
		 */
		objTimer = new Timer();
		
		/**
		 * Schedule the tasks to execute in the desired time period 
		 */
		objTimer.schedule(new TimerTask(){
			// This runs once, 1 * 5000 = 5000 ms after the splash resumes.
			public void run()
			{
				//create an intent to go the MenuScreen
				Intent i = new Intent();
				i.setClass(SplashScreen.this, MenuScreen.class);
				
				//start the menu screen activity
				startActivity(i);
				
				//finish the splash screen activity
				finish();
			}
		}, secondsDelayed*5000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	
}
