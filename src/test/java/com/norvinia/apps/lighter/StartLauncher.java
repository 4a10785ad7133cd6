package com.norvinia.apps.lighter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import gl.GLStandIn;
import promo.PromoServer;

/**
 * The host's part of a start under Robolectric: launches the activity that the manifest's launcher
 * intent names, draws frames through the GL stand-in until the menu shows and prints each screen
 * it reaches. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {
	@Test
	public void launch() throws Exception {
		PromoServer promo = new PromoServer(new File("stubs/promo"));
		Constant.EXIT_URL = PromoServer.TEXT_URL;
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager()
					.queryIntentActivities(intent, 0).get(0);
			Class<? extends Activity> activity = Class.forName(start.activityInfo.name)
					.asSubclass(Activity.class);
			Start game = (Start) Robolectric.buildActivity(activity, intent).setup().get();
			GLStandIn gl = new GLStandIn();
			int screen = -1;
			for (int frame = 0; frame < 200 && screen != 2; frame++) {
				if (M.GameScreen != screen)
					System.out.println("screen " + (screen = M.GameScreen));
				game.mGR.onDrawFrame(gl.gl);
				shadowOf(Looper.getMainLooper()).idle();
			}
			if (M.GameScreen != screen)
				System.out.println("screen " + M.GameScreen);
		} finally {
			promo.stop();
		}
	}
}
