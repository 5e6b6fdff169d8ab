package com.teltario.abcdatasdk.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import com.teltario.abcdatasdk.util.DeviceUtil;
import com.teltario.abcdatasdk.store.DebugLog;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AlarmJobService extends JobService {
    public AlarmJobService() {
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        DebugLog.logDebug("AlarmJobService", "onStartJob");

        try {
            // Below O, when the device check rules out job scheduling, the work starts as a plain
            // service. Otherwise it goes through CollectionService.startWork.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !DeviceUtil.shouldUseJobService(getApplicationContext())) {
                // Only an "SSJSN" extra equal to "SSJSNE" picks that intent. Null params, missing
                // extras or any other value fall back to the gethost action.
                startService(params != null && params.getExtras() != null
                        && "SSJSNE".equals(params.getExtras().getString("SSJSN"))
                        ? CollectionService.createIntent(getApplicationContext(), "SSJSNE")
                        : CollectionService.createIntent(getApplicationContext(), "com.teltario.abcdatasdk.gethost"));
            } else {
                CollectionService.startWork(getApplicationContext(),
                        params != null && params.getExtras() != null
                                && "SSJSNE".equals(params.getExtras().getString("SSJSN"))
                                ? CollectionService.createIntent(getApplicationContext(), "SSJSNE")
                                : CollectionService.createIntent(getApplicationContext(), "com.teltario.abcdatasdk.gethost"));
            }

            if (params != null) {
                // Work is only handed off here, so the job ends at once without a reschedule. An
                // exception is just logged, so a failed start is not retried.
                jobFinished(params, false);
            }
        } catch (Exception e) {
            DebugLog.error(e);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        DebugLog.logDebug("AlarmJobService", "onStopJob");
        // No reschedule is requested when the system stops the job.
        return false;
    }
}
