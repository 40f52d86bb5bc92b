package com.zalrevo.phonenear.android.datamodel;

/**
 * One device of the account, as the server lists it.
 */
public class Info {

	private String udid;

	private boolean trackPositionEnabled;

	public String getUdid() {
		return this.udid;
	}

	public boolean isTrackPositionEnabled() {
		return this.trackPositionEnabled;
	}

}
