package org.anddev.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine's AutoParallaxBackground: layers that scroll by themselves at the change
 * per second, which sets how fast the road goes by.
 */
public class AutoParallaxBackground extends ParallaxBackground {
	/**
	 * Never read here; AndEngine scrolls the layers by it on each update.
	 */
	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
