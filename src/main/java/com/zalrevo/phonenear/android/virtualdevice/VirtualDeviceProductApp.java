/*
 * Extends application start-up so that, after the superclass onCreate has run, Crashlytics crash
 * reporting starts only when AppUtils.isDebugMode returns false.
 */
package com.zalrevo.phonenear.android.virtualdevice;

import com.crashlytics.android.Crashlytics;
import com.zalrevo.phonenear.android.util.AppUtils;

public class VirtualDeviceProductApp extends VirtualDeviceApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();

		if (AppUtils.isDebugMode() == false)
		{
			Crashlytics.start(this);
		}
	}
}
