package com.lanbefen.dirtyvesselmarathi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebPage extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		//show the page named by the "openUrl" extra that ForceRate sends
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("openUrl"));
	}
}
