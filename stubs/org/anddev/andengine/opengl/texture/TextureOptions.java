package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: how GL filters and wraps a texture.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
