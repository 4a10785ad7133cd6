package com.norvinia.apps.lighter;

import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the exit promo's text in the background. Its lines fill Constant.link (the image's
 * URL, then the link a tap opens), and the image is asked for next.
 */
public class ReadTextFile extends AsyncTask<String, Void, ArrayList<String>> {
	Start mStart;
	boolean isGotoMenuState;
	ImageView mImageView;

	public ReadTextFile(Start start, boolean isGotoMenuState, ImageView imageView) {
		mStart = start;
		this.isGotoMenuState = isGotoMenuState;
		mImageView = imageView;
	}

	/** Returns the lines, or null when the download fails. */
	@Override
	protected ArrayList<String> doInBackground(String... url) {
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url[0]).openStream()));
			try {
				String line;
				while ((line = in.readLine()) != null)
					lines.add(line.trim());
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
		return lines;
	}

	@Override
	protected void onPostExecute(ArrayList<String> lines) {
		if (lines == null || lines.isEmpty())
			return;
		Constant.link.clear();
		Constant.link.addAll(lines);
		mStart.LoadExitImage(Constant.link.get(0), mImageView);
	}
}
