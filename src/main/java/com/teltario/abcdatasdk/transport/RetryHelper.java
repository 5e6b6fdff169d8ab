package com.teltario.abcdatasdk.transport;

import android.content.Context;
import android.net.ConnectivityManager;

import com.teltario.abcdatasdk.store.DebugLog;

import java.net.HttpURLConnection;

public class RetryHelper {

    private static final String TAG = RetryHelper.class.toString();

    private Context context;

    private int retryCount;
    private long retryInterval;

    public RetryHelper(Context context)
    {
        this(context, 1, 3000);
    }

    private RetryHelper(Context context, int count, long interval)
    {
        // The count and interval arguments are ignored, so every instance starts with 1 retry and
        // 3000 ms.
        this.context = context;
        this.retryCount = 1;
        this.retryInterval = 3000;
    }

    /**
     * Returns "" for any code not listed here.
     */
    public static String getHttpErrorMessage(int code)
    {
        String message = "";
        switch (code){
            case HttpURLConnection.HTTP_NOT_MODIFIED:
                message = "The condition specified in the conditional header(s) was not met for a read operation.";
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                message = "Bad request, The request is invalid.";
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                message = "Unauthorized. The request is not authorized.";
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                message = "The specified resource dose not exist.";
                break;
            case HttpURLConnection.HTTP_BAD_METHOD:
                message = "The resource doesn't support the specified HTTP verb.";
                break;
            case HttpURLConnection.HTTP_CONFLICT:
                message = "Conflict. The resource could not be updated due to a conflict.";
                break;
            case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                message = "The size of the request body exceeds the maximum size permitted.";
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                message = "The server encountered an internal error. Please retry the request.";
                break;
            case HttpURLConnection.HTTP_UNAVAILABLE:
                message = "The server is currently unable to receive requests. Please retry your request.";
                break;
            case 416:
                message = "The range specified is invalid for the current size of the resource.";
                break;
        }

        return message;
    }

    public final boolean hasRetriesLeft() {
        return retryCount > 0;
    }

    /**
     * Uses up one retry before sleeping. The log reports retryCount after the decrement, which is
     * 0 when it prints.
     */
    public final void waitBeforeRetry() {
        --retryCount;

        if (!hasRetriesLeft() && DebugLog.isDebugLoggable()) {
            DebugLog.logDebug(TAG, "Retry failed, total " + retryCount
                    + " attempts made at interval " + retryInterval + "ms");
        }

        try {
            // An interrupt ends the sleep early and is swallowed, so the thread's interrupt flag
            // is not restored.
            Thread.sleep(retryInterval);
        } catch (InterruptedException e) {
            // nop
        }
    }

    /**
     * Returns true only when there is an active network. A null context, no network, or a
     * SecurityException all give false.
     */
    public final boolean isNetworkAvailable() {
        boolean retVal = true;
        if (context == null) {
            DebugLog.logDebug(TAG, "Context is null");
            retVal = false;
        } else {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connMgr.getActiveNetworkInfo() != null) {
                    return true;
                }
            } catch (SecurityException e) {
                DebugLog.error(e);
            }
            DebugLog.logDebug(TAG, "Network is disable");
            retVal = false;
        }
        return retVal;
    }

    public final void setRetryInterval(long interval) {
        this.retryInterval = interval;
    }
}
