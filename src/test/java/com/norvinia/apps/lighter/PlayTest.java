/*
 * Tests of choosing a lighter and playing with it on screen 3: opening and closing the lid,
 * striking and dragging the wheel, tilting the phone and blowing into the microphone.
 * chooseLighter makes the full round trip. A menu tap starts the chooser intent, a separate
 * MainMenu activity is built from that intent and clicked, and the game is restarted and resumed
 * as Android would do it. Sounds are checked through Robolectric's SoundPool shadow. A sound must
 * be reported as loaded before M's load listener plays it.
 */
package com.norvinia.apps.lighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.GridLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.SensorEventBuilder;

import java.nio.ShortBuffer;

/** Jobs 3, 4 and 9 to 13 and 18: choosing a lighter and playing with it. */
public class PlayTest extends GameTest {
	/** From the menu through the lighter chooser back to screen 3 with the chosen lighter. */
	void chooseLighter(int number) {
		M.GameScreen = 2;
		tap(0, 0.4f);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		// The game is paused and stopped before MainMenu is built, matching the lifecycle when the
		// chooser covers it. The resume at the end is where the game picks up the choice.
		controller.pause().stop();
		ActivityController<MainMenu> menu = Robolectric.buildActivity(MainMenu.class, chooser).setup();
		GridLayout lighters = menu.get().findViewById(R.id.lighters);
		assertEquals(8, lighters.getChildCount());
		// The last lighter's image being present shows that every asset up to index 7 loaded.
		assertNotNull(((ImageView) lighters.getChildAt(7)).getDrawable());
		lighters.getChildAt(number).performClick();
		assertTrue(menu.get().isFinishing());
		controller.restart().resume();
	}

	void assertPlayed(int sound) {
		// M.play only loads a sound on its first use. Reporting the load as complete runs M's
		// listener, which plays the sound.
		shadowOf(M.mSoundPool).notifyResourceLoaded(sound, true);
		assertTrue(shadowOf(M.mSoundPool).wasResourcePlayed(sound));
	}

	@Test
	public void playOpensTheChooserAndTheChosenLighterIsShown() {
		chooseLighter(5);
		assertEquals(3, M.GameScreen);
		assertEquals(5, M.LIGHTER_IMAGE_NUMBER);
		assertEquals(5, start.getSharedPreferences("XX", Context.MODE_PRIVATE).getInt("lighter", -1));
		assertEquals(5, mGR.lightersel);
		// A newly chosen lighter starts with its lid closed.
		assertTrue(mGR.isclose);
	}

	@Test
	public void lidOpensAndClosesWithItsSounds() {
		chooseLighter(0);
		// The first tap opens the lid. The tap at x 0.4 lights the flame only while the lid is
		// open, as the final tap after closing shows.
		tap(0.03f, 0);
		assertFalse(mGR.isclose);
		assertPlayed(R.drawable.open);
		tap(0.4f, 0);
		assertTrue(mGR.isFlameON);
		tap(-0.84f, -0.05f);
		assertTrue(mGR.isclose);
		assertFalse(mGR.isFlameON);
		assertPlayed(R.drawable.close);
		tap(0.4f, 0);
		assertFalse(mGR.isFlameON);
	}

	@Test
	public void wheelStrikesAndPutsOutTheFlame() {
		chooseLighter(0);
		tap(0.03f, 0);
		int angle = mGR.root.angle;
		tap(0.4f, 0);
		assertTrue(mGR.isFlameON);
		// A strike turns root.angle by 10, and a second strike puts the flame out and sets the
		// angle back.
		assertEquals(angle + 10, mGR.root.angle);
		assertFalse(mGR.isclose);
		tap(0.4f, 0);
		assertFalse(mGR.isFlameON);
		assertEquals(angle, mGR.root.angle);
		assertEquals(0, mGR.smokecount);
		frames(2);
		// The smoke count starts at 0 when the flame goes out and grows with frames; two frames
		// leave it between 1 and 19.
		assertTrue(mGR.smokecount > 0 && mGR.smokecount < 20);
	}

	@Test
	public void draggingTurnsTheWheelAndWraps() {
		chooseLighter(0);
		tap(0.03f, 0);
		boolean wrapped = false;
		for (int i = 0; i < 40; i++) {
			int angle = mGR.root.angle;
			touch(MotionEvent.ACTION_MOVE, 0.4f, 0);
			// Each move adds 1 up to 10, then wraps to 0 (9, 10, 0). Forty moves therefore pass
			// the wrap at least once.
			assertEquals(angle < 10 ? angle + 1 : 0, mGR.root.angle);
			wrapped |= angle == 10;
		}
		assertTrue(wrapped);
		int angle = mGR.root.angle;
		// A move far from the wheel leaves the angle unchanged.
		touch(MotionEvent.ACTION_MOVE, 0.9f, 0.9f);
		assertEquals(angle, mGR.root.angle);
		assertPlayed(R.drawable.zippo_light);
	}

	void tilt(float x, float y) {
		SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, y, 0 }).build());
	}

	@Test
	public void tiltLeansTheFlameOnScreen3Only() {
		chooseLighter(0);
		// x 3.7 and y 4.5 lean the flame left, with index 3 and type 4. x 1.5 gives index 1, x -2
		// leans it right with index 2, and x 0.5 leans neither way. On screen 2, or while paused,
		// tilt changes nothing.
		tilt(3.7f, 4.5f);
		assertTrue(mGR.leftTrue);
		assertEquals(3, mGR.FlameIndex);
		assertEquals(4, mGR.typeno);
		tilt(1.5f, 0);
		assertEquals(1, mGR.FlameIndex);
		tilt(-2, 0);
		assertTrue(mGR.RightTrue);
		assertFalse(mGR.leftTrue);
		assertEquals(2, mGR.FlameIndex);
		tilt(0.5f, 0);
		assertFalse(mGR.leftTrue || mGR.RightTrue);
		M.GameScreen = 2;
		tilt(5, 0);
		assertFalse(mGR.leftTrue);
		M.GameScreen = 3;
		controller.pause();
		tilt(5, 0);
		assertFalse(mGR.leftTrue);
	}

	void hear(final short level) {
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offset, int size, boolean blocking) {
				// Samples alternate between plus and minus level, so their peak is exactly level
				// and Sound.getLoudness returns level / 2700.
				for (int i = 0; i < size; i++)
					audioData[offset + i] = (short) (i % 2 == 0 ? level : -level);
				return size;
			}
		});
	}

	@Test
	public void blowingHardPutsTheFlameOut() {
		chooseLighter(0);
		tap(0.03f, 0);
		tap(0.4f, 0);
		hear((short) 0);
		frames(1);
		assertEquals(0, mGR.blowLevel, 0.01);
		// 32000 / 2700 is about 11.85, under 12, so the flame stays lit. Short.MAX_VALUE, 32767,
		// gives about 12.14, which puts it out.
		hear((short) 32000);
		frames(1);
		assertTrue(mGR.isFlameON);
		hear(Short.MAX_VALUE);
		frames(1);
		assertTrue(mGR.blowLevel > 12);
		assertFalse(mGR.isFlameON);
		assertTrue(mGR.smokecount < 20);
	}

	@Test
	public void leavingAndComingBackKeepsScreenAndLighter() {
		chooseLighter(4);
		controller.pause().stop();
		M.GameScreen = 2;
		M.LIGHTER_IMAGE_NUMBER = 0;
		mGR.lightersel = 0;
		// The fields were overwritten while the game was stopped; resuming must bring back screen
		// 3 and lighter 4.
		controller.restart().resume();
		assertEquals(3, M.GameScreen);
		assertEquals(4, mGR.lightersel);
	}
}
