/*
 * Static helpers around Google Analytics; every method skips tracking when
 * WeatherStaticMethod.isVzwProduct() is true, and in that case init opts the app out. init sets
 * the opt-out from AnalyticsSettings. sendEvent selects a tracker id, sample rate and custom
 * dimension index by tracker name. Unless launcherFound is set, it first refreshes the tag manager
 * container and overwrites the static defaults with any non-empty or non-zero container values.
 * These overrides stay in the static fields for later calls, and each event is sent through a
 * newly created tracker.
 */
package com.teltario.weathertime.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.browser.TagManagerHolder;
import com.teltario.weathertime.util.AnalyticsSettings;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

public final class AnalyticsTracker {
    /**
     * Defaults for each tracker kind; sendEvent can replace them from the container, and because
     * they are static the new values last for the rest of the process.
     */
    private static String appIndexingTrackerId = "UA-XXXXXXXX-6";
    private static double appIndexingSampleRate = 10.0;
    private static int appIndexingDimension = 1;
    private static double cdnSampleRate = 1.0;
    private static int cdnDimension = 1;
    private static String cdnTrackerId = "UA-XXXXXXXX-8";
    /**
     * Set to a newly created tracker on each sendEvent call.
     */
    private static Tracker tracker = null;
    private static String trackerId = "UA-XXXXXXXX-4";
    private static String webLinkTrackerId = "UA-XXXXXXXX-3";
    private static double tripAdvisorSampleRate = 100.0;
    private static int tripAdvisorDimension = 1;
    private static String tripAdvisorTrackerId = "UA-XXXXXXXX-7";
    private static double userSampleRate = 10.0;
    private static int userDimension = 1;
    private static double webLinkSampleRate = 10.0;
    private static int webLinkDimension = 1;
    /**
     * Filled by sendEvent for the current event; a tracker name that matches no branch reuses
     * whatever the previous call left here.
     */
    private static double mSampleRate = 10.0;
    private static int customDimensionIndex = 1;

    /**
     * Forwards the activity start to Google Analytics unless this is a VZW product.
     */
    public static void reportActivityStart2(Context context, Activity activity) {
        if (!WeatherStaticMethod.isVzwProduct()) {
            GoogleAnalytics.getInstance(context).reportActivityStart(activity);
        }
    }

    /**
     * trackerName must be non-null unless launcherFound is true, because it is dereferenced when
     * the name is matched.
     */
    public static void sendEvent(Context context, String category, String action, String label, Long value, String trackerName) {
        if (!WeatherStaticMethod.isVzwProduct()) {
            String selectedTrackerId = trackerId;
            // With launcherFound set, the container is skipped and every event goes to the debug
            // id, using the user rate and dimension.
            if (WeatherTimeConstants.launcherFound) {
                trackerName = "Weathertime_Debug";
            } else {
                // The holder is refreshed and then fetched again; if there is no holder or no
                // container, the current static values stay.
                if (TagManagerHolder.getInstance(context).getContainerHolder() != null) {
                    TagManagerHolder.getInstance(context).getContainerHolder().refresh();
                }
                ContainerHolder containerHolder = TagManagerHolder.getInstance(context).getContainerHolder();
                Container container = containerHolder != null ? containerHolder.getContainer() : null;
                // Values from the tag manager container replace the defaults
                if (container != null) {
                    String tracker = container.getString("trackerIDUser");
                    if (!TextUtils.isEmpty(tracker)) {
                        trackerId = tracker;
                    }
                    double rate = container.getDouble("sampleRateUser");
                    // A zero rate is treated as unset and keeps the current value.
                    if (Math.abs(rate) > 0.0) {
                        userSampleRate = rate;
                    }
                    // The long is narrowed to int, so a container value beyond the int range wraps
                    // before the zero check.
                    int dimen = (int) container.getLong("dimenValueUser");
                    if (Math.abs(dimen) > 0) {
                        userDimension = dimen;
                    }
                    tracker = container.getString("trackerIDWebLink");
                    if (!TextUtils.isEmpty(tracker)) {
                        webLinkTrackerId = tracker;
                    }
                    rate = container.getDouble("sampleRateWebLink");
                    if (Math.abs(rate) > 0.0) {
                        webLinkSampleRate = rate;
                    }
                    dimen = (int) container.getLong("dimenValueWebLink");
                    if (Math.abs(dimen) > 0) {
                        webLinkDimension = dimen;
                    }
                    tracker = container.getString("trackerIDAppIndexing");
                    if (!TextUtils.isEmpty(tracker)) {
                        appIndexingTrackerId = tracker;
                    }
                    rate = container.getDouble("sampleRateAppIndexing");
                    if (Math.abs(rate) > 0.0) {
                        appIndexingSampleRate = rate;
                    }
                    dimen = (int) container.getLong("dimenValueAppIndexing");
                    if (Math.abs(dimen) > 0) {
                        appIndexingDimension = dimen;
                    }
                    tracker = container.getString("trackerIDTripAdvisor");
                    if (!TextUtils.isEmpty(tracker)) {
                        tripAdvisorTrackerId = tracker;
                    }
                    rate = container.getDouble("sampleRateTripAdvisor");
                    if (Math.abs(rate) > 0.0) {
                        tripAdvisorSampleRate = rate;
                    }
                    dimen = (int) container.getLong("dimenValueTripAdvisor");
                    if (Math.abs(dimen) > 0) {
                        tripAdvisorDimension = dimen;
                    }
                    tracker = container.getString("trackerIDCDN");
                    if (!TextUtils.isEmpty(tracker)) {
                        cdnTrackerId = tracker;
                    }
                    rate = container.getDouble("sampleRateCDN");
                    if (Math.abs(rate) > 0.0) {
                        cdnSampleRate = rate;
                    }
                    dimen = (int) container.getLong("dimenValueCDN");
                    if (Math.abs(dimen) > 0) {
                        cdnDimension = dimen;
                    }
                }
            }
            // Names are matched ignoring case; for example, weathertime_cdn with the defaults
            // selects cdnTrackerId, rate 1.0 and dimension 1. An unmatched name keeps the user
            // trackerId for the id.
            if (trackerName.equalsIgnoreCase("Weathertime_Debug")) {
                // The debug id is fixed, but it borrows the user sample rate and dimension.
                selectedTrackerId = "UA-XXXXXXXX-1";
                mSampleRate = userSampleRate;
                customDimensionIndex = userDimension;
            } else if (trackerName.equalsIgnoreCase("Weathertime_User")) {
                selectedTrackerId = trackerId;
                mSampleRate = userSampleRate;
                customDimensionIndex = userDimension;
            } else if (trackerName.equalsIgnoreCase("Weathertime_WebLink")) {
                selectedTrackerId = webLinkTrackerId;
                mSampleRate = webLinkSampleRate;
                customDimensionIndex = webLinkDimension;
            } else if (trackerName.equalsIgnoreCase("Weathertime_AppIndexing")) {
                selectedTrackerId = appIndexingTrackerId;
                mSampleRate = appIndexingSampleRate;
                customDimensionIndex = appIndexingDimension;
            } else if (trackerName.equalsIgnoreCase("Weathertime_TripAdvisor")) {
                selectedTrackerId = tripAdvisorTrackerId;
                mSampleRate = tripAdvisorSampleRate;
                customDimensionIndex = tripAdvisorDimension;
            } else if (trackerName.equalsIgnoreCase("Weathertime_CDN")) {
                selectedTrackerId = cdnTrackerId;
                mSampleRate = cdnSampleRate;
                customDimensionIndex = cdnDimension;
            }
            // A new tracker is created for every event rather than reused.
            tracker = GoogleAnalytics.getInstance(context).newTracker(selectedTrackerId);
            tracker.enableAutoActivityTracking(true);
            tracker.enableExceptionReporting(true);
            Log.v("WeatherTracker", "SampleRate = " + mSampleRate);
            // Google Analytics treats the rate as a percentage of hits kept, so the default 10.0
            // keeps about one in ten.
            tracker.setSampleRate(mSampleRate);
            Tracker eventTracker = tracker;
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.setCategory(category);
            eventBuilder.setAction(action);
            eventBuilder.setLabel(label);
            // The event value is always sent as 0.
            eventBuilder.setValue(0L);
            // The chosen rate is sent as text, for example 10.0, under the chosen dimension index.
            eventBuilder.setCustomDimension(customDimensionIndex, String.valueOf(mSampleRate));
            eventTracker.send(eventBuilder.build());
        }
    }

    /**
     * Forwards the activity stop to Google Analytics unless this is a VZW product.
     */
    public static void reportActivityStop2(Context context, Activity activity) {
        if (!WeatherStaticMethod.isVzwProduct()) {
            GoogleAnalytics.getInstance(context).reportActivityStop(activity);
        }
    }

    /**
     * Opts out when this is a VZW product or when the analytics setting is off; otherwise it
     * clears the opt-out.
     */
    public static void init(Context context) {
        if (!WeatherStaticMethod.isVzwProduct()) {
            boolean isEnable = AnalyticsSettings.isAnalyticsEnabled(context);
            Log.v("WeatherTracker", "isEnable = " + isEnable);
            if (!isEnable) {
                GoogleAnalytics.getInstance(context).setAppOptOut(true);
            } else {
                GoogleAnalytics.getInstance(context).setAppOptOut(false);
            }
        } else {
            GoogleAnalytics.getInstance(context).setAppOptOut(true);
        }
    }
}
