/*
 * Turns each job that JobScheduler starts into a connectivity-change broadcast sent only to this
 * app, and logs the job id when the job starts and when it stops.
 */
package com.teltario.weathertime.service;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.teltario.weathertime.util.LogHelper;

@TargetApi(21)
public class NetworkJobService extends JobService {
    private static final String tag = NetworkJobService.class.getSimpleName();

    public NetworkJobService() {
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        LogHelper.log(tag, "on start job: ", jobParameters.getJobId());
        Intent intent = new Intent("com.teltario.weathertime.action.CONNECTIVITY_CHANGE");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // Returning false tells the scheduler the work finished inside this call, so jobFinished
        // is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        LogHelper.log(tag, "on stop job: ", jobParameters.getJobId());
        // Returning true asks the scheduler to reschedule a job that was stopped early.
        return true;
    }
}
