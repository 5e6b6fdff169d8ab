/*
 * Background thread that runs rounds of row loading for AsyncloaderListView. Each round consumes
 * the pending-update flag, waits out scrolling, then starts a CityInfoLoaderThread for one
 * status_pending row if no row is status_running. The thread clears mWorker and ends once a round
 * finds no new update or loading has been stopped.
 */
package com.teltario.weathertime.search.view;

import android.view.View;

import com.teltario.weathertime.R;
import com.teltario.weathertime.data.CityWeatherInfo;

final class AsyncloaderWorker extends Thread {
    final AsyncloaderListView listView;

    private AsyncloaderWorker(AsyncloaderListView asyncLoaderListView) {
        this.listView = asyncLoaderListView;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    AsyncloaderWorker(AsyncloaderListView asyncLoaderListView, byte b) {
        this(asyncLoaderListView);
    }

    @Override
    public final void run() {
        // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND, a lower priority than the
        // default.
        android.os.Process.setThreadPriority(10);
        while (true) {
            synchronized (this.listView) {
                // Only the thread stored in mWorker may loop here. update starts a worker only
                // when mWorker is null, and any other thread fails at once.
                if (this.listView.mWorker != this) {
                    throw new IllegalStateException("Multiple Threads in Service!");
                }
                if (!this.listView.mPendingUpdate) {
                    this.listView.mWorker = null;
                    return;
                }
                this.listView.mPendingUpdate = false;
                if (this.listView.mExitTasksEarly) {
                    this.listView.mWorker = null;
                    return;
                }
            }
            // Wait until scrolling stops before loading the next pending item
            synchronized (this.listView.mScrollLock) {
                // The condition is rechecked after every wakeup, and an interrupt is swallowed so
                // the wait resumes.
                while (this.listView.mIsScrolling && !this.listView.mExitTasksEarly) {
                    try {
                        this.listView.mScrollLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
            if (this.listView == null) {
                return;
            }
            synchronized (this.listView) {
                try {
                    View findViewWithTag = this.listView.findViewWithTag("status_pending");
                    // A round starts at most one load. Further pending rows wait for the next
                    // update, which onCityInfoLoaded requests.
                    if (!(findViewWithTag == null || this.listView.findViewWithTag("status_running") != null || findViewWithTag == null)) {
                        CityWeatherInfo cityWeatherInfo = (CityWeatherInfo) findViewWithTag.getTag(R.id.object);
                        findViewWithTag.setTag("status_running");
                        new CityInfoLoaderThread(this.listView, cityWeatherInfo).start();
                    }
                } catch (Exception e2) {
                }
            }
        }
    }
}
