/*
 * Detects whether the whole app has moved to the foreground or background by counting activity
 * starts and stops, and forwards each resume and pause to the MobclickAgent session tracking. Each
 * callback reads a counter from the shared ActivityLifePrefer, increments it and writes it back.
 * onActivityStarted and onActivityStopped then compare the start and stop totals together with the
 * stored background flag. The two private hooks run only on those transitions and just log.
 */
package com.dradenix.mjweather.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradenix.mjweather.manager.MJLogger;
import com.umeng.analytics.MobclickAgent;

public class MJLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Fetched lazily on the first callback, so constructing the handler does not touch
     * ActivityLifePrefer.
     */
    private ActivityLifePrefer lifePrefer;

    private ActivityLifePrefer getLifePrefer() {
        if (lifePrefer == null) {
            lifePrefer = ActivityLifePrefer.getInstance();
        }
        return lifePrefer;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MJLogger.debug("MJLifecycleHandler", "ActivityCreated : " + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MJLogger.debug("MJLifecycleHandler", "ActivityDestroyed : " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MJLogger.debug("MJLifecycleHandler", "ActivityPaused : " + activity.getLocalClassName());
        // The resume and pause counts are only incremented here; nothing in this class reads them
        // to make a decision.
        int pauseCount = getLifePrefer().getPauseCount();
        getLifePrefer().setPauseCount(++pauseCount);
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MJLogger.debug("MJLifecycleHandler", "ActivityResumed : " + activity.getLocalClassName());
        int resumeCount = getLifePrefer().getResumeCount();
        getLifePrefer().setResumeCount(++resumeCount);
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The pre-increment means the stored value and the value compared below are the new total,
        // including this start.
        int start = getLifePrefer().getStartCount();
        getLifePrefer().setStartCount(++start);

        MJLogger.debug("MJLifecycleHandler", "ActivityStarted : " + activity.getLocalClassName()
            + ", start:" + start + ", stop:" + getLifePrefer().getStopCount());

        // Both conditions are needed: the flag prevents repeated foreground events while the app
        // is already in front, and start > stop confirms that an activity is visible. Example:
        // flag true and stop 3; this start makes 4, so 4 > 3 fires the event.
        if (getLifePrefer().isAppBackground() && start > getLifePrefer().getStopCount()) {
            getLifePrefer().setAppBackground(false);
            onAppToForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int stop = getLifePrefer().getStopCount();
        getLifePrefer().setStopCount(++stop);

        MJLogger.debug("MJLifecycleHandler", "ActivityStopped : " + activity.getLocalClassName() + ", start:"
            + getLifePrefer().getStartCount() + ", stop:" + stop);

        // When the stop count catches up with the start count, no activity is visible. Switching
        // from A to B starts B (start 2) before stopping A (stop 1), so 1 < 2 and the app stays in
        // the foreground. Pressing home then stops B, making 2 >= 2, which marks the app as in the
        // background.
        if (stop >= getLifePrefer().getStartCount()) {
            getLifePrefer().setAppBackground(true);
            onAppToBackground();
        }
    }

    private void onAppToForeground() {
        MJLogger.debug("MJLifecycleHandler", "MJLifecycleHandler onApp2Foreground ");
    }

    private void onAppToBackground() {
        MJLogger.debug("MJLifecycleHandler", "MJLifecycleHandler onApp2Background ");
    }
}
