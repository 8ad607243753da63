package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's IBitmapTextureAtlasSource: an image that can be placed in an atlas.
 */
public interface IBitmapTextureAtlasSource {
	public int getWidth();

	public int getHeight();
}
