/*
 * Payload with a pin, a message and a phone number, read through getters; it has no setters.
 */
package com.zalrevo.phonenear.android.datamodel;

public class Lock {

	private String pin;

	private String message;

	private String phoneNumber;

	public String getPin() {
		return pin;
	}

	public String getMessage() {
		return message;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
