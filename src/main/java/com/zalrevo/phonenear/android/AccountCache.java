package com.zalrevo.phonenear.android;

import android.content.Context;

import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.phonenear.android.datamodel.AccountInfo;
import com.zalrevo.phonenear.android.datamodel.Info;
import com.zalrevo.phonenear.android.network.ApiRequestManager;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.phonenear.android.network.requests.GsonNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

/**
 * The account as last fetched from the server, kept by SettingsManager.
 */
public class AccountCache {

    private static final String TAG = AccountCache.class.getSimpleName();

    private static final AccountCache instance = new AccountCache();

    public static AccountCache getInstance() {
        return instance;
    }

    public String getDisplayName() {
        AccountInfo accountInfo = SettingsManager.getAccountInfo();
        return accountInfo != null ? accountInfo.getDisplayName() : null;
    }

    /**
     * The account's entry for the device with this udid, or null when it is not listed.
     */
    public Info getDeviceDetails(String udid) {
        AccountInfo accountInfo = SettingsManager.getAccountInfo();
        if (accountInfo != null && accountInfo.getDevices() != null) {
            for (Info info : accountInfo.getDevices()) {
                if (udid.equals(info.getUdid())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the account and stores it. Blocks until the answer arrives, so call it off the main
     * thread.
     */
    public void requestAccountRefresh() {
        Context context = PhoneNearApplication.getContext();
        RequestFuture<AccountInfo> future = RequestFuture.newFuture();
        GsonNetworkRequest<AccountInfo> request = ApiRequestManager.createGsonRequest(
                context.getString(ResourceIds.PATH_ACCOUNT), AccountInfo.class, future, future);
        ApiRequestManager.enqueue(request);
        try {
            SettingsManager.setAccountInfo(future.get());
        } catch (Exception e) {
            ErrorUtils.logError(TAG, ErrorUtils.classify(e.getCause()));
        }
    }
}
