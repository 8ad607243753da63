/*
 * Builds a non-cancelable alert listing ten high-score rows, read by index from a Highscore object
 * created with this activity, and shows it over the highscore layout. Each row is numbered from 1
 * and holds the score in parentheses followed by the name.
 */
package com.TorviRen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

@SuppressWarnings("all")
public class HighScoreDialog extends Activity {
	public static final String INTENT_EXTRA_SCORE = "score";
	private Button bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		  AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		    alertbox.setTitle("HIGHSCORE");
		    alertbox.setCancelable(false);
		    
		    LinearLayout layout = new LinearLayout(this);
		    layout.setBackgroundColor(77000000);
		    alertbox.setView(layout);

		    Highscore highscore=new Highscore(HighScoreDialog.this);
		StringBuilder str=new StringBuilder();
		for(int i=0;i<10;i++)
	    {
			// Rows 1 to 9 put two spaces before the dot and row 10 puts none, so index 0 prints as
			// "1  .  (score) name" while index 9 prints as "10.  (score) name".
			if(i!=9)
			
			str.append((i+1) + "  .  ("+highscore.getScore(i)+ ") "+highscore.getName(i) + "  \n");
			else
				str.append((i+1) + ".  ("+highscore.getScore(i)+ ") "+highscore.getName(i) + "  \n");
			
			
	    }
		
		    alertbox.setMessage(str.toString());

		    // Set a click listener for alert box buttons
		    alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				// The button only dismisses the dialog; the activity stays open until back is
				// pressed.
				public void onClick(DialogInterface dialog, int id) {
		        }
		    });

		    alertbox.show();
	}

	public void onBackPressed() {
		finish();
	}
}
