/*
 * Asks for a player name after a game: onCreate shows an alert with the score passed under the
 * score extra and a text field, and Ok stores the typed name with that score through a Highscore
 * object before closing. Cancel and back close without saving.
 */
package com.TorviRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressWarnings("all")
public class highscoreActivity extends Activity {
	public static final String INTENT_EXTRA_SCORE = "score";
	public static final game.hud.HudScore scores=new game.hud.HudScore();
	private Button bt;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		
		// Declared final so the anonymous Ok listener can capture it and use it after onCreate has
		// returned.
		final Highscore highscore=new Highscore(getApplicationContext());
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("HIGHSCORE");
		alert.setMessage("Score : "+Integer.toString(getIntent().getIntExtra(highscoreActivity.INTENT_EXTRA_SCORE, 0))+"\n"+"Enter your name:");

		// Set an EditText view to get user input
		final LinearLayout layout = new LinearLayout(this);
		final EditText input = new EditText(this);
		// The wrapper holds the text field and is padded 20 pixels on the left and right so the
		// field is inset from the dialog edges.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, // width
				ViewGroup.LayoutParams.FILL_PARENT)); // height

		input.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, // width
				ViewGroup.LayoutParams.FILL_PARENT)); // height

		layout.setPadding(20, 0, 20, 0);

		layout.addView(input);
		layout.setBackgroundColor(0x77000000);
		alert.setView(layout);

		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				String name = input.getText().toString();
				// The score is read from the intent again at click time; if the extra is absent it
				// is 0, so an entry of 0 is saved under the typed name.
				int score=getIntent().getIntExtra(highscoreActivity.INTENT_EXTRA_SCORE, 0);
highscore.addScore(name, score);
finish();

			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Canceled.
						finish();
					}
				});

		

		

		alert.show();
	}

	public void onBackPressed() {
		finish();
	}
}
