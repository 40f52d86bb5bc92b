/*
 * Reads the custom font attribute from a view's XML attributes, loads that typeface through
 * FontCache and sets it on the view.
 */
package com.zalrevo.phonenear.android.coreui.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrevo.phonenear.android.coreui.CustomFontAttrs;

public class CustomFontHelper {

    public static void applyCustomFont(TextView textView, Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, CustomFontAttrs.CustomFont);

        final String fontName = array.getString(CustomFontAttrs.CustomFont_font);
        applyFont(textView, fontName, context);

        // The TypedArray is recycled once the value is read, as the platform expects for styled
        // attributes.
        array.recycle();
    }

    public static void applyFont(TextView textView, String fontName, Context context) {
        // A missing attribute, or a font that fails to load, leaves the view's current typeface
        // unchanged.
        if (fontName != null) {
            Typeface typeface = FontCache.getTypeface(fontName, context);
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
    }

}
