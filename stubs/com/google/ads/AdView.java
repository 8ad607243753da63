package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the AdMob SDK's AdView: a plain view that a layout can hold; asked to load, it
 * logs the request and loads nothing from any network.
 */
public class AdView extends View {
	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(final AdRequest request) {
		Log.i("AdView", "loadAd " + request);
	}
}
