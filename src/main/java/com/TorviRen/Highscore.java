package com.TorviRen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The top ten scores with their names, best first, kept in shared preferences across screens and
 * runs. Places not yet taken hold a score of 0 and the name "-".
 */
public class Highscore {
	private static final int PLACES = 10;
	private final SharedPreferences preferences;

	public Highscore(Context context) {
		preferences = context.getSharedPreferences("highscore", Context.MODE_PRIVATE);
	}

	public int getScore(int place) {
		return preferences.getInt("score" + place, 0);
	}

	public String getName(int place) {
		return preferences.getString("name" + place, "-");
	}

	/**
	 * A score enters the table only by beating the tenth place; an equal score does not.
	 */
	public boolean inHighscore(int score) {
		return score > getScore(PLACES - 1);
	}

	/**
	 * Puts the score in its place, below the equal ones already there, and moves the places under
	 * it down one; the tenth falls off. A score that does not enter changes nothing.
	 */
	public void addScore(String name, int score) {
		int place = 0;
		// The walk passes every score equal to or above the new one, so a tie goes below the
		// scores already there. With 500 at place 5, a second 500 goes to place 6.
		while (place < PLACES && getScore(place) >= score) {
			place++;
		}
		if (place == PLACES) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		// The editor's pending puts are not read back before apply, so each place i takes the old
		// i-1 and the old tenth is dropped.
		for (int i = PLACES - 1; i > place; i--) {
			editor.putInt("score" + i, getScore(i - 1));
			editor.putString("name" + i, getName(i - 1));
		}
		editor.putInt("score" + place, score);
		editor.putString("name" + place, name);
		editor.apply();
	}
}
