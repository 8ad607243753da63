package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * Stand-in for AndEngine's ChangeableText: a text of a font whose characters can change.
 */
public class ChangeableText extends Entity {
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY);
		this.mText = pText;
	}

	public void setText(final String pText) {
		this.mText = pText;
	}

	@Override
	public String toString() {
		return "\"" + this.mText + "\" " + super.toString();
	}
}
