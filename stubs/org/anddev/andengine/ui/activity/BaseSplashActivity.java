package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's BaseSplashActivity: shows the splash image in the given orientation at
 * the given scale, and once its duration has passed starts the follow-up activity and finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private TextureRegion mSplashTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashScaleFrom();

	@Override
	public Engine onLoadEngine() {
		final IBitmapTextureAtlasSource source = this.onGetSplashTextureAtlasSource();
		this.mSplashTextureRegion = new TextureRegion(source, source.getWidth(), source.getHeight());
		final Camera camera = new Camera(0, 0, source.getWidth(), source.getHeight());
		// The fill policy is a placeholder here, unlike AndEngine, which keeps the splash image's
		// aspect ratio with a ratio policy.
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, this.mSplashTextureRegion);
		// The splash stays at this scale here, unlike AndEngine's splash scene, which scales it
		// toward the end scale over the splash duration.
		splash.setScale(this.getSplashScaleFrom());
		scene.attachChild(splash);
		scene.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), false, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
