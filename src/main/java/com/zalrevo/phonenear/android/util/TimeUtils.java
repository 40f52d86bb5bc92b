package com.zalrevo.phonenear.android.util;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static boolean hasElapsed(long startTime, long timeoutInMillis, float percentageGrace) {
        // a fraction between 0 and 1 shortens the timeout by that share of it
        long gracePeriod = percentageGrace > 0f && percentageGrace < 1f
            ? (long) (timeoutInMillis - timeoutInMillis * percentageGrace)
            : timeoutInMillis;

        long now = System.currentTimeMillis();

        // a negative elapsed time means the clock was set back, so treat it as elapsed
        long timeElapsed = now - startTime;
        return timeElapsed < 0 || timeElapsed >= gracePeriod;
    }

    public static long millisSince(Date startTimeStamp) {
        Calendar c = Calendar.getInstance();
        c.setTime(startTimeStamp);
        Calendar now = Calendar.getInstance();
        return now.getTimeInMillis() - c.getTimeInMillis();
    }
}
