package com.norvinia.apps.lighter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the exit promo's image in the background into bitmap, shows it in the ImageView when
 * one is given and hands it to the renderer for the exit screen.
 */
public class LoadImageFromUrl extends AsyncTask<String, Void, Bitmap> {
	ImageView mImageView;
	Start mStart;
	boolean isGotoMenuState;
	public Bitmap bitmap;

	public LoadImageFromUrl(ImageView imageView, Start start, boolean isGotoMenuState) {
		mImageView = imageView;
		mStart = start;
		this.isGotoMenuState = isGotoMenuState;
	}

	/** Returns the image, or null when the download fails. */
	@Override
	protected Bitmap doInBackground(String... url) {
		try {
			InputStream in = new URL(url[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		if (result == null)
			return;
		bitmap = result;
		if (mImageView != null)
			mImageView.setImageBitmap(bitmap);
		mStart.mGR.LoadAddBitmap();
	}
}
