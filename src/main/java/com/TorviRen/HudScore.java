/*
 * Counts points, one per addPoints call, from zero until reset clears it.
 */
package com.TorviRen;

@SuppressWarnings("all")
public class HudScore {
	private int score = 0;

	public void reset() {
		score = 0;
	}

	public int getScore() {
		return score;
	}

	public void addPoints() {
		score++;
	}
}
