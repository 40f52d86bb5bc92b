package com.zalrevo.phonenear.android.datamodel;

/**
 * A push message: its type, the device it is for and its payload.
 */
public class Notification<T> {

	private NotificationType type;

	private String udid;

	private T data;

	public Notification() {
	}

	@SuppressWarnings("unchecked")
	public Notification(Notification<?> notification) {
		this.type = notification.getType();
		this.udid = notification.getUdid();
		this.data = (T) notification.getData();
	}

	public NotificationType getType() {
		return type;
	}

	public String getUdid() {
		return udid;
	}

	public T getData() {
		return data;
	}

	@SuppressWarnings("unchecked")
	public void setDataObject(Object data) {
		this.data = (T) data;
	}
}
