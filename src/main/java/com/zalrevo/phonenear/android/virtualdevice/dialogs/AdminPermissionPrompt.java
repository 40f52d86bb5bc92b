/*
 * Keeps a prompt for device admin rights in step with the current state. Each refresh dismisses
 * the dialog once admin is active, and otherwise shows it if it is not already on screen. The
 * positive button opens the system screen for adding this app as device admin.
 */
package com.zalrevo.phonenear.android.virtualdevice.dialogs;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrevo.phonenear.android.AdminPermissionsManager;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * Asks for device admin rights, with a button to the system screen that grants them, while the
 * app is not device admin.
 */
public class AdminPermissionPrompt {

    private final Activity activity;
    private MaterialDialog dialog;

    public AdminPermissionPrompt(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        if (AdminPermissionsManager.isAdminActive(activity)) {
            // dialog is null when none was ever built and admin was already active.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (dialog == null || !dialog.isShowing()) {
            dialog = new MaterialDialog.Builder(activity)
                    .title(ResourceIds.service_dialog_admin_permissions_title)
                    .content(ResourceIds.service_dialog_admin_permissions_description)
                    .positiveText(ResourceIds.service_dialog_settings)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                            // The dialog does not track the outcome; the next refresh checks the
                            // admin state again.
                            activity.startActivity(AdminPermissionsManager.createAddAdminIntent(activity));
                        }
                    })
                    .show();
        }
    }
}
