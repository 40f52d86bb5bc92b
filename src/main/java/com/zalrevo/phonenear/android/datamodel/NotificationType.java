package com.zalrevo.phonenear.android.datamodel;

/**
 * The notification types handled here, under their ResourceIds names. Gson reads any other name
 * as null.
 */
public enum NotificationType {
	Locate,
	Lock,
	Ring,
	Wipe,
	DeviceListAction,
	LightNotification,
	GenericAlert
}
