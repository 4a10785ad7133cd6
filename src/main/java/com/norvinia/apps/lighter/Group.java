/*
 * Renders each frame and routes touches for a lighter toy drawn on an OpenGL surface, with both
 * paths switching on the shared screen code M.GameScreen. Gameplay frames first run updateFlame,
 * which reads microphone loudness and advances the flame and smoke counters, then draw the wheel,
 * the flame or smoke, the lighter body and the lid. Touch handlers map pixel positions into a
 * -1..1 world space and hit-test them against image half-sizes with CircRectsOverlap. The lid,
 * flame, smoke and lighter-choice state lives on the GameRenderer held in mGR, so what a touch
 * changes shows up on the next frame; Lighter_Reset returns that state to a closed lighter.
 */
package com.norvinia.apps.lighter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh {
	/**
	 * Set only by the constructor; every draw and touch path reads images and state through it, so
	 * it must be non-null before either runs.
	 */
	GameRenderer mGR = null;
	/**
	 * pre_counter is a boxed Byte that is incremented through unboxing; it is reset once it passes
	 * 70, so it stays far below the Byte limit of 127.
	 */
	Byte counter = 0, count = 0, pre_counter = 0;
	int DefelctionCnt = 0, Left = 0, Right = 0, powerSel = 0,  ChangCnt = 0;
	boolean isCollide = false, isChange = false, isPressed = false, isFired = false, isBlast = false,
	isTrackChange = false, isBoost = false;

	int mSel = 1, change = 0;
	float RoadSpeed = 0.03f;
	float boostSpeed = 0.0f, boostSpeed1 = 0.01f;
	int countL, countM;
	boolean isCheck = false, isLeft = false, isRight = false, isGunindis;
	float Scale_3 = 0.5f, Scale_2 = 0.5f, Scale_1 = 0.5f, Scale_4 = 0.5f;
	float Blast_X, Blast_Y, UPMove;
	int  anglecarmove;
	/**
	 * angle chooses the wheel image: 0 draws button[0] and any other value draws button[1].
	 */
	int angle, tmpcount, checksound;
	int mcount;
	int tencount = 100;
	int breakcount;

	public Group(GameRenderer root) {
		mGR = root;
	}

	public void draw(GL10 gl) {
		// Screen codes not listed here draw nothing; for example screen 11 takes touches but has
		// no picture.
		switch (M.GameScreen) {
		case 1:
		case 17:
			drawScaled(gl, mGR.mImg_Logo, 0.0f, 0.0f, 1.0f);

			// The logo stays up for 71 frames: the increment that makes pre_counter 71 is the one
			// that switches to the menu.
			pre_counter++;
			if (pre_counter > 70) {
				pre_counter = 0;
				M.GameScreen = 2;

			}

			break;
		case 2:
			DrawMenu(gl);
			break;
		case 3:
		case 10:
		case 18:
			DrawGamePlay(gl);
			break;

		case 8:
			drawAt(gl, mGR.mTex_Help, 0.0f, 0.0f);

			break;
		case 19:
			drawAt(gl, mGR.mTex_Google, 0.0f, 0.0f);
			drawAt(gl, mGR.mTex_Add[0], -0.65f, -0.9f);
			drawAt(gl, mGR.mTex_Add[1], 0.0f, -0.9f);
			drawAt(gl, mGR.mTex_Add[2], 0.65f, -0.9f);

			break;
		default:
			break;
		}
	}

	void DrawMenu(GL10 gl) {

		drawAt(gl, mGR.mImg_bg, 0.0f, 0.0f);

		drawAt(gl, mGR.mImg_Button[0], 0.0f, 0.4f);
		drawAt(gl, mGR.mImg_Button[1], 0.0f, 0.15f);
		drawAt(gl, mGR.mImg_Button[2], 0.0f, -0.1f);
		drawAt(gl, mGR.mImg_Button[3], 0.0f, -0.35f);
		drawAt(gl, mGR.mImg_Button[4], 0.0f, -0.6f);

	}

	// Touch Events
	public boolean TouchEvent(MotionEvent event) {
		// Screens 8 and 18 are not listed, so touches there are ignored; the method returns true
		// in every case.
		switch (M.GameScreen) {
		case 1:
		case 2:
		case 17:
			HandleMenu(event);
			break;
		case 3:
			HandleGame(event);
			break;
		case 10:
		case 11:
			HandleGameoverAndPause(event);
			break;
		case 19:
			// Only a release acts, and each hit breaks out of the switch, so one release triggers
			// at most one of the tests below. All three bottom buttons use the size of
			// mTex_Add[0].
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// exit
				if (CircRectsOverlap(-0.65f, -0.90f,
						mGR.mTex_Add[0].width() / 2,
						mGR.mTex_Add[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {
					// The screen code is set before finish so the logo branch in draw is what
					// shows if another frame is drawn.
					M.GameScreen = 17;
					mGR.mStart.finish();
					break;
				}

				// back to menu
				 if (CircRectsOverlap(0.0f, -0.90f,
						mGR.mTex_Add[0].width() / 2,
						mGR.mTex_Add[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {
					 M.GameScreen = 2;

					break;
				}

				// rate Button
				if (CircRectsOverlap(0.65f, -0.90f,
						mGR.mTex_Add[0].width() / 2,
						mGR.mTex_Add[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {

					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The store link is built from the package name of this class.
					intent.setData(Uri
							.parse("market://details?id="
									+ getClass().getPackage().getName()));
					mGR.mStart.startActivity(intent);
					break;
				}

				// New
				if (CircRectsOverlap(0.0f, -0.0f,
						mGR.mTex_Google.width() / 2,
						mGR.mTex_Google.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {

					// Uses Constant.link.get(1) only when the exit image and its bitmap both
					// exist; otherwise it opens the offline link.
					if (mGR.mStart.mExitLoadImage != null) {
						if(mGR.mStart.mExitLoadImage.bitmap!=null){
							Intent in = new Intent(Intent.ACTION_VIEW);
							in.setData(Uri.parse(Constant.link.get(1)));
							mGR.mStart.startActivity(in);
							break;
						
						}else{
							Intent in = new Intent(Intent.ACTION_VIEW);
							in.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
							mGR.mStart.startActivity(in);
							break;
						}
					} else {
						Intent in = new Intent(Intent.ACTION_VIEW);
						in.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
						mGR.mStart.startActivity(in);
					}
				}

			}
			break;
		default:
			break;
		}

		return true;
	}



	boolean HandleGameoverAndPause(MotionEvent event)
	{
		return true;
	}

	boolean HandleGame(MotionEvent event) {


		// Each drag event over the wheel steps angle up by one and wraps to 0 after 10, and plays
		// the wheel sound on every such event.
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if(!mGR.isclose)
			{
				if (CircRectsOverlap(0.4f, -0.0f,
						mGR.mImgFlameUP[0][0].width() / 2,
						mGR.mImgFlameUP[0][0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f))
				{
					if(angle<10)
					{
						angle++;
					}else{
						angle=0;
					}
					M.sound3Play(mGR.mContext,R.drawable.zippo_light);

				}
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			if(!mGR.isclose)
			{
				if (CircRectsOverlap(0.4f, -0.0f,
						mGR.mImgFlameUP[0][0].width() / 2,
						mGR.mImgFlameUP[0][0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {

					// The flame toggle shifts angle by 10 each way, e.g. 3 becomes 13 when lit and
					// returns to 3 when put out. smokecount 0 restarts the smoke frames.
					if(!mGR.isFlameON)
					{
						mGR.isFlameON=true;
						angle=angle+10;
					}else{

						// added to off candle

						mGR.isFlameON=false;
						mGR.smokecount = 0;
						angle=angle-10;
					}


				}
				// The open lid is tested with a quarter of the closed-lid image size as
				// half-extent. smokecount 59 is at least 20, so no smoke is drawn, and updateFlame
				// moves it to 20 on its next even tick.
				if (CircRectsOverlap(-0.84f, -0.05f,
						mGR.dhkan[0].width() / 4,
						mGR.dhkan[0].Height() / 4, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 50 * 0.001f)) {

					mGR.isclose=true;
					mGR.isFlameON=false;
					mGR.smokecount = 59;
					angle = 0;
					M.sound2(mGR.mContext, R.drawable.close);
				}
			}

			// This test runs whether the lid is open or closed, and after the close test in the
			// same release.
			if (CircRectsOverlap(0.03f,-0.0f,
					mGR.dhkan[0].width()/2,
					mGR.dhkan[0].Height()/2, screen2worldX(event.getX()),
					screen2worldY(event.getY()),50*0.001f))
			{
				mGR.isclose = false; 
				M.sound1(mGR.mContext, R.drawable.open);

			}
		}

		return true;
	}

	boolean HandleMenu(MotionEvent event) {

		// mMenuSel is cleared on every event and set again only by a release over a button.
		mGR.mMenuSel = 0;

		if (event.getAction() == MotionEvent.ACTION_UP) {

			// The five tests use the size of mImg_Button[0] and do not break, so each one is
			// checked on every release.
			if (CircRectsOverlap(-0.0f, 0.4f,(mGR.mImg_Button[0].width() / 2)
					,(mGR.mImg_Button[0].Height() / 2) , screen2worldX(event.getX()),
					screen2worldY(event.getY()), 50 * 0.001f)) {
				// Play 
				mGR.mMenuSel = 1;
				M.GameScreen = 3;
				// show Ads

				Intent intent = new Intent(mGR.mContext, MainMenu.class);
				// Starts the MainMenu activity and then asks for an interstitial ad, after screen
				// 3 has been set.
				mGR.mContext.startActivity(intent);
				mGR.mStart.ShowInterstitial();
			} 
			if (CircRectsOverlap(0.0f, 0.15f,(mGR.mImg_Button[0].width() / 2) 
					,(mGR.mImg_Button[0].Height() / 2), screen2worldX(event.getX()),
					screen2worldY(event.getY()), 50 * 0.001f)) {
				// help
				mGR.mMenuSel = 2;
				M.GameScreen = 8;
			}
			
			if (CircRectsOverlap(0.0f, -0.1f,(mGR.mImg_Button[0].width() / 2)
					,(mGR.mImg_Button[0].Height() / 2), screen2worldX(event.getX()),
					screen2worldY(event.getY()), 50 * 0.001f)) {
				// more apps
				mGR.mMenuSel = 3;
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
				mGR.mContext.startActivity(intent);
			}
			
			if (CircRectsOverlap(0.0f, -0.35f,mGR.mImg_Button[0].width() / 2,mGR.mImg_Button[0].Height() / 2, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 50 * 0.001f))
			{
				mGR.mMenuSel = 4;
				// share
				share();
			}
			if (CircRectsOverlap(0.0f, -0.6f,(mGR.mImg_Button[0].width() / 2),(mGR.mImg_Button[0].Height() / 2) , screen2worldX(event.getX()),
					screen2worldY(event.getY()), 50 * 0.001f))
			{
				// Share and rate both set mMenuSel to 4.
				mGR.mMenuSel = 4;
				// rate
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.apps.lighter"));
				mGR.mContext.startActivity(intent);
			}
		}

		return true;
	}






	void DrawGamePlay(GL10 gl) {


		// The flame and smoke state is updated before drawing, so a blow heard in this frame
		// already shows.
		updateFlame();
		countL++;
		if ((countL % 4) == 0) {
			// countM advances once per four frames, e.g. at countL 4, 8 and 12.
			countM++;

		}

		// draw candle on stand




		if(!mGR.isclose)
		{
			if(angle == 0)
				drawScaled(gl, mGR.button[0], 0.4f, 0.1f, 1f);
			else
				drawScaled(gl, mGR.button[1], 0.4f, 0.1f, 1f);

			if(mGR.isFlameON)
			{
				// leftTrue and RightTrue each draw their own flame set, indexed by FlameIndex and
				// by countflameindex % 3; if both are true, both are drawn. If neither is true,
				// the flame is frame flamecount of mImgFlameUP1.
				if(mGR.leftTrue)
					drawFlame(gl, mGR.mImgFlameUP[mGR.FlameIndex][mGR.countflameindex % 3],0,mGR.yC);
				if(mGR.RightTrue)
					drawFlame(gl, mGR.HmImgFlameUP[mGR.FlameIndex][mGR.countflameindex % 3],0, mGR.yC );
				if(!mGR.leftTrue && !mGR.RightTrue)
					drawFlame(gl, mGR.mImgFlameUP1[ mGR.flamecount ],0, mGR.yC );
			}else{

				// Smoke frames are indices 0..11; values of 20 or more, such as 20, 59 or 100,
				// hide the smoke.
				if(mGR.smokecount < 20)
					drawScaled(gl, mGR.mSmoke[mGR.smokecount], 0.0f,mGR.yC, 0.8f);
			}


		}

	
		// lightersel picks the lighter body and the matching closed and open lid images. It is set
		// by Lighter_Reset in the range 0..7.
		drawScaled(gl, mGR.mImg_lighters[mGR.lightersel], 0.0f, -0.25f, 1.5f);
		
		if(mGR.isclose)
		{
			// The closed lid is drawn at (0.03, 0), which is the area the open-lid touch test
			// checks.
			drawScaled(gl, mGR.dhkan[mGR.lightersel], 0.03f, -0.0f, 1.5f);
		}else{
			drawScaled(gl, mGR.opend[mGR.lightersel], -0.84f, -0.10f, 1.5f);	
		}

		
	}



	public void updateFlame() {

		mGR.blowLevel = mGR.microphone.getLoudness();
		System.out.println("mGR.blowLevel  = "+mGR.blowLevel);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			// A louder blow is needed on Honeycomb or later (above 12) than on older versions
			// (above 7) before the flame goes out.
			if (mGR.blowLevel > 12)  // high sensitivity for honeycomb or later version mobile devices
			{
				mGR.isFlameON=false;
				mGR.smokecount = 0;
			}
		}else{
			if (mGR.blowLevel > 7) // For below honeycomb
			{
				mGR.isFlameON=false;
				mGR.smokecount = 0;
			}
		}

		mGR.anicounter++;
		// countflameindex advances every third frame, while flamecount cycles 0..9 and flameIndex
		// cycles 0..10 on every second frame.
		if ((mGR.anicounter % 3) == 0) {

			mGR.countflameindex++;	

		}
		if ((mGR.anicounter % 2) == 0) {
			if (mGR.flamecount < 9) {
				mGR.flamecount++;
			}
			else
				mGR.flamecount = 0;
			if (mGR.flameIndex < 10) {
				mGR.flameIndex++;
			} else
				mGR.flameIndex = 0;
		}

		if (!mGR.isFlameON) {
			if ((mGR.anicounter % 2) == 0) {
				// After a reset to 0, smoke shows indices 0..11 for two frames each, then jumps to
				// 20 and stays there. It never advances while the flame is lit.
				if (mGR.smokecount < 11)
					mGR.smokecount++;
				else
					mGR.smokecount = 20;
			}
		}
	}

	boolean CircRectsCollison(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		// The rectangle's half-extents are widened by the radius, so corners count as hits. E.g.
		// centre 0.4 with half-width 0.1 and radius 0.05 accepts x = 0.54, since 0.14 <= 0.15.
		if (Math.abs(centerX - CRX) <= (CRDX + radius)
				&& Math.abs(centerY - CRY) <= (CRDY + radius))
			return true;

		return false;

	}
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		if (Math.abs(centerX - CRX) <= (CRDX + radius) && Math.abs(centerY - CRY) <= (CRDY + radius))
			return true;

		return false;

	}

	// -------------------------------------------

	// Transformation

	float screen2worldX(float mx) {

		// Maps pixel x to -1..1: with a width of 480, x = 360 gives (0.75 - 0.5) * 2 = 0.5.
		return ((mx / M.ScreenWidth) - 0.5f) * 2;

	}

	float screen2worldY(float my) {

		// The -2 factor flips the axis, so the top pixel row maps to 1 and the bottom maps to -1.
		return ((my / M.ScreenHieght) - 0.5f) * -2;

	}

	
	

	void drawFlame(GL10 gl, SimplePlane tex, float x, float y) {

		tex.drawAt(gl, x, y);
	}

	void fiendpos6(GL10 gl, SimplePlane tex, float ang, float roateX,float rotateY, float YYY, float ZZZ) {

	}

	void drawRotated(GL10 gl, SimplePlane tex, float pan, float x, float y) {

		tex.drawRotated(gl, pan, x, y);
	}

	void fiendpos4(GL10 gl, SimplePlane tex, float Scal, float x, float y) {

		tex.drawScaled(gl, Scal, Scal, x, y);
	}

	void drawAt(GL10 gl, SimplePlane tex, float x, float y) {

		tex.drawAt(gl, x, y);
	}

	void drawScaled(GL10 gl, SimplePlane tex, float x, float y, float scale) {

		// This wrapper takes position before scale, while SimplePlane.drawScaled takes the x and y
		// scales first; the one scale is passed for both.
		tex.drawScaled(gl, scale, scale, x, y);
	}

	int getRandRange(int min, int max) {
		// Both ends are inclusive, and the abs lets max fall below min: min 5 and max 2 give
		// nextInt(4) + 5, that is 5..8.
		return mGR.mRand.nextInt(Math.abs(max - min) + 1) + min;
	}
	/**
	 * All cases reset the same way and differ only in which lighter is stored in lightersel. Values
	 * outside 0..7 change nothing. smokecount 100 keeps the smoke hidden.
	 */
	void Lighter_Reset(int m) {
		switch (m)
		{
		case 0: 
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 0;
			// Screen 3 sends later touches to HandleGame and later frames to DrawGamePlay.
			M.GameScreen = 3;
			break;

		case 1:

			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 1;
			M.GameScreen = 3;
			break;

		case 2:
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 2;
			M.GameScreen = 3;
			break;

		case 3:
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 3;
			M.GameScreen = 3;
			break;
		case 4: 
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 4;
			M.GameScreen = 3;
			break;
		case 5:

			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 5;
			M.GameScreen = 3;
			break;
		case 6:
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 6;
			M.GameScreen = 3;
			break;

		case 7:
			mGR.isclose = true;
			mGR.isFlameON = false;
			mGR.smokecount = 100;
			mGR.root.angle = 0;
			mGR.isFlameON = false;
			mGR.lightersel = 7;
			M.GameScreen = 3;
			break;

		default:
			break;
		}
	}
	public void share() {

		// Any exception while building or starting the share chooser is caught and dropped, so a
		// failed share does nothing.
		try {

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT,
					"My application name");
			String sAux = "\nLet me recommend you this application\n\n";
			sAux = sAux
					+ "https://play.google.com/store/apps/details?id=com.norvinia.apps.lighter"
					+ " \n\n";
			i.putExtra(Intent.EXTRA_TEXT, sAux);
			mGR.mStart.startActivity(Intent.createChooser(i, "choose one"));

		} catch (Exception e) {
		}

	}
}
