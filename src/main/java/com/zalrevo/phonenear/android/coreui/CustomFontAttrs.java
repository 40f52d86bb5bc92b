package com.zalrevo.phonenear.android.coreui;

/**
 * Styleable of the custom font views: one attribute, the font file name under assets/fonts.
 */
public final class CustomFontAttrs {
    public static final int customFont = 0x7f010000;
    public static final int[] CustomFont = { customFont };
    public static final int CustomFont_font = 0;
}
