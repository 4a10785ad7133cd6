package com.norvinia.apps.lighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

/** Jobs 1, 2, 5 to 8 and 14: launch, logo, menu and the back key. */
public class MenuTest extends GameTest {
	@Test
	public void launchLoadsEveryAssetAndStartsTheServices() {
		assertEquals(1, M.GameScreen);
		// A non-null entry at index 20 means the smoke array was filled at least that far during
		// launch.
		assertNotNull(mGR.mSmoke[20]);
		assertNotNull(mGR.microphone);
		assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(start.findViewById(R.id.vortexview) instanceof VortexView);
		assertTrue(start.findViewById(R.id.adView) instanceof AdView);
		SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
		// The activity itself is registered as the sensor listener.
		assertTrue(shadowOf(sensors).hasListener(start));
		assertTrue(start.mInterstitialAd.isLoaded());
		assertNotNull(start.mExitReadFile);
	}

	@Test
	public void logoShowsFor71FramesThenTheMenu() {
		frames(1);
		assertEquals(1, gl.drawn.size());
		// Seventy frames in total keep the logo. The seventy-first switches to the menu, where a
		// frame makes six draws.
		frames(69);
		assertEquals(1, M.GameScreen);
		frames(1);
		assertEquals(2, M.GameScreen);
		gl.drawn.clear();
		frames(1);
		assertEquals(6, gl.drawn.size());
	}

	@Test
	public void helpShowsAndBackReturnsToTheMenu() {
		M.GameScreen = 2;
		tap(0, 0.15f);
		assertEquals(8, M.GameScreen);
		// Help is a screen drawn in the game view, not a separate activity.
		assertNull(shadowOf(start).getNextStartedActivity());
		frames(1);
		assertEquals(1, gl.drawn.size());
		back();
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void moreAppsShareAndRateOpenTheirIntents() {
		M.GameScreen = 2;
		tap(0, -0.1f);
		Intent more = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().contains("/developer?id="));
		// A single tap starts exactly one activity.
		assertNull(shadowOf(start).getNextStartedActivity());

		tap(0, -0.35f);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("recommend"));

		tap(0, -0.6f);
		Intent rate = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("details?id=com.norvinia.apps.lighter"));
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void backKeyMovesBetweenScreensAndNeverCloses() {
		// Each pair gives the screen before and after one back press. The menu goes to the exit
		// screen, and 3, 6, 8 and 11 go to the menu. The logo and the exit screen stay where they
		// are.
		int[][] fromTo = { { 2, 19 }, { 3, 2 }, { 6, 2 }, { 8, 2 }, { 11, 2 }, { 1, 1 }, { 19, 19 } };
		for (int[] step : fromTo) {
			M.GameScreen = step[0];
			back();
			assertEquals(step[1], M.GameScreen);
		}
		// No back press in the table closes the activity.
		assertFalse(start.isFinishing());
	}
}
