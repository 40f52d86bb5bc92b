/*
 * Seven day-of-week constants in Monday-first order; their ordinals run from 0 for monday to 6 for
 * sunday.
 */
package com.zalrevo.phonenear.android.datamodel;

public enum TimeIntervalType {
	monday,
	tuesday,
	wednesday,
	tursday,
	friday,
	saturday,
	sunday;
}
