package com.norvinia.apps.lighter;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The game's GL surface (layout game, id vortexview). Its touches go to the renderer's root group.
 */
public class VortexView extends GLSurfaceView {
	GameRenderer mGR;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showRenderer(GameRenderer renderer) {
		mGR = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGR.root.TouchEvent(event);
	}
}
