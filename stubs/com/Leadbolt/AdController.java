package com.Leadbolt;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Leadbolt SDK's AdController: asked to load its section's ad, it logs that and
 * loads nothing from any network.
 */
public class AdController {
	private final String sectionId;

	public AdController(final Activity activity, final String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i("AdController", "loadAd " + sectionId);
	}
}
