/*
 * Checks how server statuses become typed errors and side effects, and how ErrorUtils.classify
 * maps each Volley error class to an ErrorType. Each answered call stores a fixed session, makes
 * StandInServer answer the account path with one status, and returns the error the future ended
 * with. Statuses is registered on the default EventBus for the length of each test and collects
 * the StatusResult events posted, so network-status notices can be counted. A logout is confirmed
 * by the cleared token, by the next started activity's EXTRA_ERROR_TYPE extra, and by the message
 * ErrorUtils gives for that type.
 */
package com.zalrevo.phonenear.android.network.error;

import android.app.Application;
import android.content.Intent;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.zalrevo.phonenear.android.SessionManager;
import com.zalrevo.phonenear.android.intentservices.UpdateCheckerIntentService;
import com.zalrevo.phonenear.android.network.Calls;
import com.zalrevo.phonenear.android.status.ResultCode;
import com.zalrevo.phonenear.android.status.ServiceStatus;
import com.zalrevo.phonenear.android.status.StatusResult;
import com.zalrevo.phonenear.android.virtualdevice.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import de.greenrobot.event.EventBus;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {

    /**
     * A subscriber that EventBus finds through its onEvent method; each StatusResult posted while
     * it is registered is appended in order.
     */
    public static class Statuses {
        public final List<StatusResult> posted = new ArrayList<StatusResult>();

        public void onEvent(StatusResult status) {
            posted.add(status);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Statuses statuses = new Statuses();
    private String account;

    @Before
    public void setUp() {
        StandInServer.start(StandInServer.PORT);
        EventBus.getDefault().register(statuses);
        account = app.getString(ResourceIds.PATH_ACCOUNT);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(statuses);
        StandInServer.stop();
    }

    /** A call to the server answered with the status; returns the error the caller got. */
    private VolleyError answered(int status, boolean tokenRenewal) throws Exception {
        // Calls.answered stores a new session every time, so each call starts logged in with token
        // a-token even after an earlier logout.
        return (VolleyError) Calls.answered(account, status, tokenRenewal);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each logout check must follow its
     * own call directly.
     */
    private void assertLogout(ErrorType type, int message) {
        assertNull(SessionManager.getInstance().getToken());
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals(type, signIn.getSerializableExtra("EXTRA_ERROR_TYPE"));
        assertEquals(app.getString(message), ErrorUtils.getErrorMessage(app, type));
    }

    @Test
    public void eachServerStatusIsHandled() throws Exception {
        // 426 with renewal enabled gives UpdateAvailableError and starts
        // UpdateCheckerIntentService instead of logging out.
        assertTrue(answered(426, true) instanceof UpdateAvailableError);
        assertEquals(UpdateCheckerIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Renewal is off here, so the 401 comes back as AuthFailureError instead of causing a
        // login and retry.
        assertTrue(answered(401, false) instanceof AuthFailureError);
        assertLogout(ErrorType.AUTH_ERROR, ResourceIds.error_authentication);

        // 402, 602 and 604 each log out with their own ErrorType and message string.
        assertTrue(answered(402, true) instanceof PaymentRequiredError);
        assertLogout(ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED, ResourceIds.error_billing_expired_account);

        assertTrue(answered(602, true) instanceof FeatureNotAllowedError);
        assertLogout(ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED, ResourceIds.error_billing_priceplan_limit);

        assertTrue(answered(604, true) instanceof ForceLogoutError);
        assertLogout(ErrorType.FORCE_LOGOUT, ResourceIds.error_force_logout);

        // 403 does not log out: the token set by answered stays, and no activity is started.
        assertTrue(answered(403, false) instanceof ForbiddenError);
        assertEquals("a-token", SessionManager.getInstance().getToken());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The list is still empty here, so none of the earlier statuses posted a network-status
        // event.
        assertTrue(statuses.posted.isEmpty());
        // A 500 posts one StatusResult of NETWORK with NOK.
        assertTrue(answered(500, true) instanceof ServerError);
        assertEquals(ServiceStatus.NETWORK, statuses.posted.get(0).status);
        assertEquals(ResultCode.NOK, statuses.posted.get(0).result);

        RequestOptions options = new RequestOptions();
        options.notifyNetworkStatus = false;
        // With notifyNetworkStatus off, handle posts nothing, so the count stays at the single
        // event from the 500.
        ErrorHandler.handle(new ServerError(), options);
        assertEquals(1, statuses.posted.size());
    }

    @Test
    public void classifyMapsEachError() {
        // Matched by index with types. NoConnectionError and NetworkError both map to
        // NO_CONNECTION, and a plain VolleyError falls through to UNKNOWN_ERROR.
        VolleyError[] errors = {new TimeoutError(), new AuthFailureError(), new ServerError(), new NoConnectionError(),
                new NetworkError(), new ParseError(), new UpdateAvailableError(null), new ForceLogoutError(null),
                new FeatureNotAllowedError(null), new PaymentRequiredError(null), new RenewTokenError(null),
                new ForbiddenError(null), new VolleyError()};
        ErrorType[] types = {ErrorType.TIMEOUT, ErrorType.AUTH_ERROR, ErrorType.SERVER_ERROR, ErrorType.NO_CONNECTION,
                ErrorType.NO_CONNECTION, ErrorType.PARSING_ERROR, ErrorType.UPDATE_AVAILABLE, ErrorType.FORCE_LOGOUT,
                ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED, ErrorType.SUBSCRIPTION_PAYMENT_REQUIRED,
                ErrorType.RENEW_TOKEN_ERROR, ErrorType.FORBIDDEN, ErrorType.UNKNOWN_ERROR};
        for (int i = 0; i < errors.length; i++) {
            assertEquals(types[i], ErrorUtils.classify(errors[i]));
            // dispatchers classify the cause of the future's ExecutionException
            assertEquals(types[i], ErrorUtils.classify(new ExecutionException(errors[i]).getCause()));
        }
    }
}
