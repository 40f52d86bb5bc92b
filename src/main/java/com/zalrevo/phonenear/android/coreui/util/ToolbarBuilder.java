/*
 * Configures the activity's toolbar in a fluent way: the constructor looks the toolbar up once,
 * the setters only record values, and build writes every setting at once. Unset settings are reset
 * to defaults rather than skipped, so build also replaces earlier toolbar state. The defaults are
 * an empty title and subtitle, a transparent logo and a navigation tap that triggers the
 * activity's back press. When the layout has no toolbar, build changes nothing and returns null.
 */
package com.zalrevo.phonenear.android.coreui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;
import com.zalrevo.phonenear.android.virtualdevice.ViewIds;

public class ToolbarBuilder {
    private final Context context;
    final Activity activity;
    private final Toolbar toolbar;

    private int menuRes;
    private Toolbar.OnMenuItemClickListener menuItemClickListener;
    private boolean clearMenu;

    private String title;
    private String subtitle;

    private int logoRes;

    private int navigationIconRes;
    private View.OnClickListener navigationClickListener;

    public ToolbarBuilder(Activity activity) {
        this.context = activity;
        this.activity = activity;
        this.clearMenu = true;
        // The activity's content view must already be set, otherwise the lookup finds no toolbar.
        this.toolbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
    }

    public ToolbarBuilder setLogo(int logoRes) {
        this.logoRes = logoRes;

        return this;
    }

    public ToolbarBuilder setMenuResource(int menuRes) {
        this.menuRes = menuRes;

        return this;
    }

    public ToolbarBuilder setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;

        return this;
    }

    public Toolbar build() {
        if (toolbar != null) {
            if (title != null) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(ResourceIds.empty);
            }

            if (subtitle != null) {
                toolbar.setSubtitle(subtitle);
            } else {
                toolbar.setSubtitle(ResourceIds.empty);
            }

            // Resource ids above 0 count as set, and the field default 0 means none. A transparent
            // drawable replaces any earlier logo.
            if (logoRes > 0) {
                toolbar.setLogo(logoRes);
            } else {
                toolbar.setLogo(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
            }

            if (navigationIconRes > 0) {
                toolbar.setNavigationIcon(navigationIconRes);
            }

            if (navigationClickListener != null) {
                toolbar.setNavigationOnClickListener(navigationClickListener);
            } else {
                // Routing to onBackPressed means a BasePhoneNearActivity's back-press interceptor
                // also sees navigation taps.
                toolbar.setNavigationOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (activity != null) {
                                    activity.onBackPressed();
                                }
                            }
                        }
                );
            }

            // Applied even when null, which removes any listener from an earlier build.
            toolbar.setOnMenuItemClickListener(menuItemClickListener);

            // Clearing before inflating keeps repeated builds from adding the same menu items
            // twice.
            if (clearMenu) {
                toolbar.getMenu().clear();
            }

            if (menuRes > 0) {
                toolbar.inflateMenu(menuRes);
            }
        }

        return toolbar;
    }

}
