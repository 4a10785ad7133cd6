/*
 * Keeps a mesh's vertices, texture coordinates and indices in direct, native-order buffers, which
 * OpenGL ES 1.0 client arrays read from, and draws them as indexed triangles. Subclasses fill the
 * buffers through the three setters. loadBitmap only records a bitmap and marks the texture as not
 * uploaded. The next draw call, running on the GL thread, creates the texture and uploads the
 * bitmap before drawing. A mesh that has no bitmap is drawn untextured.
 */
package com.norvinia.apps.lighter;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh for OpenGL ES 1.0. The bitmap given to loadBitmap is uploaded on the
 * first draw, on the GL thread, since planes are built before a GL context exists.
 */
public class Mesh {
	private FloatBuffer mVertices;
	private FloatBuffer mTexCoords;
	private ShortBuffer mIndices;
	private int mIndexCount;
	private Bitmap mBitmap;
	/**
	 * -1 means the current bitmap has no uploaded texture yet; draw checks it both to upload and
	 * to decide whether to texture.
	 */
	private int mTextureId = -1;

	protected void setVertices(float[] vertices) {
		mVertices = floats(vertices);
	}

	protected void setTextureCoordinates(float[] coords) {
		mTexCoords = floats(coords);
	}

	protected void setIndices(short[] indices) {
		// Two bytes per short, because the GL reads the indices as GL_UNSIGNED_SHORT.
		ByteBuffer bb = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder());
		mIndices = bb.asShortBuffer();
		mIndices.put(indices).position(0);
		mIndexCount = indices.length;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
		// Resetting the id makes the next draw upload the new bitmap under a fresh texture name.
		mTextureId = -1;
	}

	/** Draws the mesh where the current matrix puts it. */
	public void draw(GL10 gl) {
		// The upload happens here and not in loadBitmap, because only draw is sure to have a
		// current GL context.
		if (mTextureId == -1 && mBitmap != null) {
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);
			mTextureId = textures[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Clamped, so that textures of any size are complete.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		// Alpha blending lets transparent pixels of the bitmap show what was drawn behind.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		if (mTextureId != -1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, mIndexCount, GL10.GL_UNSIGNED_SHORT, mIndices);
		// Texturing is switched off after every draw, so a mesh without a texture drawn next
		// doesn't read this texture or coordinate array.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	private static FloatBuffer floats(float[] values) {
		// Four bytes per float.
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}
}
