package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for AndEngine's TouchEvent: the action of a touch on the game's view.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int mAction;

	public TouchEvent(final int pAction) {
		this.mAction = pAction;
	}

	public int getAction() {
		return this.mAction;
	}
}
