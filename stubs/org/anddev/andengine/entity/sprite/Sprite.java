package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's Sprite: a rectangle sized from its texture region, or as given.
 */
public class Sprite extends Entity {
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegion = pTextureRegion;
	}

	/** @return whether the two rectangles, each scaled about its centre, overlap. */
	public boolean collidesWith(final Sprite pOther) {
		// Rotation is ignored here, unlike AndEngine, which tests the corners of both shapes after
		// rotating and scaling them.
		return overlap(this.mX, this.mWidth, this.mScale, pOther.mX, pOther.mWidth, pOther.mScale)
				&& overlap(this.mY, this.mHeight, this.mScale, pOther.mY, pOther.mHeight, pOther.mScale);
	}

	private static boolean overlap(final float pA, final float pSizeA, final float pScaleA, final float pB, final float pSizeB, final float pScaleB) {
		return Math.abs((pA + pSizeA / 2) - (pB + pSizeB / 2)) < (pSizeA * pScaleA + pSizeB * pScaleB) / 2;
	}

	@Override
	public String toString() {
		return this.mTextureRegion + " " + (int)this.mWidth + "x" + (int)this.mHeight + " " + super.toString();
	}
}
