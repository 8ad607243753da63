/*
 * Robolectric tests of the race in BasicsActivity, which is reached through the intent from the
 * menu's Start button and run in landscape. The Engine class on the test path ticks on the main
 * looper, so idle drives the countdown, the score, the waves and the crash, and the tests read the
 * game's private state through the field helper, which walks up the class chain. Tilt reaches the
 * game as accelerometer events through the shadowed SensorManager, and touches reach it through
 * the content view's first child. The countdown shows three, two, one and go about a second apart,
 * and the race runs from about 5 s.
 */
package com.TorviRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The race, started from the menu's Start button, with time passing on the main looper's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class RaceTest {
	private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
	private ActivityController<BasicsActivity> controller;
	private BasicsActivity race;

	@Before
	public void setUp() {
		MainMenu.mus = 0;
		// The accelerometer has to be added before the activity starts, since getDefaultSensor
		// finds only sensors that were added, and both tilt and the activity's listener need it.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Opens the menu, turns the music off by two taps when asked to, and presses Start. */
	private void startRace(boolean musicOn) {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Two taps turn the music on and off again, leaving mus at 0, so Start launches the race
		// with its music silent.
		if (!musicOn) {
			menu.music.performClick();
			menu.music.performClick();
		}
		menu.bt_start.performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// setup takes the activity through create, start and resume, so the engine and its
		// countdown are already set going when this returns.
		controller = Robolectric.buildActivity(BasicsActivity.class, intent).setup();
		race = controller.get();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static Object field(Object object, String name) throws Exception {
		// getDeclaredField sees only the fields of one class, so the search climbs from the
		// runtime class up to Object; that lets it reach inherited fields such as mChildren or
		// mChildScene, and it rethrows once even Object has no such field.
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				if (type == Object.class) {
					throw e;
				}
			}
		}
	}

	private boolean playing(String music) throws Exception {
		return ((Music) field(race, music)).isPlaying();
	}

	private int scor() throws Exception {
		return (Integer) field(race, "scor");
	}

	@SuppressWarnings("unchecked")
	private static List<Entity> children(Entity entity) throws Exception {
		return (List<Entity>) field(entity, "mChildren");
	}

	private void tilt(float down) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The first axis carries the tilt and z holds gravity at 9.8; tilt(5) leans the car to -4
		// degrees and moves it to the lower road edge, and tilt(-5) does the opposite.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { down, 0, 9.8f }).build());
	}

	/**
	 * The touch, at (100, 100) with no further fields, goes to the first child of the content
	 * view, which is the view that the game draws in.
	 */
	private void touch(int action) {
		((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
	}

	private void key(int code) {
		race.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		race.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Lets the race run until a hit ends it. */
	private void raceToTheEnd() throws Exception {
		// This gives at most 600 steps of 100 ms, 60 s of looper time, and stops as soon as the
		// race is finishing.
		for (int i = 0; i < 600 && !race.isFinishing(); i++) {
			idle(100);
		}
		assertTrue(race.isFinishing());
		// After a hit, only the crash music plays and the engine has stopped.
		assertTrue(playing("mCrashMusic"));
		assertFalse(playing("mNormalMusic") || playing("mRaceMusic"));
		assertFalse(race.getEngine().isRunning());
	}

	@Test
	public void countdownThenTheRaceRuns() throws Exception {
		startRace(true);
		Scene pause = (Scene) field(race, "mPauseScene");
		Scene scene = race.getEngine().getScene();
		// At 1050 ms the pause scene shows only the three, and the muffler sound first plays
		// between 1.05 and 2.05 s.
		idle(1050);
		assertEquals(List.of(race.three), children(pause));
		assertFalse(playing("mMufflerMusic"));
		idle(1000);
		assertEquals(List.of(race.two), children(pause));
		assertTrue(playing("mMufflerMusic"));
		idle(1000);
		assertEquals(List.of(race.one), children(pause));
		idle(1000);
		assertEquals(List.of(race.go), children(pause));
		// During the countdown the pause scene is the game scene's child scene; it is removed by
		// 5050 ms, and only then does the engine run and the score start to rise.
		assertSame(pause, field(scene, "mChildScene"));
		assertEquals(0, scor());
		idle(1000);
		assertNull(field(scene, "mChildScene"));
		assertTrue(race.getEngine().isRunning());
		assertTrue(playing("mNormalMusic"));
		int before = scor();
		idle(1000);
		// A second of racing adds more than 50 points, and the score text on screen shows the same
		// number as the scor field.
		assertTrue(scor() > before + 50);
		assertEquals("" + scor(), field(race.score, "mText"));
	}

	@Test
	public void withMusicOffTheCountdownAndRaceAreSilent() throws Exception {
		startRace(false);
		idle(5100);
		assertTrue(scor() > 0);
		assertFalse(playing("mMufflerMusic") || playing("mNormalMusic"));
	}

	@Test
	public void tiltMovesTheCarBetweenTheRoadEdgesAndLeansIt() throws Exception {
		startRace(true);
		idle(5100);
		DisplayMetrics metrics = new DisplayMetrics();
		race.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		tilt(5);
		idle(100);
		// Worked example for the clamps, with a height of 480: the lower edge is 480 - (480 / 3 -
		// 40) = 360 and the upper edge is 480 / 3 - 80 = 80, in integer division; 3000 ms is long
		// enough for the car to reach either one.
		assertEquals(-4f, field(race.car, "mRotation"));
		idle(3000);
		assertEquals(height - (height / 3 - 40), race.car.getY(), 0);
		tilt(-5);
		idle(100);
		assertEquals(4f, field(race.car, "mRotation"));
		idle(3000);
		assertEquals(height / 3 - 80, race.car.getY(), 0);
	}

	@Test
	public void touchBoostsAndReleaseSlowsDown() throws Exception {
		startRace(true);
		idle(5100);
		touch(MotionEvent.ACTION_DOWN);
		// Holding the touch shows the nos sprite and swaps the normal music for the race music;
		// after a second the rotation is above 50 and the background moves at 100 per second.
		assertTrue((Boolean) field(race.nos, "mVisible"));
		assertTrue(playing("mRaceMusic"));
		assertFalse(playing("mNormalMusic"));
		idle(1000);
		assertTrue(race.rotation > 50);
		assertEquals(100f, field(race.autoParallaxBackground, "mParallaxChangePerSecond"));
		touch(MotionEvent.ACTION_UP);
		assertFalse((Boolean) field(race.nos, "mVisible"));
		assertTrue(playing("mNormalMusic"));
		assertFalse(playing("mRaceMusic"));
		float boosted = race.rotation;
		// After release both the rotation and the parallax speed fall back below their boosted
		// values within half a second.
		idle(500);
		assertTrue(race.rotation < boosted);
		assertTrue((Float) field(race.autoParallaxBackground, "mParallaxChangePerSecond") < 100f);
	}

	@Test
	public void wavesComeUntilAHitAndATopTenScoreAsksForAName() throws Exception {
		startRace(true);
		// No target exists at 9.9 s and one exists at 10.1 s, so the first wave comes at about 10
		// s, and by 12.6 s there are three targets.
		idle(9900);
		List<?> targets = (List<?>) field(race, "targetLL");
		assertTrue(targets.isEmpty());
		idle(200);
		assertEquals(1, targets.size());
		Entity first = (Entity) targets.get(0);
		// If the first target comes in the car's own lane, the tilt moves the car away so that the
		// target can pass; by 15.5 s that target is gone from both targetLL and the scene, and the
		// race is still on.
		if (first.getY() == race.car.getY()) {
			tilt(5); // out of its lane, so that it crosses
		}
		idle(2500);
		assertEquals(3, targets.size());
		idle(2900);
		assertFalse(race.isFinishing());
		assertFalse(targets.contains(first));
		assertFalse(children(race.getEngine().getScene()).contains(first));
		raceToTheEnd();
		Intent next = shadowOf(race).getNextStartedActivity();
		assertEquals(highscoreActivity.class.getName(), next.getComponent().getClassName());
		// The race hands its score to the next screen in the extra named score.
		assertEquals(scor(), next.getIntExtra("score", -1));
		assertTrue(scor() > 200);

		Robolectric.buildActivity(highscoreActivity.class, next).setup();
		// The table starts empty in each test, so a score above 200 beats its tenth place, and
		// after the name is entered Ann appears first.
		ScoresTest.answer("Ann", DialogInterface.BUTTON_POSITIVE);
		assertTrue(ScoresTest.tableShownByTheMenu().startsWith("1  .  (" + scor() + ") Ann  \n"));
	}

	@Test
	public void aScoreOutsideTheTopTenEndsOnGameOver() throws Exception {
		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		// Ten scores of 1000000 fill every place, so the race's score cannot beat the tenth, and
		// the race opens Game_Over_Activity rather than the name entry.
		for (int i = 0; i < 10; i++) {
			table.addScore("best", 1000000);
		}
		startRace(true);
		raceToTheEnd();
		Intent next = shadowOf(race).getNextStartedActivity();
		assertEquals(Game_Over_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals(scor(), next.getIntExtra("score", -1));
	}

	@Test
	public void menuKeyPausesAndResumesBackLeavesAndLeavingStops() throws Exception {
		startRace(true);
		idle(5100);
		Scene scene = race.getEngine().getScene();
		// The menu key pauses the race: the pause scene becomes the child scene, the engine stops,
		// the music pauses and a toast appears, and the score stays the same over a second of
		// looper time.
		key(KeyEvent.KEYCODE_MENU);
		assertSame(field(race, "mPauseScene"), field(scene, "mChildScene"));
		assertFalse(race.getEngine().isRunning());
		assertFalse(playing("mNormalMusic"));
		assertEquals("Menu button to resume", ShadowToast.getTextOfLatestToast());
		int paused = scor();
		idle(1000);
		assertEquals(paused, scor());
		key(KeyEvent.KEYCODE_MENU);
		assertNull(field(scene, "mChildScene"));
		assertTrue(playing("mNormalMusic"));
		idle(500);
		assertTrue(scor() > paused);
		// Pausing the activity removes its accelerometer listener, and resuming it adds the
		// listener again.
		controller.pause();
		assertFalse(shadowOf(sensors).hasListener(race));
		controller.resume();
		assertTrue(shadowOf(sensors).hasListener(race));

		key(KeyEvent.KEYCODE_BACK);
		assertTrue(race.isFinishing());
		// Back only finishes the race; the engine and the music stop once the activity is paused
		// after that.
		controller.pause();
		assertFalse(race.getEngine().isRunning());
		assertFalse(playing("mNormalMusic"));
	}
}
