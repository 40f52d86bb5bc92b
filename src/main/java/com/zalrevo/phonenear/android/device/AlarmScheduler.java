/*
 * Fluent helper that schedules a broadcast to a target class on AlarmManager's elapsed-realtime
 * clock. Call create, then setTarget, optionally setInterval, then schedule; cancel removes alarms
 * matching the same PendingIntent.
 */
package com.zalrevo.phonenear.android.device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmScheduler {
    private Context context;
    private PendingIntent pendingIntent;
    private long intervalMillis;
    private boolean repeating;
    private boolean wakeUp;

    public static AlarmScheduler create(Context context) {
        return new AlarmScheduler(context);
    }

    private AlarmScheduler(Context context) {
        this.context = context;
        // wakeUp starts true and no method in this class changes it, so the wakeup alarm types are
        // the ones used.
        this.wakeUp = true;
    }

    public AlarmScheduler setTarget(Class<?> targetClass) {
        final Intent intent = new Intent(context, targetClass);
        this.pendingIntent = createPendingIntent(context, intent);

        return this;
    }

    /**
     * Also switches schedule to the repeating form; without this call the alarm is one-shot.
     */
    public AlarmScheduler setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.repeating = true;

        return this;
    }

    public void schedule() {
        final AlarmManager alarmManager = getAlarmManager(context);

        if (repeating) {
            if (wakeUp) {
                // Trigger time 0 is already past on the elapsed clock, so the first broadcast
                // fires at once and then repeats every intervalMillis.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, 0, intervalMillis, pendingIntent);
            }
        } else {
            if (wakeUp) {
                // This branch is reached only when setInterval was never called, so intervalMillis
                // is 0 and the one-shot alarm fires straight away.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, intervalMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, intervalMillis, pendingIntent);
            }
        }
    }

    public void cancel() {
        final AlarmManager alarmManager = getAlarmManager(context);
        alarmManager.cancel(pendingIntent);
    }

    public static PendingIntent createPendingIntent(Context context, Intent intent) {
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before creating the new one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
