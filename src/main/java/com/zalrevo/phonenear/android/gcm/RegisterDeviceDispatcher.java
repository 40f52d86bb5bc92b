/*
 * Gets the GCM registration id for this device. It reuses the id stored in SettingsManager and
 * registers with the sender id from resources only when no id has been stored yet.
 */
package com.zalrevo.phonenear.android.gcm;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

public class RegisterDeviceDispatcher {

    private static final String tag = RegisterDeviceDispatcher.class.getSimpleName();

    public static String getOrRegisterGcmId(Context context) {
        String gcmId = SettingsManager.getGcmRegistrationId();
        // A stored id is returned as is, with no call to GCM.
        if (gcmId == null) {
            String gcmSenderId = context.getString(ResourceIds.gcm_sender_id);
            try {
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
                // GoogleCloudMessaging.register blocks on the network, so callers must not invoke
                // this on the main thread.
                gcmId = gcm.register(gcmSenderId);
                Logger.info(tag, "[RegisterDeviceDispatcher] successful registered with GCM");
                SettingsManager.setGcmRegistrationId(gcmId);
            } catch (Exception ex) {
                // Nothing is stored on failure, so null is returned and the next call tries to
                // register again.
                Logger.error(tag, "[RegisterDeviceDispatcher] error registering with GCM", ex);
            }
        }
        return gcmId;
    }
}
