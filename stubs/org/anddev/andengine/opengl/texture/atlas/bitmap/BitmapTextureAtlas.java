package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas: a texture that images are placed in.
 */
public class BitmapTextureAtlas {
	final int mWidth;
	final int mHeight;

	/**
	 * Sizes that are not powers of two pass here; AndEngine throws.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
