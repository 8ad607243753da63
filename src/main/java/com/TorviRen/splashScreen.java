/*
 * Configures the engine library's splash activity: a portrait splash drawn from gfx/splash.png in
 * the assets, shown for a duration of 3 and starting at scale 1, after which the base class
 * launches MainMenu.
 */
package com.TorviRen;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

@SuppressWarnings("all")
public class splashScreen extends BaseSplashActivity {
	/**
	 * A starting scale of 1.0 means the splash image begins at full size.
	 */
	private static final float SPLASH_SCALE_FROM = 1.0f;
	private static final int SPLASH_DURATION = 3;

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
	
	@Override
	protected float getSplashDuration()
	{
		return SPLASH_DURATION;
	}
	
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MainMenu.class;
	}

	@Override
	protected float getSplashScaleFrom() {
		return SPLASH_SCALE_FROM;
	}

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this, "gfx/splash.png");
	}
}
