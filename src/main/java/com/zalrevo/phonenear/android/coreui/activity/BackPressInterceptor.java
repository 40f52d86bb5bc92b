/*
 * Returns true to consume a back press in BasePhoneNearActivity, or false to allow it.
 */
package com.zalrevo.phonenear.android.coreui.activity;

public interface BackPressInterceptor {
    boolean interceptBackPress();
}
