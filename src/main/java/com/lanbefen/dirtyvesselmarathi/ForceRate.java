/*
 * Shows a screen of four image buttons that open the app's store listing, show a social page in
 * WebPage by passing its address as the "openUrl" extra, or return to MenuScreen. Both intents are
 * built once in onCreate and reused by every click.
 */
package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ForceRate extends Activity implements View.OnClickListener{
	ImageView post,fb,twitter,exit;
	private Intent intent=null;
	private Intent intentApp=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.force);
		post=findViewById(R.id.postareview);
		fb=findViewById(R.id.facebooklike);
		twitter=findViewById(R.id.twitter);
		exit=findViewById(R.id.exit);
		post.setOnClickListener(this);
		fb.setOnClickListener(this);
		twitter.setOnClickListener(this);
		exit.setOnClickListener(this);
		// Reused for both social buttons; putExtra replaces the earlier "openUrl" value, so each
		// click sends only its own address.
		intent = new Intent(this, WebPage.class);
		intentApp = new Intent(Intent.ACTION_VIEW); 
		
		
	}
	public void onClick(View v) {
	    switch(v.getId()){
        case R.id.postareview:{
        	// A market: URI with ACTION_VIEW asks the system to open this package's store listing.
        	intentApp.setData(Uri.parse("market://details?id=com.lanbefen.dirtyvesselmarathi")); 
            startActivity(intentApp);
            break;
        }
        case R.id.facebooklike:{
        	intent.putExtra("openUrl", "http://www.facebook.com/exampleapps");
	        startActivity(intent);
            break;
        }
        case R.id.twitter:{
        	intent.putExtra("openUrl", "http://www.twitter.com/exampleapps");
	        startActivity(intent);
            break;
        }
        case R.id.exit:{
            Intent i = new Intent(ForceRate.this,MenuScreen.class);
            startActivity(i);
            // Finishing after starting MenuScreen removes this screen from the back stack, so
            // pressing back from the menu does not return here.
            finish();
            break;
        }
        }
	}
}
