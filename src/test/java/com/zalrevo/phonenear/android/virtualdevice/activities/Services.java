package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Runs the intent services the app has started, each on its own worker thread, while the main looper is idled. */
final class Services {

    static void runStarted() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
            ServiceController<? extends IntentService> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            long end = System.currentTimeMillis() + 15000;
            while (shadowOf(service.get()).getStopSelfId() != 1 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
