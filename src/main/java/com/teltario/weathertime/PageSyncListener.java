/*
 * Connects the pull-to-sync tracker to weather updates for one page. Tracking may start only while
 * scrollOffset, kept current by PullOffsetListener, is zero. On trigger the status bar is shown,
 * and with a network a weather broadcast is sent for this page. Without a network, tracking is
 * cancelled and the bar is hidden again.
 */
package com.teltario.weathertime;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.teltario.commonui.syncprogress.SyncProgressTracker;
import com.teltario.weathertime.util.WeatherPreferences;

final class PageSyncListener implements SyncProgressTracker.SyncProgressTrackerListener {
    final WeatherPageView pageView;

    PageSyncListener(WeatherPageView view) {
        this.pageView = view;
    }

    @Override
    public final boolean isReadyToStartMovementTracking() {
        // Float.compare treats -0.0 as smaller than 0.0, so only an offset of positive zero lets
        // tracking start.
        return Float.compare(this.pageView.scrollOffset, 0.0F) == 0;
    }

    @Override
    public final void onCancelMovementTracking() {
    }

    @Override
    public final void onTriggerScale(float scale) {
    }

    @Override
    @TargetApi(23)
    public final void onTriggerSync() {
        this.pageView.mSyncProgressTracker.showSyncStatusBar();
        if(WeatherStaticMethod.isNetworkAvailable(this.pageView.mContext)) {
            // Page 1, when it follows the device location and GPS is on, uses broadcast index 0.
            // Every other case sends pageIndex - 1, so for example page 3 sends 2.
            if(this.pageView.pageIndex == 1 && WeatherPreferences.isFollowMyLocation(this.pageView.mContext) && WeatherStaticMethod.isGpsOn(this.pageView.mContext)) {
                // The permission request path runs only on API 23 and up without the location
                // permission. Otherwise, the broadcast for index 0 goes out directly.
                if(!WeatherStaticMethod.hasLocationPermission(this.pageView.mContext) && Build.VERSION.SDK_INT >= 23) {
                    try {
                        if(((Activity)this.pageView.mContext).shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                            Log.v("WeatherPageView", "true, shuld show request permission");
                            ((Activity)this.pageView.mContext).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 101);
                        } else {
                            // In this branch the broadcast for index 0 is sent after the request,
                            // whereas the rationale branch above only requests.
                            Log.v("WeatherPageView", "false, new show again or disable permission manually");
                            ((Activity)this.pageView.mContext).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 101);
                            WeatherStaticMethod.sendWeatherBroadcast(this.pageView.mContext, 0);
                        }
                    } catch (Exception e) {
                        // Any failure here, such as mContext not being an Activity, is only
                        // logged.
                        Log.v("WeatherPageView", "request permission exception: " + e.toString());
                    }
                } else {
                    WeatherStaticMethod.sendWeatherBroadcast(this.pageView.mContext, 0);
                }
            } else {
                WeatherStaticMethod.sendWeatherBroadcast(this.pageView.mContext, this.pageView.pageIndex - 1);
            }
        } else {
            this.pageView.mSyncProgressTracker.cancelMovementTracking();
            this.pageView.mSyncProgressTracker.hideSyncStatusBar();
        }

    }
}
