package com.zalrevo.phonenear.android.coreui.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard using the window token of the focused view, or of a detached view
     * when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // If no view currently has focus, create a new one, just so we can grab a window token from it.
        if (view == null) {
            view = new View(activity);
        }
        // Flags of 0 hide the keyboard whether or not it was shown implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
