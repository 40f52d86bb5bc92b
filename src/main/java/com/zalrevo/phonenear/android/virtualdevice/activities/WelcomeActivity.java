/*
 * Launcher screen. With a valid session it forwards to MainActivity and closes itself; otherwise
 * it shows the welcome layout, whose sign-in button opens LoginActivity.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.coreui.activity.BasePhoneNearActivity;
import com.zalrevo.phonenear.android.coreui.util.ToolbarBuilder;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

/**
 * Launcher screen: a valid session goes straight on to MainActivity, otherwise sign-in is offered.
 */
public class WelcomeActivity extends BasePhoneNearActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish skips setContentView and the listener, so no layout is
        // inflated for a screen that is closing.
        if (SessionManager.getInstance().isSessionValid()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(LayoutIds.activity_welcome);

        findViewById(ViewIds.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                // Finishing here means back from LoginActivity does not return to this screen.
                finish();
            }
        });
    }

    @Override
    public void initContent() {
        // The toolbar shows only the logo.
        new ToolbarBuilder(this)
                .setLogo(DrawableIds.logotipo_toolbar)
                .build();
    }

}
