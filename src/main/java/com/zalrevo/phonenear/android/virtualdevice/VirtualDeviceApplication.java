/*
 * Extends the shared application class so that, after the parent's startup, an OrmLite database
 * helper is obtained, and after termination it is released.
 */
package com.zalrevo.phonenear.android.virtualdevice;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalrevo.phonenear.android.PhoneNearApplication;

public class VirtualDeviceApplication extends PhoneNearApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		OpenHelperManager.getHelper(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		OpenHelperManager.releaseHelper();
	}
}
