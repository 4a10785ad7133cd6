/*
 * Builds a grid of eight tappable lighter images, loaded from the assets lighter/lighter_0.png to
 * lighter/lighter_7.png. A tap on one stores its index in M.LIGHTER_IMAGE_NUMBER and in shared
 * preferences under "lighter", then closes the activity so the game resumes.
 */
package com.norvinia.apps.lighter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows the eight lighters; a tap chooses one, stores it for Start.resume and closes.
 */
public class MainMenu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		GridLayout lighters = findViewById(R.id.lighters);
		for (int i = 0; i < 8; i++) {
			// The index is copied into a final local so that each listener keeps its own number;
			// the loop variable can't be captured.
			final int number = i;
			ImageView image = new ImageView(this);
			try {
				// If an asset can't be opened, that image stays empty, but the view is still added
				// and still chooses its index.
				InputStream stream = getAssets().open("lighter/lighter_" + i + ".png");
				image.setImageBitmap(BitmapFactory.decodeStream(stream));
				stream.close();
			} catch (Exception e) {
			}
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choose(number);
				}
			});
			lighters.addView(image);
		}
	}

	void choose(int number) {
		M.LIGHTER_IMAGE_NUMBER = number;
		SharedPreferences.Editor editor = getSharedPreferences("XX", MODE_PRIVATE).edit();
		editor.putInt("lighter", number);
		// commit writes synchronously, so the value is stored before finish lets the game activity
		// resume and read it.
		editor.commit();
		finish();
	}
}
