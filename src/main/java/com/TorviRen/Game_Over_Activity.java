/*
 * Shows the final score by appending the integer passed under the score extra to the label text
 * already in the layout, and closes itself on the restart button or back.
 */
package com.TorviRen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

@SuppressWarnings("all")
public class Game_Over_Activity extends Activity {
	public static final String INTENT_EXTRA_SCORE = "score";
	private Button bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_over);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		TextView score = (TextView)findViewById(R.id.score_text_view);
		// If the layout text is "Score: " and the extra is 42, the label becomes "Score: 42"; a
		// missing extra gives 0.
		score.setText(score.getText() + Integer.toString(getIntent().getIntExtra(Game_Over_Activity.INTENT_EXTRA_SCORE, 0)));
		bt = (Button) findViewById(R.id.bt_restart);
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void onBackPressed() {
		finish();
	}
}
