package com.zalrevo.phonenear.android.virtualdevice;

/**
 * Drawable resource IDs of the app, numbered by name order.
 */
public final class DrawableIds
{
	public static final int infographic_desktop_connection = 0x7f020000;
	public static final int infographic_no_desktop_connection = 0x7f020001;
	public static final int logotipo_toolbar = 0x7f020002;
	public static final int notification_service_alert = 0x7f020003;
	public static final int notification_service_on = 0x7f020004;
}
