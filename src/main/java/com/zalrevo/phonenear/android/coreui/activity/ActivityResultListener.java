/*
 * Receives activity results that BasePhoneNearActivity forwards instead of handling them itself.
 */
package com.zalrevo.phonenear.android.coreui.activity;

import android.content.Intent;

public interface ActivityResultListener {
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
