package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class CloseActivity extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.close);
		
		/**
		 * Show the closing screen for 2000 ms, then finish it so that the app ends
		 */
		new Timer().schedule(new TimerTask(){
			public void run()
			{
				finish();
			}
		}, 2000);
	}
}
