package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * The activity is the story screen.
 */
public class MainScreen extends Activity implements View.OnClickListener, MediaPlayer.OnCompletionListener {

	// The story pages and their narration
	private TypedArray pages = null;
	private TypedArray sounds = null;
	
	// The page shown and the narration playing
	private ImageView page = null;
	private int current = 0;
	MediaPlayer player = null;
	
	// The reading mode from the menu: readtome, listen or autoplay
	private String read = null;
	
	/*
	 * Initialize the page and the buttons and show the first page
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		
		read = getIntent().getStringExtra("read");
		pages = getResources().obtainTypedArray(R.array.pages);
		sounds = getResources().obtainTypedArray(R.array.sounds);
		page = findViewById(R.id.page);
		findViewById(R.id.previous).setOnClickListener(this);
		findViewById(R.id.next).setOnClickListener(this);
		
		showPage(0);
	}

	/*
	 * Turn the page back or forward
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.previous:
			showPage(current - 1);
			break;
		case R.id.next:
			showPage(current + 1);
			break;
		}
	}
	
	/*
	 * Function called when a page's narration completes: autoplay turns the page.
	 */
	public void onCompletion(MediaPlayer mp) {
		if ("autoplay".equals(read)) {
			showPage(current + 1);
		}
	}
	
	/*
	 * Show the page at the index, if there is one, and play its narration unless in listen mode
	 */
	private void showPage(int index) {
		if (index < 0 || index >= pages.length()) {
			return;
		}
		stopNarration();
		current = index;
		page.setImageResource(pages.getResourceId(index, 0));
		if (!"listen".equals(read)) {
			player = MediaPlayer.create(this, sounds.getResourceId(index, 0));
			player.setOnCompletionListener(this);
			player.start();
		}
	}
	
	private void stopNarration() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	@Override
	protected void onDestroy() {
		stopNarration();
		super.onDestroy();
	}
}
