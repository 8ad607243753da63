package org.anddev.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager: loading a font only matters to GL.
 */
public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
