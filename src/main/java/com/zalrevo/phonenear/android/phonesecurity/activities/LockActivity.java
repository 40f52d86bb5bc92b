/*
 * Lock screen shown above the keyguard. It displays the stored lock message, offers to dial the
 * stored owner number or open an emergency dialer, and unlocks only through
 * LockManager.unlockDevice with a PIN typed into a dialog. Everything it shows is read from
 * LockPreferences in onCreate, so the values LockManager.lockDevice stores must be set before the
 * activity starts. The activity finishes only when the PIN matches, and back is swallowed.
 */
package com.zalrevo.phonenear.android.phonesecurity.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevo.phonenear.android.phonesecurity.IdResources;
import com.zalrevo.phonenear.android.phonesecurity.LayoutResources;
import com.zalrevo.phonenear.android.phonesecurity.LockPreferences;
import com.zalrevo.phonenear.android.phonesecurity.manager.LockManager;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * The lock screen: the owner's message, a call to the owner's number, an emergency call and
 * unlock, which asks for the PIN. Back does not leave it.
 */
public class LockActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These flags let the window show above the keyguard and wake the screen, so the lock
		// appears even while the phone is locked or dark.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(LayoutResources.activity_lock);

		((TextView) findViewById(IdResources.messageTextView)).setText(LockPreferences.getLockMessage());

		final String phoneNumber = LockPreferences.getLockPhoneNumber();
		View callButton = findViewById(IdResources.call_button_layout);
		// A null or empty number hides the whole call row rather than dialing an empty tel: URI.
		if (phoneNumber != null && phoneNumber.length() > 0) {
			((TextView) findViewById(IdResources.callOwnerTextView)).setText(getString(ResourceIds.call_owner_text_view, phoneNumber));
			callButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_DIAL only opens the dialer with the number filled in; the user still
					// places the call.
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
				}
			});
		} else {
			callButton.setVisibility(View.GONE);
		}

		findViewById(IdResources.emergencyCallButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no data the dialer opens empty, and any number, including an emergency one,
				// can be dialed from it.
				startActivity(new Intent(Intent.ACTION_DIAL));
			}
		});

		findViewById(IdResources.unlockButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				askPin();
			}
		});
	}

	/**
	 * Left empty so that back never closes the lock screen.
	 */
	@Override
	public void onBackPressed() {
	}

	private void askPin() {
		final EditText pinInput = new EditText(this);
		// Numeric keyboard with the typed digits masked.
		pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		new AlertDialog.Builder(this)
				.setView(pinInput)
				.setPositiveButton(ResourceIds.unlock_button, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A wrong PIN leaves the activity open; the dialog closes either way, so
						// unlock must be tapped again.
						if (LockManager.unlockDevice(LockActivity.this, pinInput.getText().toString())) {
							finish();
						}
					}
				})
				.show();
	}
}
