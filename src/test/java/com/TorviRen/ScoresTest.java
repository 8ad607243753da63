/*
 * Robolectric tests of the name entry in highscoreActivity, the table shown by the menu and by
 * HighScoreDialog, the Game_Over_Activity screen, and the place rules of Highscore. The static
 * helpers answer and tableShownByTheMenu are also used by RaceTest, to enter a name after a race
 * and read back the result. Each test starts with an empty table, in which every place holds 0 and
 * "-".
 */
package com.TorviRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The name entry, the top-ten table and the game over screen, and the table's rules. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Robolectric clears shared preferences between tests, so this table starts empty each time,
	 * and cancelStoresNothingAndAnEmptyNamePasses relies on that.
	 */
	private final Highscore table = new Highscore(app);

	/** Opens the name entry for a score, types the name and presses the given button. */
	private highscoreActivity enter(int score, String name, int button) {
		highscoreActivity entry = Robolectric.buildActivity(highscoreActivity.class, new Intent(app, highscoreActivity.class).putExtra("score", score)).setup().get();
		assertEquals("Score : " + score + "\nEnter your name:", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(name, button);
		return entry;
	}

	/** Types the name into the name entry's dialog and presses the given button. */
	static void answer(String name, int button) {
		// The name field is the first child of the dialog's own view; the click's work is posted,
		// so idle runs it before any result is read.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(name);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String tableShownByTheMenu() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// The bt_car button opens the top-ten table in a dialog titled HIGHSCORE.
		menu.bt_car.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HIGHSCORE", shadowOf(dialog).getTitle());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void okStoresTheNameAndScoreInTheirPlace() {
		// Trace: Bo 900 takes place 0 and Cy 100 place 1; Ann 500 then takes place 1 and pushes Cy
		// down to place 2.
		table.addScore("Bo", 900);
		table.addScore("Cy", 100);
		assertTrue(enter(500, "Ann", DialogInterface.BUTTON_POSITIVE).isFinishing());
		Highscore stored = new Highscore(app);
		assertEquals("Ann", stored.getName(1));
		assertEquals(500, stored.getScore(1));
		assertEquals("Cy", stored.getName(2));
	}

	@Test
	public void cancelStoresNothingAndAnEmptyNamePasses() {
		// Cancel closes the entry without storing anything, while OK with an empty name stores the
		// score under the name "".
		assertTrue(enter(300, "Ann", DialogInterface.BUTTON_NEGATIVE).isFinishing());
		assertEquals(0, table.getScore(0));
		enter(300, "", DialogInterface.BUTTON_POSITIVE);
		assertEquals(300, table.getScore(0));
		assertEquals("", table.getName(0));
	}

	@Test
	public void menuAndHighScoreDialogShowTheTopTenBestFirst() {
		table.addScore("Cy", 100);
		table.addScore("Bo", 900);
		String shown = tableShownByTheMenu();
		// Each line reads place, a dot, the score in brackets and the name; the tenth line has no
		// space before its dot, and split drops the empty string after the last newline, leaving
		// 10 parts.
		assertTrue(shown.startsWith("1  .  (900) Bo  \n2  .  (100) Cy  \n3  .  (0) -  \n"));
		assertTrue(shown.endsWith("\n10.  (0) -  \n"));
		assertEquals(10, shown.split("\n").length);

		// HighScoreDialog shows exactly the same text as the menu's table.
		Robolectric.buildActivity(HighScoreDialog.class).setup();
		assertEquals(shown, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void gameOverShowsTheScoreAndCloses() {
		Game_Over_Activity over = Robolectric.buildActivity(Game_Over_Activity.class, new Intent(app, Game_Over_Activity.class).putExtra("score", 321)).setup().get();
		assertEquals("Your score: 321", ((TextView) over.findViewById(R.id.score_text_view)).getText().toString());
		over.findViewById(R.id.bt_restart).performClick();
		assertTrue(over.isFinishing());

		// With no score extra the screen shows 0, and back closes it just as the restart button
		// does.
		Game_Over_Activity none = Robolectric.buildActivity(Game_Over_Activity.class).setup().get();
		assertEquals("Your score: 0", ((TextView) none.findViewById(R.id.score_text_view)).getText().toString());
		none.onBackPressed();
		assertTrue(none.isFinishing());
	}

	@Test
	public void aScoreTakesItsPlaceAndTheEleventhFallsOff() {
		// Trace: the ten scores fill the table; the second 500 goes in below the first, so s500
		// stays at place 5 and again takes place 6, and 100 falls off; 150 does not beat the
		// tenth, 200, so the table stays as it is.
		for (int score : new int[] { 300, 1000, 100, 700, 500, 900, 200, 800, 400, 600 }) {
			table.addScore("s" + score, score);
		}
		table.addScore("again", 500);
		int[] expected = { 1000, 900, 800, 700, 600, 500, 500, 400, 300, 200 };
		for (int i = 0; i < 10; i++) {
			assertEquals(expected[i], table.getScore(i));
		}
		assertEquals("s500", table.getName(5));
		assertEquals("again", table.getName(6));
		table.addScore("low", 150);
		assertEquals(200, table.getScore(9));
		assertEquals("s200", table.getName(9));
	}

	@Test
	public void inHighscoreBeatsTheTenthOrAnEmptyPlace() {
		// An empty tenth place holds 0, so 1 enters both before and after nine scores; once the
		// tenth is 50, 49 and 50 do not enter and 51 does.
		assertTrue(table.inHighscore(1));
		for (int i = 1; i <= 9; i++) {
			table.addScore("n", i * 100);
		}
		assertTrue(table.inHighscore(1));
		table.addScore("tenth", 50);
		assertFalse(table.inHighscore(49));
		assertFalse(table.inHighscore(50));
		assertTrue(table.inHighscore(51));
	}
}
