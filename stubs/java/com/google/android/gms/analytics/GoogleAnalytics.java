// Stand-in for Google Analytics (com.google.android.gms.analytics), which no reachable registry serves:
// trackers log their hits instead of sending them; opting out drops them. Only the members the app calls.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.v("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.v("GoogleAnalytics", "activity stop " + activity.getClass().getSimpleName());
    }
}
