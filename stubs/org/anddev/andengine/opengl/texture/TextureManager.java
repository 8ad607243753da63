package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's TextureManager: loading textures only matters to GL.
 */
public class TextureManager {
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
