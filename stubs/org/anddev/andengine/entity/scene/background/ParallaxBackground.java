package org.anddev.andengine.entity.scene.background;

import java.util.ArrayList;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's ParallaxBackground: layers that scroll by their factor times the
 * parallax value; only drawing reads the layers.
 */
public class ParallaxBackground {
	public static class ParallaxEntity {
		final float mParallaxFactor;
		final Sprite mShape;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}
	}

	private final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
