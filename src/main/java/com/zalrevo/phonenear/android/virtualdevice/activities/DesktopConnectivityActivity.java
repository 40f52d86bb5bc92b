/*
 * Shows whether the desktop connection succeeded, based on a boolean "connectivity" extra on the
 * launching intent, and greets the user by the display name from AccountCache. onCreate binds the
 * views first and then calls refreshConnectivityView, which reads those fields. The dismiss button
 * opens MainActivity and closes this screen. The back key is swallowed, so that button is the only
 * way out of the screen.
 */
package com.zalrevo.phonenear.android.virtualdevice.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevo.phonenear.android.AccountCache;
import com.zalrevo.phonenear.android.coreui.activity.BasePhoneNearActivity;
import com.zalrevo.phonenear.android.coreui.util.ToolbarBuilder;
import com.zalrevo.phonenear.android.coreui.font.SpanHelper;
import com.zalrevo.phonenear.android.virtualdevice.DrawableIds;
import com.zalrevo.phonenear.android.virtualdevice.LayoutIds;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

public class DesktopConnectivityActivity extends BasePhoneNearActivity {

    private TextView titleView;
    private ImageView infographicView;
    private View bottomContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_desktop_connectivity);
        this.titleView = (TextView) findViewById(ViewIds.desktop_connectivity_title);
        this.infographicView = (ImageView) findViewById(ViewIds.infographic_desktop_connection);
        this.bottomContainer = findViewById(ViewIds.bottom_container);

        Button dismissButton = (Button) findViewById(ViewIds.dismissButton);

        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DesktopConnectivityActivity.this, MainActivity.class));
                finish();
            }
        });

        // This call must stay after the findViewById assignments above, because
        // refreshConnectivityView dereferences all three view fields.
        refreshConnectivityView();
    }

    public void refreshConnectivityView() {
        String displayName = AccountCache.getInstance().getDisplayName();
        // A null or empty name hides the title. INVISIBLE keeps the title's layout space, so the
        // infographic does not shift up.
        if (TextUtils.isEmpty(displayName)) {
            this.titleView.setVisibility(View.INVISIBLE);
        } else {
            SpannableString titleString = new SpannableString(getString(ResourceIds.desktop_connectivity_title, displayName));
            SpanHelper.highlight(titleString, displayName);
            titleView.setText(titleString);
        }
        // A launch without the extra reads false, which shows the no-connection infographic with
        // the bottom container visible. A connected result hides that container instead.
        if (getIntent().getBooleanExtra("connectivity", false)) {
            infographicView.setImageResource(DrawableIds.infographic_desktop_connection);
            this.bottomContainer.setVisibility(View.INVISIBLE);
        } else {
            infographicView.setImageResource(DrawableIds.infographic_no_desktop_connection);
            this.bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The override does not call super, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        // Back button is not allowed :-)
    }

    @Override
    public void initContent() {
        new ToolbarBuilder(this)
                .setLogo(DrawableIds.logotipo_toolbar)
                .build();
    }

}
