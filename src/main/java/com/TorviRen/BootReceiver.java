/*
 * Starts the ad library's push client when a broadcast arrives, but only on devices whose API
 * level, parsed from the SDK version string, is above 3.
 */
package com.TorviRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.airpush.android.Airpush;

@SuppressWarnings("all")
public class BootReceiver extends BroadcastReceiver {

	
	@Override
	@SuppressWarnings("deprecation")
	public void onReceive(Context context, Intent intent) {
		if (Integer.parseInt(Build.VERSION.SDK) > 3){
			new Airpush(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY",false, true, true);
			        
		}
	}
}
