/*
 * The device platforms known here; Android is the only value.
 */
package com.zalrevo.phonenear.android.datamodel;

public enum DevicePlatform {
	Android
}
