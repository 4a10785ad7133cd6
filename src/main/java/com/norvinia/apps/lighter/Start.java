/*
 * Hosts a full-screen game whose GameRenderer draws on a VortexView and reads shared state from
 * static fields on M, chiefly M.GameScreen. Accelerometer readings are turned into renderer fields
 * while M.GameScreen is 3, and the back key moves between screen numbers. The screen number and
 * lighter number are saved to the "XX" preferences on pause and read back on resume. onCreate also
 * starts a background text read from Constant.EXIT_URL and loads banner and interstitial ads.
 */
package com.norvinia.apps.lighter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Start extends Activity implements SensorEventListener {
	boolean kIsNotFirstCall = false;
	SensorManager sm;
	GameRenderer mGR = null;
	Sensor accelerometer;
	public Handler mHandler;
	private float mSensorX;
	private float mSensorY;
	/**
	 * Static handle set in onCreate; getContext returns null until the first onCreate has run.
	 */
	private static Context CONTEXT;
	public ReadTextFile mExitReadFile;
	public LoadImageFromUrl mExitLoadImage;

	public AdView mAdView;
	
	public void CallAd()
	{
		// Look up the AdView as a resource and load a request.
		mAdView = findViewById(R.id.adView);
		// Set the Background clear--====-->
		mAdView.setBackgroundColor(Color.TRANSPARENT);
		// The request marks the device whose id is in the device_id string resource as a test
		// device.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(getString(R.string.device_id))
		.build();
		mAdView.loadAd(adRequest);
		
	}
	
	
	@Override
	public void onCreate(final Bundle icicle) {
		// Assigned before anything else, so getContext returns this activity for the rest of
		// onCreate and afterwards.
		CONTEXT = this;
		super.onCreate(icicle);
		smManager();
		// requestWindowFeature has to run before setContentView, which Android enforces by
		// throwing if the order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);
		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Screen size is written into M before the renderer is constructed.
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHieght = mWinMgr.getDefaultDisplay().getHeight();
		mGR = new GameRenderer(this);

		final VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(mGR);
		glSurface.showRenderer(mGR);

		//Read The Txt File frm the URL
		mHandler = new HandleMenu();
		
		// No image view is passed here; the read only fills mExitReadFile.
		LoadTextFile(Constant.EXIT_URL, null);
		CallAd();
		
		mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getString(R.string.ad_interstital));
	    // The first interstitial is requested here and each close requests the next, so a later
	    // ShowInterstitial usually finds one loaded.
	    requestNewInterstitial();
	    mInterstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdClosed() {
	        	requestNewInterstitial();
	        }
	    });
	}
	
	public void LoadExitImage(final String url, final ImageView _mImg)
	{
		// Needs LoadTextFile to have run first, because it reads isGotoMenuState from
		// mExitReadFile.
		mExitLoadImage = (LoadImageFromUrl) new LoadImageFromUrl(_mImg,Start.this, mExitReadFile.isGotoMenuState).execute(url);
	}
	public void LoadTextFile(final String _url, final ImageView _imgView)
	{
		mExitReadFile = (ReadTextFile) new ReadTextFile(Start.this,false,_imgView).execute(_url);	
	}
	
	public void smManager()
	{
		sm = (SensorManager) getSystemService(SENSOR_SERVICE);
		accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);

	}
		public static Context getContext() { return CONTEXT; }
	
	
	/**
	 * Handler that closes the activity on any message.
	 */
	class HandleMenu extends Handler {
		@Override
		public void dispatchMessage(final Message msg) {
			finish();
		}
		
	}
	
	@Override
	public void onPause() {
		pause();
		// Sensor updates stop while paused; onResume registers the listener again.
		sm.unregisterListener(this);
		super.onPause();
	}
	
	@Override
	public void onResume() {
		resume();
		sm.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		Log.d("----------------=>  " + keyCode , "   -----------    " );
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			// Back key mapping: screen 2 goes to 19 and screen 3 goes to 2, both after trying to
			// show an interstitial; screens 6, 8 and 11 go to 2; any other screen is left
			// unchanged.
			switch (M.GameScreen) {
			case 2:
				ret = false;
				M.GameScreen = 19;
				mGR.mStart.ShowInterstitial();
				break;
			case 3:
				ret = false;
				mGR.mStart.ShowInterstitial();
				M.GameScreen = 2;
				break;
			case 6:
			case 8:
			case 11:
				ret = false;
				M.GameScreen = 2;
				break;			
		}
		} else {
			// Only non-back keys reach super; back returns false here and in onKeyUp without
			// calling super, so the framework's default back handling does not run.
			ret = super.onKeyDown(keyCode, event);

		}

		return ret;
	}

	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		boolean ret;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
		ret = false;
		} else {
		ret = super.onKeyUp(keyCode, event);
		}
		return ret;
	}

	public void onDestroy() {
		super.onDestroy();
		
	}

	void pause() 								//When Someone Click The HOME Button
	{
		// The "XX" file and its "screen" and "lighter" keys are shared with resume and Exit.
		SharedPreferences settings = getSharedPreferences("XX", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// save application state here.
		editor.putInt("screen", M.GameScreen);
		
		editor.putInt("lighter", M.LIGHTER_IMAGE_NUMBER);
		editor.commit();
	}
	
	void resume() 								//When Someone Is IN Game Play Area.
	{
		SharedPreferences settings = getSharedPreferences("XX", MODE_PRIVATE);
		// The current value is the default, so a missing key leaves M.GameScreen as it is.
		M.GameScreen = settings.getInt("screen", M.GameScreen);
		
		M.LIGHTER_IMAGE_NUMBER = settings.getInt("lighter", M.LIGHTER_IMAGE_NUMBER);
		// Both values are read before this, so the lighter is reset with the restored lighter
		// number rather than the one left in memory.
		if(M.GameScreen == 3)
			mGR.root.Lighter_Reset(M.LIGHTER_IMAGE_NUMBER);
	}
	
	void nothing(){
		finish();
	}

	void Exit() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Do you want to Exit?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// Screen 17 is committed before finish so the next resume restores it.
				M.GameScreen = 17;
				SharedPreferences settings = getSharedPreferences("XX", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// save application state here.
				editor.putInt("screen", M.GameScreen);
				editor.commit();
				
				
				finish();
			}
		})
		
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
			}
		})
		.show();
	}

	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	
		}
	
	@Override
	public void onSensorChanged(final SensorEvent event) {
		
		if(M.GameScreen == 3)
		{
		// values[0] and values[1] are the x and y axes in m/s².
		mSensorX = event.values[0];
		mSensorY = event.values[1];
		// Each later threshold overwrites the earlier one, so y = 9.5 ends at 7 and y = 10.3 ends
		// at 8; readings under 1, negative ones included, leave typeno unchanged.
		if(mSensorY != 0)
		{
			if(mSensorY >= 1)
				mGR.typeno=1;

			if(mSensorY >= 2)
				mGR.typeno=2;

			if(mSensorY >= 3)
				mGR.typeno=3;

			if(mSensorY >= 4)
				mGR.typeno=4;

			if(mSensorY >= 5)
				mGR.typeno=5;

			if(mSensorY >= 6)
				mGR.typeno=6;

			if(mSensorY >= 7)
				mGR.typeno=7;

			if(mSensorY >= 8)
				mGR.typeno=8;

			if(mSensorY >= 9)
				mGR.typeno=7;

			if(mSensorY >= 10)
				mGR.typeno=8;
		}
		// Each threshold overwrites the one before, so x = 3.7 sets leftTrue and FlameIndex 3,
		// with 10 as the cap.
		if (mSensorX >= 1 ) {
			mGR.leftTrue = true;
			
			if(mSensorX >= 1)
				mGR.FlameIndex=1;
			if(mSensorX >= 2)
				mGR.FlameIndex=2;

			
			if(mSensorX >= 3)
				mGR.FlameIndex=3;

			if(mSensorX >= 4)
				mGR.FlameIndex=4;

			if(mSensorX >= 5)
				mGR.FlameIndex=5;

			if(mSensorX >= 6)
				mGR.FlameIndex=6;

			if(mSensorX >= 7)
				mGR.FlameIndex=7;

			if(mSensorX >= 8)
				mGR.FlameIndex=8;

			if(mSensorX >= 9)
				mGR.FlameIndex=9;

			if(mSensorX >= 10)
				mGR.FlameIndex=10;
			
		}
		else
			mGR.leftTrue = false;
		// Mirrors the positive side, so x = -4.2 sets RightTrue and FlameIndex 4; for x strictly
		// between -1 and 1 both flags are false and FlameIndex keeps its last value.
		if(mSensorX <= -1)
		{
			mGR.RightTrue = true;
			if(mSensorX <= -1)
				mGR.FlameIndex=1;
			if(mSensorX <= -2)
				mGR.FlameIndex=2;

			
			if(mSensorX <= -3)
				mGR.FlameIndex=3;

			if(mSensorX <= -4)
				mGR.FlameIndex=4;

			if(mSensorX <= -5)
				mGR.FlameIndex=5;

			if(mSensorX <= -6)
				mGR.FlameIndex=6;

			if(mSensorX <= -7)
				mGR.FlameIndex=7;

			if(mSensorX <= -8)
				mGR.FlameIndex=8;

			if(mSensorX <= -9)
				mGR.FlameIndex=9;

			if(mSensorX <= -10)
				mGR.FlameIndex=10;
		}
		else
			mGR.RightTrue = false;

	}
	
	
	}
	
	InterstitialAd mInterstitialAd;
	
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(getString(R.string.device_id))
	        .build();

	    mInterstitialAd.loadAd(adRequest);
	}
	
	public void ShowInterstitial()
	{
		// Does nothing while no ad has finished loading.
		if(mInterstitialAd.isLoaded())
		mInterstitialAd.show();
	}

}
