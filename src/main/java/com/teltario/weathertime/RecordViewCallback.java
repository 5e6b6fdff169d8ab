/*
 * Receives the result of an App Indexing record-view call for the settings screen and logs it. The
 * Result is cast to Status; success goes to the debug log, and failure goes to the error log with
 * the status text.
 */
package com.teltario.weathertime;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class RecordViewCallback implements ResultCallback<Result> {

    final WeatherTimeSettings settings;

    RecordViewCallback(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onResult(Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            Log.d("WeatherTimeSettings", "App Indexing API: Recorded view successfully.");
        } else {
            Log.e("WeatherTimeSettings", "App Indexing API: There was an error recording view " + status.toString());
        }
    }
}
