/*
 * TextView that, when inflated with XML attributes, applies the font named by its custom font
 * attribute through CustomFontHelper.
 */
package com.zalrevo.phonenear.android.coreui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalrevo.phonenear.android.coreui.font.CustomFontHelper;

public class CustomTextView extends TextView {
    /**
     * Created from code there are no attributes to read, so the default typeface stays.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.applyCustomFont(this, context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.applyCustomFont(this, context, attrs);
    }
}
