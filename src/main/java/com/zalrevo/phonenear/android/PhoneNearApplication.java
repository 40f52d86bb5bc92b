/*
 * Sets up process-wide services when the app starts and stops some of them on terminate. onCreate
 * first stores the application in a static field, which getContext hands to classes that have no
 * context of their own. It then registers the log targets and starts the logger. After that it
 * initializes the request queue, the notification bar and the locale.
 */
package com.zalrevo.phonenear.android;

import android.app.Application;
import android.content.Context;

import com.zalrevo.logging.LogLevel;
import com.zalrevo.logging.Logger;
import com.zalrevo.logging.android.AndroidLogSink;
import com.zalrevo.logging.web.UploadPolicy;
import com.zalrevo.logging.web.WebLogSink;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.servicebar.ServiceNotificationBar;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.util.LocaleUtils;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import de.greenrobot.event.EventBus;

/**
 * Connects the parts nothing else starts: log targets, the request queue, the notification bar
 * and the locale.
 */
public class PhoneNearApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // The Android log target takes Verbose and up, the web target Debug and up.
        Logger.addTarget(new AndroidLogSink(), LogLevel.Verbose);
        // The web target is built only when sending logs is enabled, with the project key and URL
        // from string resources.
        if (AppUtils.isSendLogsEnabled()) {
            Logger.addTarget(new WebLogSink(this, getString(ResourceIds.weblog_projectkey), AppUtils.getVersionName(this),
                    UploadPolicy.WIFI_AND_CELLULAR, getString(ResourceIds.weblog_url)), LogLevel.Debug);
        }
        Logger.start();

        ApiRequestManager.initialize(this);
        ServiceNotificationBar.getInstance().init(this);
        LocaleUtils.applyCurrentLocale(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the notification bar's EventBus registration before the logger stops.
        EventBus.getDefault().unregister(ServiceNotificationBar.getInstance());
        Logger.stop();
    }
}
