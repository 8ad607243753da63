/*
 * Shows a title-less screen with two tappable views, one opening a store search listing and the
 * other a mail chooser addressed to a fixed support recipient. Both listeners are attached in
 * onCreate after setContentView, because the views are looked up from that layout.
 */
package com.TorviRen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialogActivity extends Activity {
	Button moreapps;
	TextView support;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_activity);
        
        moreapps = (Button) findViewById(R.id.txt_moreapps);
        moreapps.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				try{
					// The market scheme is tried first; if no activity handles it, startActivity
					// throws and the catch retries with the web URL, silently ignoring a second
					// failure.
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplestudio&c=apps"));
					startActivity(marketIntent);
					// The screen is closed only after a launch call returned without throwing.
					finish();
					}
					catch(Exception e){
						try {
								Uri uriUrl = Uri.parse("https://market.android.com/search?q=examplestudio&c=apps");
							    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
							    startActivity(launchBrowser);
								finish();
							} catch (Exception e1) {
							}
					}
			}
		});
        
        support = (TextView) findViewById(R.id.about_TextView03);
        support.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				String recipient = "support@studio.example";
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { recipient });
				// The chooser lists every app that handles the send intent, so the user picks
				// which client sends the mail.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
		});
    }
}
