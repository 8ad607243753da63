package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles; its size is a
 * tile's.
 */
public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(final IBitmapTextureAtlasSource pSource, final int pTileColumns, final int pTileRows) {
		super(pSource, pSource.getWidth() / pTileColumns, pSource.getHeight() / pTileRows);
	}
}
