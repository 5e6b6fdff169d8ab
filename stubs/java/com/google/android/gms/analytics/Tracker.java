// Stand-in for Google Analytics' Tracker (see GoogleAnalytics): a hit is logged, not sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private double sampleRate = 100.0;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void setSampleRate(double rate) {
        sampleRate = rate;
    }

    public void send(Map<String, String> hit) {
        if (!analytics.getAppOptOut()) {
            Log.v("GoogleAnalytics", trackingId + " (sample " + sampleRate + "%) " + hit);
        }
    }
}
