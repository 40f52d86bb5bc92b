/*
 * Picks the app locale once and caches it in a static field. It takes the device locale if its
 * string form matches a supported language, otherwise the first supported language that exists
 * among the JVM's available locales, and otherwise the device locale. applyCurrentLocale then sets
 * that locale as the JVM default and in the resources configuration.
 */
package com.zalrevo.phonenear.android.util;

import android.content.Context;
import android.content.res.Configuration;

import com.zalrevo.phonenear.android.ServiceResources;

import java.util.Locale;

// Properly resolve locale from "system locale" when it is not supported by the app
public class LocaleUtils {

    /**
     * Set once per process by getLocale. Later changes to the device locale are not picked up.
     */
    private static Locale currentLocale;

    private static Locale chooseLocale(final Context context) {
        Locale selectedLocale = context.getResources().getConfiguration().locale;

        String[] supportedLanguages = context.getResources().getStringArray(ServiceResources.supportedLanguages);
        // make sure locale is supported
        for (String supportedLanguage : supportedLanguages) {
            // The comparison uses the full Locale.toString form, ignoring case. For example,
            // "en_us" matches a device locale of en_US, but "en" does not.
            if (supportedLanguage.equalsIgnoreCase(selectedLocale.toString())) {
                return selectedLocale;
            }
        }

        for (String supportedLanguage : supportedLanguages) {
            Locale supportedLocale = localeFromString(supportedLanguage);
            if (supportedLocale != null) {
                // fallback to the first supported locale available on the device
                return supportedLocale;
            }
        }

        // fallback is selected locale
        return selectedLocale;
    }

    /**
     * Returns null for a null string or one that matches no available locale's toString form.
     */
    public static Locale localeFromString(String localeStr) {
        Locale locale = null;
        if (localeStr != null) {
            for (Locale l: Locale.getAvailableLocales()) {
                if (localeStr.equalsIgnoreCase(l.toString())) {
                    locale = l;
                    break;
                }
            }
        }
        return locale;
    }

    public static Locale getLocale(Context context) {
        if (currentLocale == null) {
            currentLocale = chooseLocale(context);
        }
        return currentLocale;
    }

    public static void applyCurrentLocale(Context context) {
        Locale locale = getLocale(context);
        setLocale(context, locale);
    }

    public static void setLocale(Context context, Locale locale) {
        if (locale != null) {
            // update default system locale
            Locale.setDefault(locale);
            // update app configuration with locale
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(
                    configuration,
                    context.getResources().getDisplayMetrics()
            );
        }
    }
}
