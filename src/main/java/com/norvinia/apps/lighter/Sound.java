package com.norvinia.apps.lighter;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Listens to the microphone, so that blowing into it can put the flame out.
 */
public class Sound {
	private static final int RATE = 8000;
	// A full-scale sample (32767) reads just above 12, the blow-out threshold.
	private static final double SCALE = 2700.0;

	private AudioRecord mRecord;
	// 32 ms of sound a frame, so that reading keeps up with the microphone at 30 frames a second.
	private final short[] mBuffer = new short[256];

	/** Starts listening. Without a working microphone getLoudness() stays 0. */
	public void startListening() {
		try {
			int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT), mBuffer.length * 2);
			mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
			mRecord.startRecording();
		} catch (Exception e) {
			mRecord = null;
		}
	}

	/** The loudness of the latest samples: their peak over 2700. */
	public double getLoudness() {
		if (mRecord == null)
			return 0;
		int n = mRecord.read(mBuffer, 0, mBuffer.length);
		int peak = 0;
		for (int i = 0; i < n; i++)
			peak = Math.max(peak, Math.abs(mBuffer[i]));
		return peak / SCALE;
	}
}
