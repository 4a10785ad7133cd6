package com.norvinia.apps.lighter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Game state shared by the activity, the renderer and the touch handling, and the sound effects.
 */
public class M {
	public static int GameScreen = 0;
	public static int ScreenWidth;
	public static int ScreenHieght;
	public static int LIGHTER_IMAGE_NUMBER = 0;

	static SoundPool mSoundPool;
	// Sound resource id -> SoundPool sound id, for the sounds already loaded.
	static SparseIntArray mSounds = new SparseIntArray();

	public static void sound1(Context context, int resId) {
		play(context, resId);
	}

	public static void sound2(Context context, int resId) {
		play(context, resId);
	}

	public static void sound3Play(Context context, int resId) {
		play(context, resId);
	}

	/**
	 * A sound is loaded on its first call and played once the load completes; later calls play it
	 * at once.
	 */
	static synchronized void play(Context context, int resId) {
		if (mSoundPool == null) {
			mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int soundId, int status) {
					if (status == 0)
						pool.play(soundId, 1, 1, 0, 0, 1);
				}
			});
		}
		int soundId = mSounds.get(resId);
		if (soundId == 0)
			mSounds.put(resId, mSoundPool.load(context, resId, 1));
		else
			mSoundPool.play(soundId, 1, 1, 0, 0, 1);
	}
}
