/*
 * Job scheduler entry point that starts CollectionService with an intent built from the
 * application context and a fixed string. Returning false from onStartJob reports the job finished
 * at once, and returning false from onStopJob asks the scheduler not to reschedule it.
 */
package com.teltario.abcdatasdk.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.teltario.abcdatasdk.store.DebugLog;

@TargetApi(21)
public class SyncJobService extends JobService {
    private static final String TAG = SyncJobService.class.toString();

    @Override
    public boolean onStartJob(JobParameters params) {
        DebugLog.logDebug(TAG, "onStartJob");
        startService(CollectionService.createIntent(getApplicationContext(), "com.teltario.abcdatasdk.gethost"));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        DebugLog.logDebug(TAG, "onStopJob");
        return false;
    }
}
