/*
 * Renders the scene with OpenGL ES and loads its textures. The constructor builds the root Group
 * and then runs LoadGame, which decodes asset images into SimplePlane textures, starts microphone
 * listening, and sets the opening state and M.GameScreen. Each onDrawFrame clears the buffers and
 * draws root. It then asks a Handler to show or hide the ad banner, depending on whether
 * M.GameScreen is 19. Finally it sleeps to hold frames near 33 ms. The add* helpers size every
 * plane as a fraction of a 480 x 800 layout, and most of them give null when an asset is missing.
 */
package com.norvinia.apps.lighter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds many texture fields and state flags. LoadGame and initGame fill only some of them, and the
 * rest stay null or zero.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

	Context mContext;
	Start mStart;
	Random mRand = new Random();

	Bitmap bitmap;
	Canvas canvas;
	Bitmap bmOverlay;
	// //// Game 2D images

	SimplePlane mImgFlameL[];

	SimplePlane mImg_Splash;
	SimplePlane mImg_Logo;
	SimplePlane mImg_Button[];
	SimplePlane mImg_NO[];
	SimplePlane dhkan[];
	SimplePlane opend[];
	SimplePlane button[];
	SimplePlane mImgFlameUP1[];
	SimplePlane mImgFlameUP[][];
	SimplePlane HmImgFlameUP[][];
	SimplePlane mImgCandle;
	SimplePlane mImg_menusel;

	SimplePlane mImg_bg;
	Bitmap mImg_BG;
	Bitmap mImg_Blowing[];

	int FlameIndex;
	int FlameCount;		int countflameindex;		SimplePlane mSmoke[];
	int flamecount;
	int DownSize;
	int stopcount;
	int smokecount;
	Bitmap[][] mImg_leaf;

	int counter;

	// /// Game 3D Images

	SimplePlane mTexMenuBg;
	SimplePlane mTex_pause;
	SimplePlane mTex_Help;
	SimplePlane mTexNewGame[];
	SimplePlane mTexLogo[];
	SimplePlane mT;
	SimplePlane mTexBack;
	SimplePlane mTex_Menu;
	SimplePlane mTex_Logo[];
	SimplePlane mTex_Font[];
	SimplePlane mTex_Font1[];
	SimplePlane mTex_resume[];
	SimplePlane mTex_replay[];
	SimplePlane mTex_menu[];

	SimplePlane mImg_MenuBG;

	SimplePlane mTexHighScore[];
	SimplePlane mTexSound[];
	SimplePlane mTex_MoreAPP[];
	SimplePlane mTex_Exit[];
	SimplePlane mTexHelp[];

	SimplePlane mTexTrack[];
	SimplePlane mTexLevBg;
	SimplePlane mTexUnLock;
	SimplePlane mTexLock;

	SimplePlane mTex_LevSelFont[];

	SimplePlane mTexPlayerCar;
	SimplePlane mTexRivalsCar[];
	SimplePlane mTex_carBrack[];

	SimplePlane mTexMenuBG;
	SimplePlane mTexhelpTxt;
	SimplePlane mTexPause;
	SimplePlane mTexSplash;

	SimplePlane mTexBlaSt[];

	SimplePlane mTex_StarAni[];

	SimplePlane mTex_ScrFont[];
	SimplePlane mTexBullete[];
	SimplePlane num;
	SimplePlane mTexStar;
	SimplePlane mTex_Google;

	SimplePlane mImg_BGLEVEL[];
	SimplePlane mImg_BGLEVEL1[][];
	SimplePlane mImg_BGLEVEL01;
	SimplePlane mImg_BGLEVEL02;
	SimplePlane mImg_Score;
	SimplePlane mImg_ScoreBlack;
	SimplePlane mBOx_highscore;
	SimplePlane mPre_GameOver;

	SimplePlane mTex_SoundON[];
	SimplePlane mTex_SoundOFF[];
	SimplePlane mTex_Add[];

	Rivals mRivals[], mBullette;
	/**
	 * Created and started only near the end of LoadGame, so an earlier exception leaves it null.
	 */
	Sound microphone;

	// ////// Game Values...............................................................

	float Speed = 0.1f;
	float Move_Speed = 0f;

	float Road_X, Side_Road_X, Road_Y, Road_Y1, Side_Road_Y, Side_Road_Y1;
	int mTotalRing = 100;
	int mLevel = 1;
	int img_No = 0;
	int mLife = 3, mLife1 = 3, mTlife = 6;
	boolean RightTrue, leftTrue, CheckGameOver, ischecksen;
	int BGcount;
	int mSel;
	int[] strick;
	int mScore, mHScore;
	int Ypos;
	double blowLevel;
	int resumeCounter = 0;


	public GameRenderer(Context context) {
		mContext = context;
		// The context must be a Start, or this cast throws ClassCastException before any loading
		// happens.
		mStart = (Start) mContext;
		// root must exist before init, because LoadGame ends by adjusting root.angle.
		root = new Group(this);
		// Runs every asset decode during construction, so the renderer is fully loaded before it
		// is attached to a surface.
		init();
	}

	SimplePlane[] mImg_lighters;

	/**
	 * Swallows any exception, so a failed load leaves a renderer whose fields are only partly set.
	 */
	void init() {
		try {
			LoadGame();
		} catch (Exception e) {
		}
	}

	/**
	 * The order of steps matters. A thrown exception jumps to the empty catch, so every field
	 * assigned after that point stays null and the final state lines never run. The add helpers
	 * return null for a missing asset instead of throwing, so the loading usually carries on past
	 * one.
	 */
	public void LoadGame() {
		try {

			{
				// Index 0 is yes, 1 is no and 2 is rate, going by the asset paths.
				mTex_Add = new SimplePlane[3];
				mTex_Add[0] = add("advertise/yes_bt.png");
				mTex_Add[1] = add("advertise/no_bt.png");
				mTex_Add[2] = add("advertise/rate_bt.png");

				// A default texture. LoadAddBitmap may later replace it with a downloaded bitmap.
				mTex_Google = add("advertise/add0.png");
			}


			// addBGMAX sizes this to the full 1 x 1 layout, whatever the bitmap's pixel size.
			mImg_Logo = addBGMAX("splash.png");


			mImg_MenuBG = add("first.png");
			mImg_bg = add("bg/menubg.png");
			mTex_Help = add("help.png");

			mImg_Button = new SimplePlane[5];
			mImg_Button[0] = add("start_bt.png");
			mImg_Button[1] = add("setting_bt.png");
			mImg_Button[2] = add("more_bt.png");
			mImg_Button[3] = add("share_bt.png");
			mImg_Button[4] = add("rate_us_bt.png");


			mImg_lighters = new SimplePlane[8];

			// Builds the paths lighter/lighter_0.png through lighter/lighter_7.png, one per slot.
			for (int i = 0; i < mImg_lighters.length; i++) {
				mImg_lighters[i] = addSprite("lighter/lighter_" + i + ".png");
			}

			dhkan = new SimplePlane[8];

			dhkan[0] = addSprite("lighter/dhkan0.png");
			dhkan[1] = addSprite("lighter/dhkan1.png");
			dhkan[2] = addSprite("lighter/dhkan2.png");
			dhkan[3] = addSprite("lighter/dhkan3.png");
			dhkan[4] = addSprite("lighter/dhkan4.png");
			dhkan[5] = addSprite("lighter/dhkan5.png");
			dhkan[6] = addSprite("lighter/dhkan6.png");
			dhkan[7] = addSprite("lighter/dhkan7.png");

			opend = new SimplePlane[8];

			opend[0] = addSprite("lighter/open0.png");
			opend[1] = addSprite("lighter/open1.png");
			opend[2] = addSprite("lighter/open2.png");
			opend[3] = addSprite("lighter/open3.png");
			opend[4] = addSprite("lighter/open4.png");
			opend[5] = addSprite("lighter/open5.png");
			opend[6] = addSprite("lighter/open6.png");
			opend[7] = addSprite("lighter/open7.png");

			button = new SimplePlane[2];

			button[0] = addSprite("lighter/button.png");
			button[1] = addSprite("lighter/button2.png");

			mImgFlameUP1 = new SimplePlane[11];

			mImgFlameUP1[0] = addSprite("fire/fire_1.png");
			mImgFlameUP1[1] = addSprite("fire/fire_2.png");
			mImgFlameUP1[2] = addSprite("fire/fire_3.png");
			mImgFlameUP1[3] = addSprite("fire/fire_4.png");
			mImgFlameUP1[4] = addSprite("fire/fire_5.png");
			mImgFlameUP1[5] = addSprite("fire/fire_6.png");
			mImgFlameUP1[6] = addSprite("fire/fire_7.png");
			mImgFlameUP1[7] = addSprite("fire/fire_8.png");
			mImgFlameUP1[8] = addSprite("fire/fire_9.png");
			mImgFlameUP1[9] = addSprite("fire/fire_10.png");
			mImgFlameUP1[10] = addSprite("fire/fire_11.png");

			// 11 rows of 3 frames each. Rows 9 and 10 load the same three files, so row 10 shows
			// the same images as row 9.
			mImgFlameUP = new SimplePlane[11][3];
			mImgFlameUP[0][0] = addSprite("fire/pfire_01.png");
			mImgFlameUP[0][1] = addSprite("fire/pfire_02.png");
			mImgFlameUP[0][2] = addSprite("fire/pfire_03.png");
			mImgFlameUP[1][0] = addSprite("fire/pfire_11.png");
			mImgFlameUP[1][1] = addSprite("fire/pfire_12.png");
			mImgFlameUP[1][2] = addSprite("fire/pfire_13.png");
			mImgFlameUP[2][0] = addSprite("fire/pfire_21.png");
			mImgFlameUP[2][1] = addSprite("fire/pfire_22.png");
			mImgFlameUP[2][2] = addSprite("fire/pfire_23.png");
			mImgFlameUP[3][0] = addSprite("fire/pfire_31.png");
			mImgFlameUP[3][1] = addSprite("fire/pfire_32.png");
			mImgFlameUP[3][2] = addSprite("fire/pfire_33.png");
			mImgFlameUP[4][0] = addSprite("fire/pfire_41.png");
			mImgFlameUP[4][1] = addSprite("fire/pfire_42.png");
			mImgFlameUP[4][2] = addSprite("fire/pfire_43.png");
			mImgFlameUP[5][0] = addSprite("fire/pfire_51.png");
			mImgFlameUP[5][1] = addSprite("fire/pfire_52.png");
			mImgFlameUP[5][2] = addSprite("fire/pfire_53.png");
			mImgFlameUP[6][0] = addSprite("fire/pfire_61.png");
			mImgFlameUP[6][1] = addSprite("fire/pfire_62.png");
			mImgFlameUP[6][2] = addSprite("fire/pfire_63.png");
			mImgFlameUP[7][0] = addSprite("fire/pfire_71.png");
			mImgFlameUP[7][1] = addSprite("fire/pfire_72.png");
			mImgFlameUP[7][2] = addSprite("fire/pfire_73.png");
			mImgFlameUP[8][0] = addSprite("fire/pfire_81.png");
			mImgFlameUP[8][1] = addSprite("fire/pfire_82.png");
			mImgFlameUP[8][2] = addSprite("fire/pfire_83.png");
			mImgFlameUP[9][0] = addSprite("fire/pfire_91.png");
			mImgFlameUP[9][1] = addSprite("fire/pfire_92.png");
			mImgFlameUP[9][2] = addSprite("fire/pfire_93.png");
			mImgFlameUP[10][0] = addSprite("fire/pfire_91.png");
			mImgFlameUP[10][1] = addSprite("fire/pfire_92.png");
			mImgFlameUP[10][2] = addSprite("fire/pfire_93.png");


			// Horizontally mirrored copies of the flame frames
			HmImgFlameUP = new SimplePlane[11][3];


			// Each mirrored frame decodes its asset again instead of sharing the bitmap already
			// loaded into mImgFlameUP. A missing asset makes mirror throw on null, which aborts the
			// rest of LoadGame.
			HmImgFlameUP[0][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_01.png")));
			HmImgFlameUP[0][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_02.png")));
			HmImgFlameUP[0][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_03.png")));
			HmImgFlameUP[1][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_11.png")));
			HmImgFlameUP[1][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_12.png")));
			HmImgFlameUP[1][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_13.png")));
			HmImgFlameUP[2][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_21.png")));
			HmImgFlameUP[2][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_22.png")));
			HmImgFlameUP[2][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_23.png")));
			HmImgFlameUP[3][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_31.png")));
			HmImgFlameUP[3][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_32.png")));
			HmImgFlameUP[3][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_33.png")));
			HmImgFlameUP[4][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_41.png")));
			HmImgFlameUP[4][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_42.png")));
			HmImgFlameUP[4][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_43.png")));
			HmImgFlameUP[5][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_51.png")));
			HmImgFlameUP[5][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_52.png")));
			HmImgFlameUP[5][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_53.png")));
			HmImgFlameUP[6][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_61.png")));
			HmImgFlameUP[6][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_62.png")));
			HmImgFlameUP[6][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_63.png")));
			HmImgFlameUP[7][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_71.png")));
			HmImgFlameUP[7][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_72.png")));
			HmImgFlameUP[7][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_73.png")));
			HmImgFlameUP[8][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_81.png")));
			HmImgFlameUP[8][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_82.png")));
			HmImgFlameUP[8][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_83.png")));
			HmImgFlameUP[9][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_91.png")));
			HmImgFlameUP[9][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_92.png")));
			HmImgFlameUP[9][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_93.png")));
			HmImgFlameUP[10][0] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_91.png")));
			HmImgFlameUP[10][1] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_92.png")));
			HmImgFlameUP[10][2] = addSpriteBitmap(mirror(loadAssetBitmap("fire/pfire_93.png")));



			// 21 frames, read from D_1.png through D_21.png into indexes 0 to 20.
			mSmoke = new SimplePlane[21];
			mSmoke[0] = addSprite("fire/D_1.png");
			mSmoke[1] = addSprite("fire/D_2.png");
			mSmoke[2] = addSprite("fire/D_3.png");
			mSmoke[3] = addSprite("fire/D_4.png");
			mSmoke[4] = addSprite("fire/D_5.png");
			mSmoke[5] = addSprite("fire/D_6.png");
			mSmoke[6] = addSprite("fire/D_7.png");
			mSmoke[7] = addSprite("fire/D_8.png");
			mSmoke[8] = addSprite("fire/D_9.png");
			mSmoke[9] = addSprite("fire/D_10.png");
			mSmoke[10] = addSprite("fire/D_11.png");
			mSmoke[11] = addSprite("fire/D_12.png");
			mSmoke[12] = addSprite("fire/D_13.png");
			mSmoke[13] = addSprite("fire/D_14.png");
			mSmoke[14] = addSprite("fire/D_15.png");
			mSmoke[15] = addSprite("fire/D_16.png");
			mSmoke[16] = addSprite("fire/D_17.png");
			mSmoke[17] = addSprite("fire/D_18.png");
			mSmoke[18] = addSprite("fire/D_19.png");
			mSmoke[19] = addSprite("fire/D_20.png");
			mSmoke[20] = addSprite("fire/D_21.png");

			microphone = new Sound();
			// Listening begins only after every texture has loaded.
			microphone.startListening();

			// The opening state is: closed, flame off, smoke counter at zero.
			isclose = true;
			isFlameON = false;
			smokecount = 0;
			// Relative change, so each call to LoadGame tilts root by a further 10 units. Two
			// calls give -20 from its starting angle.
			root.angle -= 10;
			// The first screen the frame loop runs under, which is not 19, so the banner is shown.
			M.GameScreen = 1;
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces mTex_Google only when the exit image has a decoded bitmap. The log line calls
	 * Constant.link.get(1), which throws IndexOutOfBoundsException if the list has fewer than two
	 * entries.
	 */
	public void LoadAddBitmap() {
		{
			// Both the holder and its bitmap must be set. Otherwise mTex_Google keeps the add0.png
			// texture loaded in LoadGame.
			if (mStart.mExitLoadImage != null
					&& mStart.mExitLoadImage.bitmap != null) {
				mTex_Google = addBitmap(mStart.mExitLoadImage.bitmap);
				Log.d("addd", "" + Constant.link.get(1));

			}
		}
	}

	/**
	 * Creates one Rivals for mBullette and five for mRivals. These are fresh instances on every
	 * call.
	 */
	void initGame() {
		mBullette = new Rivals();

		mRivals = new Rivals[5];
		for (int i = 0; i < mRivals.length; i++) {
			mRivals[i] = new Rivals();
		}
	}

	final Group root;
	/**
	 * Created with no Looper argument, so it is bound to the looper of the thread that builds the
	 * renderer. This is how the GL thread gets view changes onto that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what carries a View visibility constant, either VISIBLE or INVISIBLE.
			mStart.mAdView.setVisibility(msg.what);
		}
	};

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Clears to black at half alpha. The depth test with LEQUAL lets a plane drawn at equal
		// depth cover an earlier one.
		gl.glClearColor(0, 0, 0, .5f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	int gameovercount;

	/**
	 * Set when the renderer is built, so the first frame's dt includes all the loading time and it
	 * does not sleep.
	 */
	long startTime = System.currentTimeMillis();

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);

		// The ad banner is hidden on screen 19 and shown everywhere else
		if (M.GameScreen == 19) {
			// A message is sent only when the visibility has to change, not on every frame. If the
			// banner is GONE, neither branch matches and it is left alone.
			if (mStart.mAdView.getVisibility() == View.VISIBLE) {
				try {
					handler.sendEmptyMessage(View.INVISIBLE);
				} catch (Exception e) {
				}
			}

		} else {
			if (mStart.mAdView.getVisibility() == View.INVISIBLE) {
				try {
					handler.sendEmptyMessage(View.VISIBLE);
				} catch (Exception e) {
				}
			}
		}
		// Limit the frame rate to one frame per 33 ms
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next dt also counts the time between frames, not just the
		// drawing.
		startTime = System.currentTimeMillis();
	}

	// If The Surface is Changed its launches....................

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Both matrices stay identity, with no perspective or orthographic projection, so planes
		// are placed directly in normalised device coordinates.
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Has an empty body.
	 */
	public void onAccelerationChanged(float x, float y, float z) {
	}

	public void onShake(float force) {
	}

	/**
	 * Size is a fraction of the 480 x 800 layout: a 240 x 200 bitmap gives 0.5 x 0.25. A missing
	 * asset leaves b null, and the method returns null. add1, add, addBitmap and addSpriteBitmap
	 * compute the same way.
	 */
	SimplePlane addSprite(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Computes the same result as addSprite.
	 */
	SimplePlane add1(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}

		return SP;
	}

	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}

		return SP;
	}

	SimplePlane addSpriteBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800.0f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Returns null if the asset can't be opened or read. BitmapFactory.decodeStream also returns
	 * null for data it can't decode.
	 */
	Bitmap loadAssetBitmap(String ID) {
		Bitmap bitmap = null;
		try {
			InputStream stream = mContext.getAssets().open(ID);
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (Exception e) {
		}
		return bitmap;
	}

	/**
	 * Scale factors are target over source. For example, 200 x 100 to 100 x 100 gives 0.5 x 1.0,
	 * and createBitmap with filter true smooths the result.
	 */
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// A rotation of 0 leaves the matrix unchanged.
		matrix.postRotate(0);
		return Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
	}

	// Mirrors the bitmap horizontally
	Bitmap mirror(Bitmap bitmapOrg) {

		Matrix matrix = new Matrix();
		// Scaling x by -1 flips the image. createBitmap shifts the flipped result back to start at
		// the origin, so the output is the same size as the input.
		matrix.postScale(-1.0f, 1.0f);
		matrix.postRotate(0);
		return Bitmap.createBitmap(bitmapOrg, 0, 0,
				bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);
	}

	boolean isMiss = false;
	boolean isOpps = false;

	public int rotation = 0;
	public int rotation1 = 0;

	void get() {

	}

	/**
	 * The height is divided by the int 800 with integer division. A 400 px tall bitmap gives a
	 * height of 0, and 800 to 1599 px gives 1.
	 */
	SimplePlane addBG(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 800);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * The height uses integer division by 250. For example, 500 px gives 2 and 200 px gives 0.
	 */
	SimplePlane addBG11(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480.0f,
					b.getHeight() / 250);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Always sized 1 x 1, whatever the bitmap's dimensions.
	 */
	SimplePlane addBGMAX(String ID) {
		SimplePlane SP = null;
		Bitmap b = loadAssetBitmap(ID);
		try {
			SP = new SimplePlane(1.0f, 1.0f, 1f, 1f);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}
		return SP;
	}

	/**
	 * Both dimensions use integer division. A 240 x 200 bitmap gives 0 x 0, and only bitmaps at
	 * least 480 x 800 get a nonzero size.
	 */
	SimplePlane addBitmap1(Bitmap b) {
		SimplePlane SP = null;

		try {
			SP = new SimplePlane(1.0f, 1.0f, b.getWidth() / 480,
					b.getHeight() / 800);
			SP.loadBitmap(b);
		} catch (Exception e) {
		}

		return SP;
	}

	/**
	 * LoadGame sets this to true again when it finishes.
	 */
	boolean isclose = true;

	public int animmation = 0;
	/**
	 * Starts true, but a LoadGame that finishes sets it to false.
	 */
	public boolean isFlameON = true;

	int mMaxX;

	int mMaxY;

	int mTrackNo1 = 0;

	Matrix matrix = new Matrix();
	public int flameIndex = 0;
	int anicounter = 0;

	int resetCount = 0;

	int mTrackNo = 0;
	int mMenuSel = 0;
	int mLevelnoSel = 0;
	int splash_check;
	int OpenLevel = 1;

	int lightersel = 0;

	int countcrossring = 0;

	int mTime = 10;
	float xC = 0;
	float yC = 0.4f;
	float TX = 320.0f;
	float TY = 480.0f;
	int typeno = 0;
	int blowingimg = 0;
	int playSel = 0;
	int optionsel = 0;
	int moresel = 0;
	int ratesel = 0;
	int SoundSel = 0;
	int Anitemp = 0;

	boolean isWow = false;

}
