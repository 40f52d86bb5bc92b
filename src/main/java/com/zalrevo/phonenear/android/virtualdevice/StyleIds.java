package com.zalrevo.phonenear.android.virtualdevice;

/**
 * Style resource IDs of the app.
 */
public final class StyleIds
{
	public static final int TransparentProgressDialog = 0x7f0e0000;
}
