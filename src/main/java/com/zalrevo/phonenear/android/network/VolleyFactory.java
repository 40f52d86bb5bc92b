/*
 * Builds the app's Volley request queue with an HTTP stack chosen by API level, and can install a
 * default HTTPS socket factory for HttpsURLConnection.
 */
package com.zalrevo.phonenear.android.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class VolleyFactory extends Volley {
    /**
     * Below API level 9 the stack is built on AndroidHttpClient with agent "volley/0"; from 9 on
     * HurlStack is used.
     */
    public static RequestQueue createRequestQueue(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return newRequestQueue(context, new HttpClientStack(AndroidHttpClient
                    .newInstance("volley/0")));
        }
        return newRequestQueue(context, new HurlStack());
    }

    @SuppressLint("TrulyRandom")
    public static void trustAllSsl() {
        // Install the platform trust managers as the HTTPS defaults
        SSLContext sc;
        // Any exception from these steps is caught, and the existing default socket factory is
        // left unchanged.
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform default trust store, so the
            // installed context checks server certificates against the system roots.
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // This replaces the process-wide default, so it affects HttpsURLConnection instances
            // opened afterwards, including those created by a HurlStack built without its own
            // socket factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {

        }
    }
}
