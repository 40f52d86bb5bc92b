/*
 * Holds the single ServiceNotificationBar, created when this class first loads.
 */
package com.zalrevo.phonenear.android.servicebar;

class ServiceNotificationBarHolder {
    static final ServiceNotificationBar instance = new ServiceNotificationBar();
}
