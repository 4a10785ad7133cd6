package com.norvinia.apps.lighter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import gl.GLStandIn;
import promo.PromoServer;

/** Starts the game as its launcher does; frames, touches and keys reach it as on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<Start> controller;
	Start start;
	GameRenderer mGR;
	GLStandIn gl = new GLStandIn();

	@Before
	public void launch() {
		// M's fields are static, so without this reset a test would inherit the previous test's
		// screen, lighter and sound pool.
		M.GameScreen = 0;
		M.LIGHTER_IMAGE_NUMBER = 0;
		M.mSoundPool = null;
		M.mSounds.clear();
		Constant.link.clear();
		// The promo stand-in's address; it is down unless a test starts it.
		Constant.EXIT_URL = PromoServer.TEXT_URL;
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Added before the launch, so the activity finds an accelerometer when it registers for
		// one.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		startGame();
	}

	void startGame() {
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		mGR = start.mGR;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			mGR.onDrawFrame(gl.gl);
			// Idling after each frame runs the work that the frame posted to the main thread,
			// before the next frame or assertion.
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, float worldX, float worldY) {
		// World x from -1 to 1 maps to pixels 0 to width; y is flipped because screen y grows
		// downward. For example, world (0, 0.4) on a 480 by 800 screen gives pixel (240, 240).
		float x = (worldX + 1) / 2 * M.ScreenWidth, y = (1 - worldY) / 2 * M.ScreenHieght;
		long now = SystemClock.uptimeMillis();
		start.findViewById(R.id.vortexview).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float worldX, float worldY) {
		touch(MotionEvent.ACTION_DOWN, worldX, worldY);
		touch(MotionEvent.ACTION_UP, worldX, worldY);
	}

	void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
