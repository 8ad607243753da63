package com.airpush.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush SDK's client: constructing it starts the client, which here only logs
 * that it started and reaches no network.
 */
public class Airpush {
	public Airpush(final Context context, final String appId, final String apiKey, final boolean testMode, final boolean enablePush, final boolean enableIcon) {
		Log.i("Airpush", "started for " + appId);
	}
}
