package com.norvinia.apps.lighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import promo.PromoServer;

/** Jobs 14 to 19: the exit screen, its promo, the ads and the exit dialog. */
public class ExitTest extends GameTest {
	/**
	 * Returns the URI of the next activity the game started, after checking that it is a VIEW
	 * intent. getNextStartedActivity removes the intent it returns, so each call sees the
	 * following one.
	 */
	String openedLink() {
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void exitScreenButtons() throws Exception {
		// The promo server is down: its text never arrives and the offline link stays.
		start.mExitReadFile.get(10, TimeUnit.SECONDS);
		idle();
		assertTrue(Constant.link.isEmpty());
		assertNull(start.mExitLoadImage);
		M.GameScreen = 19;
		tap(0, 0);
		assertEquals(Constant.OFFLINE_EXIT_LINK, openedLink());
		// Of the three bottom buttons, the right one opens the store page and leaves the screen
		// alone. The centre one returns to the menu (2). The left one sets screen 17 and finishes
		// the activity.
		tap(0.65f, -0.9f);
		assertEquals("market://details?id=com.norvinia.apps.lighter", openedLink());
		assertEquals(19, M.GameScreen);
		tap(0, -0.9f);
		assertEquals(2, M.GameScreen);
		assertFalse(start.isFinishing());
		M.GameScreen = 19;
		tap(-0.65f, -0.9f);
		assertEquals(17, M.GameScreen);
		assertTrue(start.isFinishing());
	}

	@Test
	public void promoImageAndLinkArriveFromTheServer() throws Exception {
		PromoServer server = new PromoServer(new File("stubs/promo"));
		SimplePlane offline;
		try {
			startGame();
			start.mExitReadFile.get(10, TimeUnit.SECONDS);
			idle();
			assertEquals(2, Constant.link.size());
			// Kept so the test can check that the arriving image replaces this plane with a new
			// one.
			offline = mGR.mTex_Google;
			start.mExitLoadImage.get(10, TimeUnit.SECONDS);
			idle();
		} finally {
			// Stopped in finally, so port 18080 is freed even when an assertion fails and later
			// tests can bind it again.
			server.stop();
		}
		assertTrue(start.mExitLoadImage.bitmap.getWidth() > 0);
		assertNotSame(offline, mGR.mTex_Google);
		M.GameScreen = 19;
		frames(1);
		// With the promo image in, one frame of the exit screen makes four draws.
		assertEquals(4, gl.drawn.size());
		tap(0, 0);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.promo", openedLink());
	}

	@Test
	public void bannerHidesOnTheExitScreenAndInterstitialsReload() {
		View banner = start.findViewById(R.id.adView);
		M.GameScreen = 19;
		frames(1);
		// The banner is hidden while the exit screen shows and visible again on the menu.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		M.GameScreen = 2;
		frames(1);
		assertEquals(View.VISIBLE, banner.getVisibility());
		start.ShowInterstitial();
		assertTrue(start.mInterstitialAd.isLoaded());
	}

	@Test
	public void exitDialogYesSavesTheLogoScreenAndTheNextStartShowsIt() {
		start.Exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button dismisses the dialog without finishing the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(start.isFinishing());
		start.Exit();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you want to Exit?", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(start.isFinishing());
		// The default -1 tells a missing key apart from a stored screen.
		assertEquals(17, start.getSharedPreferences("XX", Context.MODE_PRIVATE).getInt("screen", -1));
		// The game is torn down and launched again, so the saved screen is read at start. It opens
		// on 17 and reaches the menu after 71 frames, like the logo.
		controller.pause().stop().destroy();
		startGame();
		assertEquals(17, M.GameScreen);
		frames(71);
		assertEquals(2, M.GameScreen);
	}
}
