/*
 * Progress dialog on the transparent dialog style, with its content replaced by the
 * progress_dialog layout.
 */
package com.zalrevo.phonenear.android.coreui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.StyleIds;

public class TransparentProgressDialog extends ProgressDialog {

    public TransparentProgressDialog(Context context) {
        super(context, StyleIds.TransparentProgressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.progress_dialog);
        // Sizing the window to match its parent after setContentView makes the dialog cover the
        // whole screen instead of wrapping its layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

}
