/*
 * Screen shown while RingManager plays its ringtone; its dismiss button stops the sound and closes
 * the screen.
 */
package com.zalrevo.phonenear.android.phonesecurity.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalrevo.phonenear.android.phonesecurity.IdResources;
import com.zalrevo.phonenear.android.phonesecurity.LayoutResources;
import com.zalrevo.phonenear.android.phonesecurity.manager.RingManager;

/**
 * Shown while the phone rings; dismiss stops the ringing.
 */
public class RingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the screen above the keyguard and turns the display on, so dismiss can be reached
		// on a locked phone.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(LayoutResources.activity_ring);
		findViewById(IdResources.dismiss_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RingManager.stopRinging();
				finish();
			}
		});
	}
}
