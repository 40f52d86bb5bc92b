/*
 * Button that, when inflated with XML attributes, applies the font named by its custom font
 * attribute through CustomFontHelper.
 */
package com.zalrevo.phonenear.android.coreui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.zalrevo.phonenear.android.coreui.font.CustomFontHelper;

public class CustomButton extends Button {
    /**
     * Built from code there are no attributes, so the default typeface stays.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.applyCustomFont(this, context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.applyCustomFont(this, context, attrs);
    }
}
