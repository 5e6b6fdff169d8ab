/*
 * Background worker that refreshes one city's weather for a list view. It first waits on the
 * list's scroll lock while the list is scrolling. It then fetches updated weather through
 * CitySearcher and posts the result to the list's handler. If the list has asked tasks to exit
 * early, it fetches nothing and instead, holding the list's monitor, retags a view tagged
 * "status_running" back to "status_pending".
 */
package com.teltario.weathertime.search.view;

import android.view.View;

import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.search.CitySearcher;

final class CityInfoLoaderThread extends Thread {
    final AsyncloaderListView listView;
    CityWeatherInfo cityInfo;

    CityInfoLoaderThread(AsyncloaderListView listView, CityWeatherInfo cityInfo) {
        super();
        this.listView = listView;
        this.cityInfo = cityInfo;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        if (this.listView.mExitTasksEarly && listView != null) {
            synchronized (listView) {
                try {
                    View itemView = listView.findViewWithTag("status_running");
                    if (itemView != null) {
                        itemView.setTag("status_pending");
                    }
                } catch (Exception ex) {

                }
            }
        } else {
            //check is scrolling or exit
            synchronized (listView.mScrollLock) {
                // The flags are rechecked after every wake, so the thread moves on only once
                // scrolling has stopped or an early exit is requested. An interrupt is swallowed
                // and the wait simply resumes.
                while (listView.mIsScrolling && !listView.mExitTasksEarly) {
                    try {
                        listView.mScrollLock.wait();
                    } catch (InterruptedException ex) {
                    }
                }
            }

            //parser city info and update weather info
            CitySearcher searcher = new CitySearcher(listView.getContext());
            cityInfo = searcher.updateWeatherInfo(cityInfo);

            // The updated info goes to the list's handler as message 0 rather than touching views
            // from this background thread.
            listView.mHandler.obtainMessage(0, cityInfo).sendToTarget();
        }
    }
}
