package com.zalrevo.phonenear.android.coreui.font;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.StyleSpan;

public class SpanHelper {

    /**
     * Sets the first occurrence of part in bold; nothing changes when it is not found.
     */
    public static void highlight(Spannable text, String part) {
        int start = text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
