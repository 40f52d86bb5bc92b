package com.zalrevo.phonenear.android.intentservices;

import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;

/**
 * A wakeful intent service whose work, handleIntent, runs while the device is kept awake.
 */
public abstract class BaseWakefulIntentService extends WakefulIntentService {

    public BaseWakefulIntentService(String name) {
        super(name);
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        handleIntent(intent);
    }

    public abstract void handleIntent(Intent intent);
}
