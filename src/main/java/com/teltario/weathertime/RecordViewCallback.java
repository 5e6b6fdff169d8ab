package com.teltario.weathertime;

import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Logs the result of recording an App Indexing view; success and failure are only logged.
 */
final class RecordViewCallback implements com.google.android.gms.common.api.u {

    final WeatherTimeSettings settings;

    RecordViewCallback(WeatherTimeSettings settings) {
        this.settings = settings;
    }

    @Override
    public void a(com.google.android.gms.common.api.t result) {
        // The result is cast to Status, so any other result type throws here.
        Status status = (Status) result;
        if (status.nb()) {
            Log.d("WeatherTimeSettings", "App Indexing API: Recorded view successfully.");
        } else {
            Log.e("WeatherTimeSettings", "App Indexing API: There was an error recording view " + status.toString());
        }
    }
}
