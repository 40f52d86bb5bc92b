/*
 * Plays the default ringtone on the alarm stream, at that stream's maximum volume and looping,
 * until stopRinging releases the player. The single static player is the shared state, and every
 * method that touches it is synchronized on the class.
 */
package com.zalrevo.phonenear.android.phonesecurity.manager;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.phonesecurity.activities.RingActivity;

/**
 * Plays the default ringtone at full alarm volume, looping, until stopRinging.
 */
public final class RingManager {

	private static final String TAG = RingManager.class.getSimpleName();

	private static MediaPlayer player;

	public static synchronized void startRinging(Context context) {
		// Releases any earlier player, so a second start never leaves two players ringing.
		stopRinging();
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The alarm stream is raised to maximum and left there; stopRinging does not restore it.
		audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
		try {
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_ALARM);
			player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
			player.setLooping(true);
			player.prepare();
			player.start();
		} catch (Exception e) {
			Logger.error(TAG, "[RingManager] could not ring", e);
			// A failed setup releases the half-built player, so isRinging then reports false.
			stopRinging();
		}
	}

	public static synchronized void stopRinging() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public static synchronized boolean isRinging() {
		// player is null after stopRinging or after a failed start.
		return player != null && player.isPlaying();
	}

	public static void startRingActivity(Context context) {
		Intent intent = new Intent(context, RingActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
