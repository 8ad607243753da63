package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine's TextureRegion: the part of an atlas that holds one image.
 */
public class TextureRegion {
	private final IBitmapTextureAtlasSource mSource;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final IBitmapTextureAtlasSource pSource, final int pWidth, final int pHeight) {
		this.mSource = pSource;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public String toString() {
		return this.mSource.toString();
	}
}
