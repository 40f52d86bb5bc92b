package com.zalrevo.phonenear.android.datamodel;

/**
 * A change to the account's device list: "add", "update" or "delete".
 */
public class DeviceListAction {

	private String action;

	public String getAction() {
		return action;
	}
}
