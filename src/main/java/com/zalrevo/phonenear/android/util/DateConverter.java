/*
 * Converts between Date or epoch millis and the "yyyy-MM-dd'T'HH:mm:ss'Z'" text form, in UTC by
 * default or in a given zone, and converts minutes to millis or seconds. Example: formatMillis(0)
 * gives "1970-01-01T00:00:00Z", and minutesToMillis(5) gives 300000.
 */
package com.zalrevo.phonenear.android.util;

import com.zalrevo.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateConverter {

    private static final String TAG = DateConverter.class.getSimpleName();
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private DateConverter() {}

    public static String formatMillis(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatDate(Date date) {
        return formatDateInZone(date, UTC);
    }

    public static String formatDateInZone(Date date, TimeZone timeZone) {
        final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat dateFormat =  new SimpleDateFormat(DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    public static Date parseDate(String date) {
        return parseDateInZone(date, UTC);
    }

    public static Date parseDateInZone(String date, TimeZone timeZone) {
        final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        SimpleDateFormat dateFormat =  new SimpleDateFormat(DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(timeZone);

        Date parsedDate = null;

        // A null input or unparsable text returns null. Only the parse failure is logged.
        if (date != null) {
            try {
                parsedDate = dateFormat.parse(date);
            } catch (Exception e) {
                Logger.error(TAG, "[DateConverter] failed to parse date", e);
            }
        }

        return parsedDate;
    }

    public static long minutesToMillis(long minutes) {
        return TimeUnit.MINUTES.toMillis(minutes);
    }

    public static long minutesToSeconds(long minutes) {
        return TimeUnit.MINUTES.toSeconds(minutes);
    }
}
