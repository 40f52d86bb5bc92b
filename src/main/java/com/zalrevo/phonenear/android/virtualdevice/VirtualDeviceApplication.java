package com.zalrevo.phonenear.android.virtualdevice;

import com.d.a.a.b.f;
import com.zalrevo.phonenear.android.PhoneNearApplication;

public class VirtualDeviceApplication extends PhoneNearApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		f.a(this);
	}

	/**
	 * Android calls this only in emulated processes, never on real devices.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		f.c();
	}
}
