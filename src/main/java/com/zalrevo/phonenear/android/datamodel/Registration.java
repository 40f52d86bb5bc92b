/*
 * Captures one device registration, built entirely in the constructor and exposed only through
 * getters, since every field is final. The environment, device id, model and telephony flag are
 * read through helper utilities using the given Context. Alias, avatar, phone number and
 * registration id come from the caller as given. The tracking and alert flags are fixed to true,
 * and nothing in the class can change them.
 */
package com.zalrevo.phonenear.android.datamodel;

import android.content.Context;

import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.util.PhoneUtils;

public class Registration {

	private final String environment;

	private final String udid;

	private final String registrationId;

	private final String alias;

	private final String avatar;

	private final String platform;

	private final String phoneNumber;

	private final String phoneName;

	private final String model;

	private final boolean trackPosition;

	private final boolean receivePushAlerts;

	private final boolean receiveSmsAlerts;

	private final boolean hasTelephony;

	public Registration(final Context context, final String alias, final String avatar, final String phoneNumber,
	    final String registrationId) {
		this.environment = AppUtils.getEnvironment(context);
		this.udid = AppUtils.getAndroidId(context);
		this.registrationId = registrationId;
		this.alias = alias;
		this.avatar = avatar;
		// The platform string is the enum constant's name, so renaming DevicePlatform.Android
		// changes this value.
		this.platform = DevicePlatform.Android.name();
		this.phoneNumber = phoneNumber;
		// phoneName and model come from the same call, so they hold equal values.
		this.phoneName = AppUtils.getDeviceModel();
		this.model = AppUtils.getDeviceModel();
		this.trackPosition = true;// by default
		this.receivePushAlerts = true;// by default
		this.receiveSmsAlerts = true;// by default
		// The telephony flag is read once at construction, so later changes on the device are not
		// reflected in an existing instance.
		this.hasTelephony = PhoneUtils.hasPhoneNumber(context);
	}

	public String getEnvironment() {
		return this.environment;
	}

	public String getUdid() {
		return this.udid;
	}

	public String getRegistrationId() {
		return this.registrationId;
	}

	public String getAlias() {
		return this.alias;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public String getPlatform() {
		return this.platform;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public String getPhoneName() {
		return this.phoneName;
	}

	public String getModel() {
		return this.model;
	}

	public boolean isTrackPosition() {
		return this.trackPosition;
	}

	public boolean isReceivePushAlerts() {
		return this.receivePushAlerts;
	}

	public boolean isReceiveSmsAlerts() {
		return this.receiveSmsAlerts;
	}

	public boolean isHasTelephony() {
		return this.hasTelephony;
	}

}
