/*
 * Main screen reached from the connectivity screen. Its dismiss button closes it, and the toolbar
 * menu offers logout, a debug screen and an about dialog. An AdminPermissionPrompt is built in
 * onCreate and refreshed on every onResume. That order matters because onResume runs after
 * onCreate and needs the prompt to exist. The about dialog fills a custom layout with version text
 * from AppUtils.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.coreui.activity.BasePhoneNearActivity;
import com.zalrevo.phonenear.android.coreui.util.ToolbarBuilder;
import com.zalrevo.phonenear.android.util.AppUtils;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.MiscIds;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;
import com.zalrevo.phonenear.android.virtualdevice.activities.debug.DebugActivity;
import com.zalrevo.phonenear.android.virtualdevice.dialogs.AdminPermissionPrompt;

public class MainActivity extends BasePhoneNearActivity {

    private AdminPermissionPrompt adminPermissionPrompt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
        Button dismissButton = (Button) findViewById(ViewIds.dismissButton);

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must be created here rather than lazily, because onResume calls refresh on it and
        // would otherwise hit null.
        adminPermissionPrompt = new AdminPermissionPrompt(this);
    }

    @Override
    public void initContent() {
        new ToolbarBuilder(this)
                .setLogo(DrawableIds.logotipo_toolbar)
                .setMenuResource(MiscIds.menu_main)
                .setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Each of the three handled ids returns true to consume the click. Any
                        // other item returns false and is left to default handling.
                        if (menuItem.getItemId() == ViewIds.action_logout) {
                            // Only calls logout; this activity does not finish itself here.
                            SessionManager.getInstance().logout();
                            return true;
                        } else if (menuItem.getItemId() == ViewIds.action_debug) {
                            MainActivity.this.startActivity(new Intent(MainActivity.this, DebugActivity.class));
                            return true;
                        } else if (menuItem.getItemId() == ViewIds.action_about) {
                            showAboutDialog();
                            return true;
                        }
                        return false;
                    }
                })
                .build();
    }

	final void showAboutDialog() {
        // The false argument tells MaterialDialog not to wrap the custom layout in a scroll view.
        final MaterialDialog aboutDialog = new MaterialDialog.Builder(this).customView(LayoutIds.dialog_about,
                false).build();
		String versionLabel = getString(ResourceIds.about_version);
		String techVersionNumber = AppUtils.getVersionName(this);
		String detailedVersionNumber = AppUtils
				.getDetailedVersion(this);
        TextView versionField = ((TextView) aboutDialog.getCustomView().findViewById(ViewIds.versionTextView));
        // Joins the three values as label, name, then detail in parentheses. For example, label L,
        // name N and detail D give "L N (D)".
        versionField.setText(versionLabel + " " + techVersionNumber + " ("
                + detailedVersionNumber + ")");
        ((Button) aboutDialog.getCustomView().findViewById(ViewIds.acceptButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // aboutDialog is declared final so this anonymous listener can capture it and
                // dismiss it.
                aboutDialog.dismiss();
            }
        });
        aboutDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from DebugActivity, so the
        // prompt reflects the current state and not just the state at creation.
        adminPermissionPrompt.refresh();
    }

}
