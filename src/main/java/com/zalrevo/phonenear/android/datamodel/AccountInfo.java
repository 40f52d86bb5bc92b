package com.zalrevo.phonenear.android.datamodel;

import java.util.List;

/**
 * The account as the server returns it: its display name and its devices.
 */
public class AccountInfo {

	private String displayName;

	private List<Info> devices;

	public String getDisplayName() {
		return this.displayName;
	}

	public List<Info> getDevices() {
		return this.devices;
	}

}
