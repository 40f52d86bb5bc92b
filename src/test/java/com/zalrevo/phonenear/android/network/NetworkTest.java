/*
 * Exercises the request layer against StandInServer, which is started on its fixed port before
 * each test and stopped after it. The tests cover raw JSON requests with body params, headers and
 * a custom body, and PhoneNearRetryPolicy's retry limit. They also cover the rejected-token path:
 * a login renews the token and the original call is replayed, or, when that login fails, the token
 * is cleared and sign-in is launched with AUTH_ERROR. Every blocking call goes through Calls,
 * which idles the main looper so Volley's responses can be delivered.
 */
package com.zalrevo.phonenear.android.network;

import android.content.Intent;

import com.android.volley.NetworkDispatcher;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.RenewTokenError;
import com.zalrevo.phonenear.android.network.requests.RawNetworkRequest;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Reads a string resource by id and uses its value as the request path, so the tests use the
     * same paths the app does.
     */
    private String path(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Before
    public void startServer() {
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void rawRequestSendsBodyParamsHeadersAndCustomBody() throws Exception {
        // Starts with no stored credentials or token, so the only token in play is the one this
        // login's response returns.
        Calls.session(null, null, null);
        RequestFuture<NetworkResponse> future = Calls.future();
        RawNetworkRequest login = ApiRequestManager.createJsonRequest(Request.Method.POST, path(ResourceIds.PATH_LOGIN), future, future);
        login.addBodyParam("username", "ana@example.com");
        login.addBodyParam("password", "secret1");
        // The token is taken from the login response's X-phonenear-token header and added by hand
        // as a header on the next request.
        String token = ((NetworkResponse) Calls.send(login, future)).headers.get("X-phonenear-token");

        future = Calls.future();
        RawNetworkRequest account = ApiRequestManager.createJsonRequest(Request.Method.GET, path(ResourceIds.PATH_ACCOUNT), future, future);
        account.addHeader("X-phonenear-token", token);
        NetworkResponse response = (NetworkResponse) Calls.send(account, future);
        assertTrue(new String(response.data, StandardCharsets.UTF_8).contains("Ana Lima"));

        future = Calls.future();
        // The locate post is sent in a logged-in session, and its raw JSON body must reach
        // StandInServer unchanged as the only recorded location.
        Calls.session("ana@example.com", "secret1", token);
        Calls.send(ApiRequestManager.createJsonPostRequest(path(ResourceIds.PATH_PHONE_SECURITY_LOCATE), "{\"lat\":1.5}", future, future), future);
        assertEquals("[{\"lat\":1.5}]", StandInServer.locations().toString());
    }

    @Test
    public void retryPolicyAllowsTwoRetries() throws Exception {
        PhoneNearRetryPolicy policy = new PhoneNearRetryPolicy();
        // Two retries are accepted; the third throws the same TimeoutError back, and by then the
        // counter already reads 3.
        policy.retry(new TimeoutError());
        policy.retry(new TimeoutError());
        try {
            policy.retry(new TimeoutError());
            fail("third retry allowed");
        } catch (TimeoutError expected) {
            assertEquals(3, policy.getCurrentRetryCount());
        }
    }

    @Test
    public void unauthorizedCallRenewsTokenAndSucceedsOnRetry() throws Exception {
        Calls.session("ana@example.com", "secret1", "expired-token");
        // The first GET is rejected for its token, the stored credentials log in again, and the
        // GET is replayed; the caller sees only the final 200 and the new token is stored.
        NetworkResponse response = (NetworkResponse) Calls.get(path(ResourceIds.PATH_ACCOUNT));
        assertEquals(200, response.statusCode);
        assertNotEquals("expired-token", SessionManager.getInstance().getToken());
        // the web-log sink's /log requests aside
        List<String> requests = StandInServer.requests();
        requests.removeIf(request -> request.startsWith("POST /log"));
        // Exactly one login sits between the two GETs, so renewal happens once and the replayed
        // GET is not renewed again.
        assertEquals("[GET /api/account, POST /api/login, GET /api/account]", requests.toString());

        // each renewal's request queue ends its threads
        long threads = volleyThreads();
        Calls.session("ana@example.com", "secret1", "expired-token");
        assertEquals(200, ((NetworkResponse) Calls.get(path(ResourceIds.PATH_ACCOUNT))).statusCode);
        // Equal counts before and after show that the second renewal left no extra dispatcher
        // threads running.
        assertEquals(threads, volleyThreads());
    }

    // Volley's network threads still alive once stopped ones have ended
    private static long volleyThreads() throws InterruptedException {
        long alive = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                // Each dispatcher gets up to 100 ms to finish, so threads of a queue that was just
                // stopped are not counted as alive; the wait adds up to 100 ms per dispatcher.
                thread.join(100);
                alive += thread.isAlive() ? 1 : 0;
            }
        }
        return alive;
    }

    @Test
    public void failedRenewalLogsOutWithAuthError() throws Exception {
        // The stored password no longer matches, so the renewal login fails as well.
        Calls.session("ana@example.com", "changed-password", "expired-token");
        VolleyError error = (VolleyError) Calls.get(path(ResourceIds.PATH_ACCOUNT));
        // The caller gets RenewTokenError instead of the original rejection.
        assertTrue(error instanceof RenewTokenError);
        assertNull(SessionManager.getInstance().getToken());
        // The logout starts the sign-in activity and passes the error type as a serializable extra
        // named EXTRA_ERROR_TYPE.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorType.AUTH_ERROR, signIn.getSerializableExtra("EXTRA_ERROR_TYPE"));
    }
}
