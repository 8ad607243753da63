/*
 * Robolectric tests that launch the splash, MainMenu and CustomDialogActivity through their real
 * lifecycles, press their views and keys, and check what each one starts, whether it finishes,
 * which dialogs it shows and what the ad and push classes log. Time on the main looper moves only
 * when a test calls idle, so each delayed step is checked just before and just after its time.
 * MainMenu.mus is static and read and written by every MainMenu, so setUp puts it back to 0 before
 * each test.
 */
package com.TorviRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The splash, the menu and its side screens, as the launcher and the user reach them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Because mus is static, a value left by one test would carry into the next test in the
		// same JVM; resetting it means the music-tap assertions start from 0.
		MainMenu.mus = 0;
	}

	private static void idle(long millis) {
		// idleFor runs each main-looper task that falls due within the span and moves the looper
		// clock forward by it; idle(0) runs only the tasks already due, such as posted click
		// handling.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private MainMenu menu() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	private void pressBack(MainMenu menu) {
		// Both key actions are sent so that the activity sees a whole press, down then up, just as
		// a hardware key gives it.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void splashStartsTheMenuOnceItsTimeHasPassed() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.TorviRen");
		splashScreen splash = Robolectric.buildActivity(splashScreen.class, launch).setup().get();
		// At 2900 ms nothing has started yet, and at 3100 ms the menu has started and the splash
		// is finishing, so the splash's delay lies between 2.9 and 3.1 seconds.
		idle(2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		idle(200);
		assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuOpensWithItsButtonsAndLoadsItsAds() throws Exception {
		MainMenu menu = menu();
		for (Button button : new Button[] { menu.bt_start, menu.bt_car, menu.bt_highscore, menu.bt_exit }) {
			assertSame(menu.mfontface, button.getTypeface());
		}
		assertTrue(menu.bt_start.getAnimation() instanceof AlphaAnimation);
		assertNotSame(Typeface.DEFAULT, menu.mfontface);
		assertEquals(R.id.bt_exit, menu.bt_exit.getId());
		assertEquals(R.drawable.music, shadowOf(menu.music.getBackground()).getCreatedFromResId());
		// The AdView and Airpush classes on the test path only log when they are asked to load or
		// start, so a non-empty log under each tag shows that the menu called them.
		assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
		assertFalse(ShadowLog.getLogsForTag("Airpush").isEmpty());
		// The Leadbolt log can arrive later than setup, so the test polls: up to 100 rounds of a
		// 10 ms real sleep plus idle(0) to run anything posted back, about one second at most.
		for (int i = 0; i < 100 && ShadowLog.getLogsForTag("AdController").isEmpty(); i++) {
			Thread.sleep(10);
			idle(0);
		}
		assertEquals("loadAd YOUR_LEADBOLT_SECTION_ID", ShadowLog.getLogsForTag("AdController").get(0).msg);
	}

	@Test
	public void withNoNetworkTheLeadboltAdIsNotLoaded() throws Exception {
		// Setting no active network makes the device look offline; after 200 ms of real time and
		// 100 ms of looper time the AdController still has not logged, so the menu loads that ad
		// only when a network is present.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		menu();
		Thread.sleep(200);
		idle(100);
		assertTrue(ShadowLog.getLogsForTag("AdController").isEmpty());
	}

	@Test
	public void musicTapsFlipTheImageAndTheSetting() {
		MainMenu menu = menu();
		// A trace of the taps: the first tap gives mus 1 and the musicon image, the second gives
		// mus 0 and musicoff, and Start after them keeps mus at 0, while a menu whose music was
		// never tapped sets mus to 1 on Start and opens the race.
		menu.music.performClick();
		assertEquals(1, MainMenu.mus);
		assertEquals(R.drawable.musicon, shadowOf(menu.music.getBackground()).getCreatedFromResId());
		menu.music.performClick();
		assertEquals(0, MainMenu.mus);
		assertEquals(R.drawable.musicoff, shadowOf(menu.music.getBackground()).getCreatedFromResId());
		menu.bt_start.performClick();
		assertEquals(0, MainMenu.mus);

		MainMenu untouched = menu();
		untouched.bt_start.performClick();
		assertEquals(1, MainMenu.mus);
		assertEquals(BasicsActivity.class.getName(), shadowOf(untouched).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreAppsOpensTheStoreAndSupportOpensMail() {
		MainMenu menu = menu();
		// The button named bt_highscore opens CustomDialogActivity, the screen with the more-apps
		// and support buttons, and not a score table.
		menu.bt_highscore.performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(CustomDialogActivity.class.getName(), started.getComponent().getClassName());

		CustomDialogActivity more = Robolectric.buildActivity(CustomDialogActivity.class, started).setup().get();
		more.support.performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// Support leaves the more-apps screen open behind the mail chooser, while more apps,
		// checked next, finishes it.
		assertFalse(more.isFinishing());

		more.moreapps.performClick();
		assertEquals(Uri.parse("market://search?q=examplestudio&c=apps"), shadowOf(more).getNextStartedActivity().getData());
		assertTrue(more.isFinishing());
	}

	@Test
	public void withNoStoreAppMoreAppsFallsBackToTheWeb() {
		Uri web = Uri.parse("https://market.android.com/search?q=examplestudio&c=apps");
		// With checkActivities on, starting an intent that no activity resolves throws, so the
		// market: link fails; only the https intent has a browser registered, and the screen has
		// to fall back to it.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		CustomDialogActivity more = Robolectric.buildActivity(CustomDialogActivity.class).setup().get();
		more.moreapps.performClick();
		assertEquals(web, shadowOf(more).getNextStartedActivity().getData());
		assertTrue(more.isFinishing());
	}

	@Test
	public void exitClosesAndBackAsksAboutMoreApps() {
		MainMenu menu = menu();
		menu.bt_exit.performClick();
		assertTrue(menu.isFinishing());

		MainMenu back = menu();
		pressBack(back);
		// Back does not close the menu at once; it first shows the More Applications dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("More Applications", shadowOf(dialog).getTitle());
		assertFalse(back.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's click handling is posted to the looper, so idle(0) has to run before the
		// started intent and the finishing state can be checked.
		idle(0);
		assertEquals(Uri.parse("https://market.android.com/search?q=examplestudio&c=apps"), shadowOf(back).getNextStartedActivity().getData());
		assertTrue(back.isFinishing());
	}

	@Test
	public void backThenNoClosesAndCancelStays() {
		MainMenu no = menu();
		pressBack(no);
		// The negative button closes the menu and opens nothing, while the neutral button only
		// dismisses the dialog and keeps the menu open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(no.isFinishing());
		assertNull(shadowOf(no).getNextStartedActivity());

		MainMenu cancel = menu();
		pressBack(cancel);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(cancel.isFinishing());
	}

	@Test
	public void bootStartsTheAirpushClient() {
		// The boot broadcast reaches a receiver that starts the Airpush client, and exactly one
		// log line shows that it was started once.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}
}
