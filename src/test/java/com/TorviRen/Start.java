package com.TorviRen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: launches the app as Android's launcher does, lets the splash time pass,
 * follows each activity started into the next, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.TorviRen");
		while (intent != null) {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			show(activity);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				System.out.println("   after 4 s: " + (activity.isFinishing() ? "finished, " : "") + "started " + intent.getComponent().getShortClassName());
			}
		}
	}

	private static void show(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.getRequestedOrientation() == 0 ? " (landscape)" : activity.getRequestedOrientation() == 1 ? " (portrait)" : ""));
		if (activity instanceof BaseGameActivity) {
			System.out.println("   " + ((BaseGameActivity) activity).getEngine().getScene());
		} else {
			show(activity.findViewById(android.R.id.content), "   ");
		}
	}

	private static void show(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() > 0) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				show(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
