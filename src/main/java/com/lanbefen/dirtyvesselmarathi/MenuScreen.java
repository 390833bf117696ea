package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * The activity is the menu screen.
 */
public class MenuScreen extends Activity implements View.OnClickListener {

	// The buttons in the menu screen
	private ImageButton readtome = null;
	private ImageButton readtomyself = null;
	private ImageButton autoplay = null;
	
	// A boolean variable to indicate if the finish() function
	// of the activity was called
	private boolean isActivityFinished = false;
	
	/**
	 * @function onCreate
	 * @input Bundle object
	 * @return none
	 * @purpose initialize the buttons and define the onClick functionality
	 * of the buttons
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuscreen);
		
		readtome = findViewById(R.id.readtome);
		readtome.setOnClickListener(this);
		
		readtomyself = findViewById(R.id.readtomyself);
		readtomyself.setOnClickListener(this);
		
		autoplay = findViewById(R.id.autoplay);
		autoplay.setOnClickListener(this);
		
	}

	/**
	 * @function onClick
	 * @input View object
	 * @return none
	 * @purpose implement the functionality of various buttons in this screen
	 */
	public void onClick(View v) {
		// open the MainScreen activity in the chosen reading mode
		Intent intent = new Intent(MenuScreen.this, MainScreen.class);
		// Each button opens MainScreen with a "read" extra naming the mode. readtomyself sends
		// "listen", not its own id.
		switch (v.getId()) {
		case R.id.readtomyself:
			intent.putExtra("read", "listen");
			startActivity(intent);
			break;
		case R.id.readtome:
			intent.putExtra("read", "readtome");
			startActivity(intent);
			break;	
			
		case R.id.autoplay:
			intent.putExtra("read", "autoplay");
			startActivity(intent);
			break;		
		}
	}
	
	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
	}
	
	/*
	 * Function called when the activity is paused.
	 */
	@Override
	protected void onPause() {
		// The flag is true only after finish(), so CloseActivity starts when the menu is closing.
		// It does not start when another screen such as MainScreen covers the menu.
		super.onPause();
		
		// if the activity is finished, start CloseActivity
		if (isActivityFinished) 
        {        
        	Intent i = new Intent(MenuScreen.this,CloseActivity.class);            	
        	startActivity(i);  
        }
	}
	
	/*
	 * Override the finish function and set the boolean
	 * variable as true
	 */
	public void finish()
	{
		// This is set before super.finish() so the onPause that follows already sees it.
		isActivityFinished = true;
		super.finish();
	}
	
	/*
	 * Respond to key events
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    //Back key pressed
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	  		// Back and Home both finish the menu before the default key handling runs.
	  		finish();
	  	}
	    //Home key pressed
	    if (keyCode == KeyEvent.KEYCODE_HOME) {
	    	finish();
	    }

	   return super.onKeyDown(keyCode, event);
	}
	
}
