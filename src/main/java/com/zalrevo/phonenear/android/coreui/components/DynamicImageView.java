/*
 * ImageView that sizes itself from its drawable's aspect ratio. It keeps the larger of the two
 * offered sizes and derives the other from the drawable's intrinsic proportions, rounding up.
 * Without a drawable, normal measuring applies.
 */
package com.zalrevo.phonenear.android.coreui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DynamicImageView extends ImageView {

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable d = getDrawable();

        if (d != null) {
            final int aHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            final int aWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int width, height;
            // Spec modes are ignored. Example: 1080 by 800 offered with a 400 by 300 drawable
            // gives width 1080 and height ceil(1080 * 300 / 400) = 810, which exceeds the 800
            // offered.
            if (aWidth >= aHeight)
            // scale height
            {
                width = aWidth;
                height = (int) Math.ceil((float) width * d.getIntrinsicHeight()
                        / d.getIntrinsicWidth());
            } else
            // scale width
            {
                height = aHeight;
                width = (int) Math.ceil((float) height * d.getIntrinsicWidth()
                        / d.getIntrinsicHeight());
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
