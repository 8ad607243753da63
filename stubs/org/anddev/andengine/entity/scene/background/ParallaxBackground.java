package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's ParallaxBackground: layers that scroll behind a scene; only drawing
 * reads them.
 */
public class ParallaxBackground {
	public static class ParallaxEntity {
		public ParallaxEntity(final float pParallaxFactor, final Sprite pShape) {
		}
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}
}
