/*
 * A single JUnit test that walks the app from its launch intent, screen by screen, and prints what
 * each one shows rather than asserting anything. For each started activity it sets the orientation
 * that the manifest gives, builds the activity, prints its view tree or engine scene and taps the
 * next view named in -Dtaps, then runs the looper a second at a time until the activity starts
 * another one. The walk ends when one minute of looper time passes with nothing started.
 */
package com.TorviRen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The program's start: launches the app as Android's launcher does, lets the splash time pass,
 * follows each activity started into the next, and prints what each screen shows. The views
 * named in -Dtaps (ids, comma-separated) are tapped in turn, one on each screen that has views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Splitting "" gives [""], so get(0) always finds an element; each tap that is used is
		// removed and "" is appended, which keeps the list the same length and, once all taps are
		// used, leaves only empty entries.
		List<String> taps = new ArrayList<String>(List.of(System.getProperty("taps", "").split(",")));
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.TorviRen");
		while (intent != null) {
			// Android turns the display to the orientation that the manifest gives the activity.
			boolean landscape = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			// The plus sign adds the qualifier to the current configuration instead of replacing
			// it.
			RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			// A game screen is printed only after the wait, so its scene shows the state after the
			// time that has passed; other screens are printed before their tap.
			boolean game = activity instanceof BaseGameActivity;
			if (!game) {
				show(activity);
				if (!taps.get(0).isEmpty()) {
					System.out.println("   tap " + taps.get(0));
					activity.findViewById(activity.getResources().getIdentifier(taps.remove(0), "id", activity.getPackageName())).performClick();
					taps.add("");
				}
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				if (dialog != null && dialog.isShowing()) {
					System.out.println("   dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
				}
			}
			int seconds = 0;
			// This waits for up to 60 s of looper time; if nothing starts, intent stays null and
			// the outer loop ends.
			while ((intent = shadowOf(activity).getNextStartedActivity()) == null && seconds < 60) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				seconds++;
			}
			if (game) {
				show(activity);
			}
			if (intent != null) {
				System.out.println("   after " + seconds + " s: " + (activity.isFinishing() ? "finished, " : "") + "started " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
			}
		}
	}

	private static void show(Activity activity) {
		// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.getResources().getConfiguration().orientation == 2 ? " (landscape)" : " (portrait)"));
		if (activity instanceof BaseGameActivity) {
			System.out.println("   " + ((BaseGameActivity) activity).getEngine().getScene());
		} else {
			show(activity.findViewById(android.R.id.content), "   ");
		}
	}

	private static void show(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id have View.NO_ID, which is -1, and they are printed by class only.
		if (view.getId() > 0) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		System.out.println(line);
		// Child views are printed depth first, indented two more spaces for each level.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
