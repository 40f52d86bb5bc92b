/*
 * Loads typefaces from the assets fonts folder and keeps them in a static Hashtable keyed by name,
 * so later lookups of the same name reuse the loaded typeface.
 */
package com.zalrevo.phonenear.android.coreui.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = typefaceCache.get(fontName);

        if (typeface == null) {
            try {
                // The name is appended unchanged, so it must match the asset file name exactly.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call with that name
                // tries the asset again.
                return null;
            }

            typefaceCache.put(fontName, typeface);
        }

        return typeface;
    }
}
