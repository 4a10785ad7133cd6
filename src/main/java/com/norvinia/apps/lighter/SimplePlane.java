package com.norvinia.apps.lighter;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle centred on the origin. The world spans -1 to 1 on both axes, so a plane of
 * width w and height h scaled by sx and sy covers 2 * w * sx by 2 * h * sy world units: a bitmap
 * given sx = width / 480 and sy = height / 800 covers that fraction of the screen.
 */
public class SimplePlane extends Mesh {
	private final float mWidth;
	private final float mHeight;

	public SimplePlane(float width, float height, float sx, float sy) {
		mWidth = 2 * width * sx;
		mHeight = 2 * height * sy;
		float x = mWidth / 2, y = mHeight / 2;
		setVertices(new float[] { -x, -y, 0, x, -y, 0, -x, y, 0, x, y, 0 });
		// Bitmap rows run top down, so the top of the plane takes the texture's first row.
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
	}

	/** The whole width in world units. */
	public float width() {
		return mWidth;
	}

	/** The whole height in world units. */
	public float Height() {
		return mHeight;
	}

	/** Draws the plane scaled by sx, sy and centred at (x, y). */
	public void drawScaled(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	/** Draws the plane unscaled, centred at (x, y). */
	public void drawAt(GL10 gl, float x, float y) {
		drawScaled(gl, 1, 1, x, y);
	}

	/** Draws the plane centred at (x, y), turned by pan degrees. */
	public void drawRotated(GL10 gl, float pan, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(pan, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}
}
