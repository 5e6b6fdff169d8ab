/*
 * Runs scheduled weather update jobs on a dedicated HandlerThread. onStartJob records each job id
 * in pendingJobIds, lazily creates the thread and JobHandler under lock, then posts a start
 * message and a 60-second timeout message that carry the same JobParameters. The handler either
 * asks UpdateWorker to update the city whose id is the job id, or broadcasts a widget update
 * request, and then finishes the job; the timeout finishes a job only if its id is still pending.
 * finishJob is shared by the handler, the timeout and onStopJob; it removes the id and, once no
 * ids remain, quits the thread, drops the handler and leaves the foreground.
 */
package com.teltario.weathertime.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeSettings;

import com.teltario.weathertime.updateWork.UpdateWorker;
import com.teltario.weathertime.util.Logger;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class WeatherBackgroundUpdateJobService extends JobService {

    private final static String TAG = "WeatherBackgroundUpdateJobService";

    public static final int DEFAULT_VALUE;

    /**
     * Returned when the WidgetID extra is absent, which selects the city update path.
     */
    private static final int DEFAULT_ID = -1;

    /**
     * Guards pendingJobIds, handler and handlerThread, which JobService callbacks on the main
     * thread and finishJob on the handler thread both change.
     */
    public final Object lock = new Object();
    public JobHandler handler;
    public HandlerThread handlerThread;
    /**
     * Ids of jobs started but not yet finished; it is a set, so a duplicate id counts once, and
     * its becoming empty is what shuts the thread down.
     */
    public final HashSet<Integer> pendingJobIds = new HashSet<>();

    static {
        DEFAULT_VALUE = 0;
    }

    public class JobHandler extends Handler {

        /**
         * Holds the application context passed from onStartJob.
         */
        public WeakReference<Context> contextRef;

        public JobHandler(Looper looper, Context context) {
            super(looper);
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Both message codes carry the JobParameters posted by onStartJob, so either one can
            // finish that job.
            final JobParameters params = (JobParameters) msg.obj;

            boolean shouldFinishJobImmediately = true;
            switch (msg.what) {
                case 1:
                    int appWidgetID = params.getExtras().getInt("WidgetID", DEFAULT_ID);
                    Logger.info(TAG, "Start : jobId = " + params.getJobId() +
                            ", WidgetId = " + appWidgetID);
                    try {
                        // The widget's update is the one its alarm asks the weather receiver for,
                        // which hands it on to WeatherUpdateIntentService; without a widget the
                        // job id names the city, as the worker's KEY_CITYID does.
                        Context context = contextRef.get();
                        if (appWidgetID == DEFAULT_ID) {
                            UpdateWorker.updateCity(context, params.getJobId());
                        } else {
                            context.sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction")
                                    .setPackage(context.getPackageName())
                                    .putExtra("CONTENT", 14)
                                    .putExtra("CHECKNETWORK", false)
                                    .putExtra("WidgetID", appWidgetID));
                        }
                    } catch (Exception e) {
                        // Exceptions are only printed; shouldFinishJobImmediately stays true, so
                        // the job is still finished below rather than left pending.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // The start message normally finishes the job well before 60 s and removes its
                    // id, so a late timeout finds nothing and does nothing; only a job still
                    // pending is finished here.
                    if (pendingJobIds.contains(params.getJobId())) {
                        Logger.info(TAG, "Job timeout. Kill it. jobId = " + params.getJobId());
                    } else {
                        shouldFinishJobImmediately = false;
                    }
                    break;
                default:
                    shouldFinishJobImmediately = false;
                    break;
            }
            // A start (handed on, or threw), or a timeout for a job still pending, finishes here.
            if (shouldFinishJobImmediately) {
                finishJob(params);
            }
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Logger.info(TAG, "Monitor instance " + TAG + " hashCode=" + hashCode() + ", JobId=" + params.getJobId());
        int jobId = params.getJobId();
        synchronized(lock) {
            pendingJobIds.add(jobId);
            Logger.log(TAG, pendingJobIds.toString());

            // Location permissions are required for this job
            if (jobId == 9501999) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // With coarse location but without background location, the job runs in the
                    // foreground under a low-importance notification that opens
                    // WeatherTimeSettings.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                                "channel_background_job_service", getText(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
                        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, WeatherTimeSettings.class), PendingIntent.FLAG_IMMUTABLE);
                        Notification notification = new Notification.Builder(this, "channel_background_job_service")
                                .setContentTitle(getText(R.string.app_name))
                                .setContentText(getText(R.string.notification_update_location_text))
                                .setSmallIcon(R.drawable.asus_weathertime_notification_icon)
                                .setContentIntent(contentIntent)
                                .build();
                        startForeground(params.getJobId(), notification);
                    }
                } else {
                    /* The app will not be able to perform the job without the Coarse Location permission */
                    pendingJobIds.remove(jobId);
                    // Returning false tells JobScheduler that no work is running, so jobFinished
                    // is not needed; the id was removed so it cannot keep the thread alive.
                    return false;
                }
            }

            // The thread and handler are reused while any job is pending; finishJob sets both to
            // null when the set empties, so a later job creates them again.
            if (handlerThread == null) {
                Logger.log(TAG, "Create job handler thread");
                handlerThread = new HandlerThread("WeatherJobHandler");
                handlerThread.start();
            }
            if (handler == null) {
                Logger.log(TAG, "Create job handler");
                handler = new JobHandler(handlerThread.getLooper(), getApplicationContext());
            }
        }

        Logger.info(TAG, "Monitor job id=" + jobId);
        // The timeout is posted with a delay of 60*1000 ms, that is 60 s, before the start
        // message, which runs at once.
        Message messageStartTimeout = handler.obtainMessage();
        messageStartTimeout.what = 2;
        messageStartTimeout.obj = params;
        handler.sendMessageDelayed(messageStartTimeout, 60*1000);

        Message messageStart = handler.obtainMessage();
        messageStart.what = 1;
        messageStart.obj = params;
        handler.sendMessage(messageStart);

        // True keeps the job running after this returns; finishJob's call to jobFinished ends it.
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        Logger.info(TAG, "Job was stop by system : jobId = " + params.getJobId());
        finishJob(params);
        // False asks JobScheduler not to reschedule the stopped job.
        return false;
    }

    public interface Callback {
        void onComplete();
    }

    public final void finishJob(final JobParameters params) {
        synchronized(lock) {
            // Removing an id that is not in the set changes nothing, so finishing the same job
            // twice leaves the set as it was.
            pendingJobIds.remove(params.getJobId());
            if (pendingJobIds.isEmpty()) {
                Logger.log(TAG, "Job list is empty. Quit handler thread.");
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                    handlerThread = null;
                }
                handler = null;
                // Passing true also removes the notification; the call is made even when the
                // service never entered the foreground.
                stopForeground(true);
            }
        }
        // Called outside the lock, with false, so the finished job is not rescheduled.
        jobFinished(params, false);
    }
}
