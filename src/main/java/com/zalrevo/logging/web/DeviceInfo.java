/*
 * Collects device and app facts once at construction: model, SDK level, app name and version, and
 * an Android ID. It also holds a server-assigned device id and a counter that numbers sends.
 */
package com.zalrevo.logging.web;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfo {

    private String androidId;
    /**
     * Zero until setDeviceId is called; the constructor leaves it unset.
     */
    private int deviceId;
    private String model;
    private int sdkVersion;
    private String appName;
    private String appVersion;
    private int sendCount;

    public DeviceInfo(Context ctx, String appName, String appVersion) {
        model = Build.MODEL;
        sdkVersion = Build.VERSION.SDK_INT;
        this.appName = appName;
        this.appVersion = appVersion;
        sendCount = 0;

        // The system may return null here; a random UUID is then used, so the id differs for each
        // DeviceInfo built.
        androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (androidId == null) {
            androidId = UUID.randomUUID().toString();
        }
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int id) {
        deviceId = id;
    }

    public String getAndroidId() {
        return androidId;
    }

    /**
     * Synchronized so concurrent callers each get a distinct number; the first call returns 1, the
     * next 2.
     */
    public synchronized int nextSequence() {
        sendCount++;
        return sendCount;
    }
}
