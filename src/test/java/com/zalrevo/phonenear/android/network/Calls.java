package com.zalrevo.phonenear.android.network;

import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a logged-in session and blocking calls while the main looper (Volley's delivery) idles. */
public final class Calls {

    public static void session(String username, String password, String token) {
        SessionManager.getInstance().storeCredentials(username, password);
        SessionManager.getInstance().storeToken(token);
        SettingsManager.setLoginCompleted(true);
    }

    /** Runs the call on a worker thread, idling the main looper until it ends. */
    public static <T> T await(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<T>(call);
        new Thread(task).start();
        long end = System.currentTimeMillis() + 20000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return task.get();
    }

    public static RequestFuture<NetworkResponse> future() {
        return RequestFuture.newFuture();
    }

    /** Enqueues the request; answers its NetworkResponse or the VolleyError it ended with. */
    public static Object send(Request<NetworkResponse> request, final RequestFuture<NetworkResponse> future) throws Exception {
        ApiRequestManager.enqueue(request);
        return await(new Callable<Object>() {
            public Object call() throws Exception {
                try {
                    return future.get();
                } catch (ExecutionException e) {
                    return e.getCause();
                }
            }
        });
    }

    /** A GET of path in a session of ana's, answered by the stand-in with status; answers what send answers. */
    public static Object answered(String path, int status, boolean tokenRenewal) throws Exception {
        session("ana@example.com", "secret1", "a-token");
        StandInServer.forceStatus(path, status);
        RequestFuture<NetworkResponse> future = future();
        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.GET, path, future, future);
        request.setTokenRenewalEnabled(tokenRenewal);
        return send(request, future);
    }

    public static Object get(String path) throws Exception {
        RequestFuture<NetworkResponse> future = future();
        RawNetworkRequest request = ApiRequestManager.createJsonRequest(Request.Method.GET, path, future, future);
        return send(request, future);
    }
}
