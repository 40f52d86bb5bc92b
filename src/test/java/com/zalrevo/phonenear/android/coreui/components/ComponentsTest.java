/*
 * Checks that DynamicImageView measures itself from its drawable's aspect ratio, and that
 * CustomTextView takes its typeface from the FontCache entry for the font named in its attributes.
 */
package com.zalrevo.phonenear.android.coreui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.view.View.MeasureSpec;

import com.zalrevo.phonenear.android.coreui.CustomFontAttrs;
import com.zalrevo.phonenear.android.coreui.font.FontCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dynamicImageViewKeepsTheAspectRatioOnTheLargerSide() {
        DynamicImageView view = new DynamicImageView(app, null);
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(200);
        drawable.setIntrinsicHeight(100);
        view.setImageDrawable(drawable);

        // A 200x100 drawable has ratio 2. Fitting width 1000 gives 1000x500 and fitting height 400
        // gives 800x400, and the larger 1000x500 wins even though it exceeds the exact height.
        view.measure(spec(1000), spec(400));
        assertEquals(1000, view.getMeasuredWidth());
        assertEquals(500, view.getMeasuredHeight());

        // Here fitting width 300 gives 300x150 and fitting height 600 gives 1200x600, so height
        // drives the size.
        view.measure(spec(300), spec(600));
        assertEquals(1200, view.getMeasuredWidth());
        assertEquals(600, view.getMeasuredHeight());
    }

    private static int spec(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void customTextViewTakesItsFontFromAssets() {
        CustomTextView view = new CustomTextView(app, Robolectric.buildAttributeSet()
                .addAttribute(CustomFontAttrs.customFont, "Arvo-Regular.ttf").build());
        Typeface font = FontCache.getTypeface("Arvo-Regular.ttf", app);
        assertNotNull(font);
        // Same instance, not just an equal font: the view and this call share one cached Typeface.
        assertSame(font, view.getTypeface());
    }
}
