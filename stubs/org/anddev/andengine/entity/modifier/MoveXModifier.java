package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's MoveXModifier: moves its entity's x linearly over the duration.
 */
public class MoveXModifier extends EntityModifier {
	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pX) {
		pEntity.setPosition(pX, pEntity.getY());
	}
}
