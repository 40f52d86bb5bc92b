/*
 * Base for the app's activities that ties shared UI helpers to the lifecycle. On creation it shows
 * an error dialog if the launching intent carries an ErrorType. On every start it calls the
 * subclass's initContent, and on every stop it cancels network requests registered for this
 * activity and hides the progress dialog. Back presses and activity results go to an optional
 * interceptor and listener before the default behaviour. Subclasses also get helpers for error
 * dialogs, one reusable progress dialog and launching activities whose class is named by a
 * resource.
 */
package com.zalrevo.phonenear.android.coreui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrevo.logging.Logger;
import com.zalrevo.phonenear.android.coreui.dialog.TransparentProgressDialog;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.util.AppUtils;

public abstract class BasePhoneNearActivity extends AppCompatActivity {
    private static final String TAG = BasePhoneNearActivity.class.getSimpleName();

    private TransparentProgressDialog progressDialog;
    private ActivityResultListener resultListener;
    private BackPressInterceptor backPressInterceptor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleErrorIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initContent runs on each onStart, including restarts after onStop, so subclass setup in
        // it must tolerate repeated calls.
        initContent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests tied to this activity are dropped once it leaves the screen, and the progress
        // dialog is hidden so it is not left showing for a cancelled request.
        ApiRequestManager.cancelPendingRequests(this);
        showProgress(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An interceptor that returns true consumes the press; false, or no interceptor at all,
        // lets the default back handling run.
        if (backPressInterceptor != null) {
            final boolean intercept = backPressInterceptor.interceptBackPress();
            if (!intercept) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a listener is set it receives every result, and the superclass handler is then not
        // called.
        if (resultListener != null) {
            resultListener.handleActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public abstract void initContent();

    /**
     * Runs from onCreate, so any activity started with an EXTRA_ERROR_TYPE extra shows that error
     * as soon as it is created.
     */
    public void handleErrorIntent() {
        Intent fromIntent = getIntent();
        // A dialog appears only when the extra is present and deserializes to a non-null
        // ErrorType. Otherwise nothing is shown.
        if (fromIntent != null && fromIntent.hasExtra("EXTRA_ERROR_TYPE")) {
            final ErrorType error = (ErrorType) fromIntent.getSerializableExtra("EXTRA_ERROR_TYPE");
            if (error != null) {
                Logger.info(TAG, "[BasePhoneNearActivity] intent error: " + error);
                showErrorDialog(error);
            }
        }
    }

    public MaterialDialog showErrorDialog(ErrorType errorType) {
        return showErrorDialog(errorType, null);
    }

    /**
     * The message text comes from ErrorUtils. The dialog is already showing when it is returned,
     * so callers can keep it to dismiss it later.
     */
    public MaterialDialog showErrorDialog(ErrorType errorType, DialogInterface.OnDismissListener onDismissListener) {
        final String errorMessage = ErrorUtils.getErrorMessage(this, errorType);

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .dismissListener(onDismissListener)
                .content(errorMessage)
                .positiveText(android.R.string.ok)
                .build();

        dialog.show();

        return dialog;
    }

    public void showProgress(boolean show) {
        showProgress(show, null);
    }

    /**
     * Reuses one lazily created dialog, so even a hide call creates it first. Cancelability is
     * reset on every call: with no listener the dialog cannot be cancelled by a back press; with a
     * listener it can, and the listener is called.
     */
    public void showProgress(boolean show, DialogInterface.OnCancelListener onCancelListener) {
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (onCancelListener == null) {
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(null);
        } else {
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(onCancelListener);
        }

        // The isShowing checks make repeated calls harmless, for example onStop hiding a dialog
        // that was never shown.
        if (show) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    protected void launchActivity(int activityName) {
        launchActivity(activityName, null);
    }

    protected void launchActivity(int activityName, Bundle bundle) {
        // The int is a resource id that AppUtils turns into a class. When that gives null, this
        // method launches nothing and returns quietly.
        Class<?> activityClass = AppUtils.loadClassFromResource(this, activityName);
        if (activityClass != null) {
            final Intent intent = new Intent(this, activityClass);

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            startActivity(intent);
        }
    }

}
