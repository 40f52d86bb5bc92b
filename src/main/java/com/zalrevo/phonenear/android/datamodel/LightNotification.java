package com.zalrevo.phonenear.android.datamodel;

/**
 * Carries only the id of the full notification, which is fetched from the server.
 */
public class LightNotification {

	private String notificationId;

	public String getNotificationId() {
		return notificationId;
	}
}
