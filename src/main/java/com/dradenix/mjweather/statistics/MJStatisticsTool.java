/*
 * Thin public facade whose three methods pass their arguments unchanged to MJStatistics init,
 * mainEntryEvent and onAppBackground, so callers depend only on this class; the same call-order
 * rules apply.
 */
package com.dradenix.mjweather.statistics;

import android.content.Context;

public class MJStatisticsTool {
    private static final String TAG = "MJStatisticsTool";

    public static void init(final Context context, final String appVersion) {
        MJStatistics.init(context, appVersion);
    }

    public static void mainEntryEvent(final String entryFrom, final Context context) {
        MJStatistics.mainEntryEvent(entryFrom, context);
    }

    public static void appBackgroundEvent(final Context context) {
        MJStatistics.onAppBackground(context);
    }
}
