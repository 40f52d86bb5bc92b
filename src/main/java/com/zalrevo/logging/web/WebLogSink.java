/*
 * Buffers log messages in a local database and uploads them over HTTP with Volley, in chunks of
 * fixed size. Each severity call hands a task to a LogDispatcher thread. The task saves the
 * record, then, if canSendLogs allows, sendLogs uploads chunks until fewer than chunkSize remain
 * or a request fails. Before the first upload, the device registers with the server to get a
 * device id. start must run before logging, because enqueue drops messages while the sink is
 * stopped; close ends the dispatcher thread.
 */
package com.zalrevo.logging.web;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrevo.logging.LogSink;
import com.zalrevo.phonenear.android.network.error.ErrorType;
import com.zalrevo.phonenear.android.network.error.ErrorUtils;
import com.zalrevo.volley.Connectivity;
import com.zalrevo.volley.requests.ImmJsonObjectRequest;
import com.zalrevo.volley.requests.ImmRawRequest;
import com.zalrevo.volley.retrypolicy.NoRetryPolicy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

public class WebLogSink implements LogSink {

    private final static String TAG = WebLogSink.class.getSimpleName();

    Context context;

    DeviceInfo device;
    /**
     * Time of the last request queued by sendRequest, used to space uploads. It starts at 0, so
     * the first interval check passes.
     */
    private long lastSendTime;
    private boolean started;
    private boolean registered;
    /**
     * Records per upload; nothing is sent until at least this many are stored.
     */
    private int chunkSize;
    private long sendIntervalMillis;
    /**
     * Set while sendLogs runs, so that canSendLogs and sendLogs skip overlapping uploads.
     */
    private boolean sending;
    private volatile LogDispatcher dispatcher;
    private final String endpointUrl;
    private final String registerUrl;
    private final String postUrl;
    private RequestQueue requestQueue;
    private UploadPolicy networkPolicy;
    private boolean debugEnabled = false;

    public WebLogSink(Context context, String appName, String appVersion, UploadPolicy policy) {
        this(context, appName, appVersion, policy, "https://203.0.113.10/~server/LOG2/mlogger.php");
    }

    public WebLogSink(Context context, String appName, String appVersion, UploadPolicy policy, String url) {

        this.context = context;
        this.device = new DeviceInfo(context, appName, appVersion);
        this.networkPolicy = policy;
        this.requestQueue = Volley.newRequestQueue(context);
        this.chunkSize = 10;
        this.sendIntervalMillis = 30000;

        endpointUrl = url;
        // Both action URLs are fixed here. postUrl ends with device= so that sendLogs can append
        // the registered device id.
        registerUrl = endpointUrl + "?action=register";
        postUrl = endpointUrl + "?action=post&udid=" + device.getAndroidId() + "&device=";
    }

    @Override
    public void start() {

        debugLog("start");

        // The guard stops repeated start calls from creating a second dispatcher thread.
        if (!started) {
            started = true;

            dispatcher = new LogDispatcher();
            dispatcher.start();
        }
    }

    @Override
    public void close() {

        debugLog("close");

        // Clearing started first makes new log calls return early.
        started = false;
        if (dispatcher != null) {
            // Tasks still queued are not run once the loop sees the stop flag.
            dispatcher.quit();
            dispatcher = null;
        }
    }

    @Override
    public void verbose(String tag, String message, long timestamp) {
        enqueue("V", tag, message, timestamp, null);
    }

    @Override
    public void info(String tag, String message, long timestamp) {
        enqueue("I", tag, message, timestamp, null);
    }

    @Override
    public void warn(String tag, String message, long timestamp) {
        enqueue("W", tag, message, timestamp, null);
    }

    @Override
    public void error(String tag, String message, Exception throwable, long timestamp) {

        String stackTrace = null;

        // Renders the full stack trace as text, because the record stores it in a string column.
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
        }

        enqueue("E", tag, message, timestamp, stackTrace);
    }

    @Override
    public void debug(String tag, String message, long timestamp) {
        enqueue("D", tag, message, timestamp, null);
    }

    private void enqueue(final String level, final String tag, final String message, final long timestamp, final String stackTrace) {

        // Messages logged before start or after close are dropped.
        if (!started) {
            return;
        }

        LogTask task = new LogTask() {
            @Override
            public void execute() {

                // Sequence and device id are read when the task runs on the dispatcher thread, not
                // when the message was logged.
                LogRecord record = new LogRecord(device.nextSequence(), device.getDeviceId(), timestamp, level, tag, message, stackTrace);

                // save current log record to database
                LogPersistence.save(context, record);

                // send current logs (if allowed) to server
                if(canSendLogs()) {
                    // Runs on the dispatcher thread, so the blocking network waits inside never
                    // hold up the logging caller.
                    sendLogs();
                }
            }
        };

        // Reads the field once into a local, so a close that nulls it between the check and the
        // call cannot cause a null dereference.
        LogDispatcher current = dispatcher;
        if (current != null) {
            // The offer result is ignored, so a full queue drops this message.
            current.enqueue(task);
        }
    }

    /**
     * Blocks the calling thread until the server replies. In this class it is called from
     * canSendLogs, which runs on the dispatcher thread.
     */
    public synchronized boolean registerDevice() {

        if (!registered) {

            debugLog("registering device");

            String json = new Gson().toJson(device);
            RequestFuture<JsonObject> future = RequestFuture.newFuture();

            ImmJsonObjectRequest request = new ImmJsonObjectRequest(Request.Method.POST, registerUrl, json, future, future);

            sendRequest(request);

            try {

                JsonObject response = future.get();

                debugLog("registering device response: " + response.toString());

                // If deviceId is missing, the exception path leaves registered false, and the next
                // upload check tries to register again.
                int deviceId = response.get("deviceId").getAsInt();
                device.setDeviceId(deviceId);
                registered = true;

            } catch (Exception e) {

                // The future wraps the Volley error in its exception, so the cause is what gets
                // classified.
                ErrorType reason = ErrorUtils.classify(e.getCause());
                Log.e(TAG, "[WebLogger] registration failed: " + reason);
            }
        }

        return registered;
    }

    public boolean canSendNow() {
        // With the 30000 ms interval, a request at 10000 ms allows the next send at 40000 ms or
        // later.
        return System.currentTimeMillis() - this.lastSendTime >= sendIntervalMillis;
    }

    public boolean canSendLogs() {

        if (sending) {
            debugLog("cannot send logs: already sending");
            return false;
        }

        // Each policy checks only its own kind of connection; WIFI_ONLY refuses cellular even when
        // it is available.
        if (this.networkPolicy == UploadPolicy.WIFI_ONLY && !Connectivity.isConnectedWifi(context)) {
            debugLog("cannot send logs: wifi only");
            return false;
        }

        if (this.networkPolicy == UploadPolicy.WIFI_AND_CELLULAR && !Connectivity.isConnected(context)) {
            debugLog("cannot send logs: no network available");
            return false;
        }

        if (!canSendNow()) {
            debugLog("cannot send logs: wait " + this.sendIntervalMillis + " millis before sending another request");
            return false;
        }

        // Registration is tried only after the network and interval checks pass, so it is not
        // attempted while offline.
        if (!registerDevice()) {
            debugLog("cannot send logs: register device with server failed");
            return false;
        }

        long queueSize = LogPersistence.countRecords(context);

        // With chunkSize 10 and 9 stored records nothing is sent; the tenth saved record lets the
        // next check pass.
        if (queueSize < this.chunkSize) {
            debugLog("cannot send logs: queueSize < chunkSize (" + queueSize + " < " + chunkSize + ")");
            return false;
        }

        return true;
    }

    /**
     * synchronized together with the sending flag keeps two upload loops from running over the
     * same rows.
     */
    public synchronized void sendLogs() {

        if(sending) {
            return;
        }

        sending = true;

        List<LogRecord> chunk = LogPersistence.loadRecords(context, this.chunkSize);

        // Loops only while a full chunk comes back. A partial chunk, for example 7 of 10, stays
        // stored until more records arrive.
        while (chunk != null && chunk.size() > 0 && chunk.size() == this.chunkSize) {

            debugLog("sending logs to server");

            // records stored before the registration carry no device id yet
            for (LogRecord record : chunk) {
                record.deviceId = device.getDeviceId();
            }
            String json = new Gson().toJson(chunk);
            RequestFuture<NetworkResponse> future = RequestFuture.newFuture();

            ImmRawRequest request = new ImmRawRequest(Request.Method.POST, postUrl + device.getDeviceId(), future, future);
            // With no retries, a failed upload leaves the chunk in the database for a later
            // attempt rather than resending it here.
            request.setRetryPolicy(new NoRetryPolicy());
            request.setJsonBody(json);

            sendRequest(request);

            try {
                NetworkResponse res = future.get();
                // Rows are deleted only after the server responds, so a failure keeps them for the
                // next try.
                LogPersistence.deleteRecords(context, chunk);
                debugLog("send success: [" + chunk.size() + "] - statusCode: " + res.statusCode);
                chunk = LogPersistence.loadRecords(context, this.chunkSize);
            } catch (Exception e) {
                ErrorType reason = ErrorUtils.classify(e.getCause());
                Log.e(TAG, "[WebLogger] send failed: " + reason);
                // Ending the loop on failure avoids an immediate retry; the interval check delays
                // the next attempt.
                chunk = null;
            }
        }

        sending = false;
    }

    private void sendRequest(Request request) {
        requestQueue.add(request);
        // Every request, registration included, restarts the interval timer.
        lastSendTime = System.currentTimeMillis();
    }

    private void debugLog(String message) {
        // Debug output is off unless debugEnabled is set.
        if(debugEnabled) {
            Log.d(TAG, "[WebLogger] " + message);
        }
    }
}
