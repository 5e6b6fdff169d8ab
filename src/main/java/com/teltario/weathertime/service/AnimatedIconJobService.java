/*
 * Renders the app's weather icon layers in a background job and broadcasts them to a launcher so
 * it can replace the app icon. scheduleJob queues job id 0 with a 30-second override deadline and
 * stores a preference-changed flag in the extras. onStartJob reads that flag and runs
 * IconUpdateTask on a single-thread executor. The task writes foreground and background PNGs to
 * the share directory, grants the launcher read access through FileProvider URIs, sends the
 * broadcast and reports the job finished. onStopJob cancels the running task, and onDestroy shuts
 * the executor down.
 */
package com.teltario.weathertime.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.PersistableBundle;
import android.support.v4.content.FileProvider;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherHelper;
import com.teltario.weathertime.WeatherWidgetProviderPhone;
import com.teltario.weathertime.customView.WeatherIconRenderer;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.Logger;
import com.teltario.weathertime.util.WeatherPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimatedIconJobService extends BaseJobService {
    /**
     * The flag is stored as an int, 1 or 0; onStartJob treats any value other than 1 as false.
     */
    private static final String KEY_IS_PREFERENCES_CHANGED = "key_is_preferences_changed";
    private static final String TAG = "AnimatedIconJobService";

    /**
     * Holds the most recently started task so onStopJob can cancel it; each onStartJob replaces
     * it.
     */
    IconUpdateTask mTask;
    /**
     * One thread runs tasks one after another, so within this service instance two updates never
     * write the same PNG files at once.
     */
    private ExecutorService mExecutor = Executors.newFixedThreadPool(1);

    private static class IconUpdateTask extends AsyncTask<Void, Void, Void> {
        /**
         * A weak reference lets the service be collected while the task waits; if it is gone, the
         * task does nothing and jobFinished is not called.
         */
        private WeakReference<JobService> mWeakReference;
        private JobParameters mParams;
        private boolean mIsPreferenceChanges;

        IconUpdateTask(JobService service, JobParameters params, boolean isPreferenceChange) {
            mWeakReference = new WeakReference<>(service);
            mParams = params;
            mIsPreferenceChanges = isPreferenceChange;
        }

        /**
         * A null bitmap writes nothing and leaves any earlier file in place. Write errors are
         * printed and swallowed, so the caller still builds URIs for the file.
         */
        private void saveBitmap(Bitmap bitmap, String filePath) {
            if (bitmap != null) {
                FileOutputStream fout = null;
                try {
                    fout = new FileOutputStream(filePath);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fout != null) {
                        try {
                            fout.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        /**
         * Work happens when the animated preference is on, or when it has just changed, so
         * switching it off still pushes the default icon. The job is then finished with no
         * reschedule, whether or not a broadcast was sent.
         */
        private void updateAnimatedIcon(boolean isPreferenceChanges) {
            JobService service = mWeakReference.get();
            if (service != null) {
                boolean isEnable = WeatherPreferences.isAnimatedAppIcon(service);
                if (isEnable || isPreferenceChanges) {
                    Bitmap large = null;
                    Bitmap foreground = null;
                    Bitmap background = null;
                    //Toggle animation
                    Intent intent = new Intent();
                    //Set component name
                    Intent shortcutIntent = new Intent(service, WeatherWidgetProviderPhone.class);
                    // setClassName replaces the component given to the constructor, so the
                    // shortcut opens the settings activity.
                    shortcutIntent.setClassName(service.getPackageName(), "com.teltario.weathertime.WeatherTimeSettings");
                    shortcutIntent.setAction(Intent.ACTION_MAIN);

                    // Becomes the enable_asus_animation_icon extra and tells the launcher whether
                    // to animate.
                    boolean isOnlineLaunch = true;
                    //default is animated icon
                    if (isEnable) {
                        Logger.log(TAG, "Animated Preference Enable");
                        // Uses the city at index 0; if the renderer reports a static icon,
                        // animation is turned off.
                        NewCityWeatherInfo newCityWeatherInfo = WeatherDbManager.getInstance(service).getCityWeather(0);
                        WeatherIconRenderer renderer = new WeatherIconRenderer(service, newCityWeatherInfo);
                        large = renderer.getLargeIcon();
                        foreground = renderer.getForegroundIcon();
                        background = renderer.getBackgroundIcon();
                        isOnlineLaunch = !renderer.isStaticIcon();
                    } else {
                        Logger.log(TAG, "Animated Preference Disable");
                        // A renderer with no weather info supplies the default layers, and
                        // animation is forced off.
                        WeatherIconRenderer renderer = new WeatherIconRenderer(service, null);
                        large = renderer.getLargeIcon();
                        foreground = renderer.getForegroundIcon();
                        background = renderer.getBackgroundIcon();
                        isOnlineLaunch = false;
                    }
                    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, service.getString(R.string.app_name));
                    intent.setAction("com.teltario.intent.action.UPDATE_APPLICATION_ICON");
                    intent.putExtra("duplicate", false);
                    intent.setPackage("com.teltario.launcher");
                    // The explicit class name delivers the broadcast only to that one receiver.
                    intent.setClassName("com.teltario.launcher", "com.teltario.launcher.AsusAnimationIconReceiver");
                    try {
                        // The file names are fixed, so each run overwrites the PNGs from the
                        // previous run.
                        WeatherHelper.prepareShareDirectory(service);
                        String shareDir = service.getFilesDir().getPath() + "/share";
                        File forgroundeFile = new File(shareDir, "weather_ForegroundIcon.png");
                        File backgroundFile = new File(shareDir, "weather_BackgroundIcon.png");
                        saveBitmap(foreground, forgroundeFile.getPath());
                        saveBitmap(background, backgroundFile.getPath());
                        Uri foregroundUri = FileProvider.getUriForFile(service.getApplicationContext(), "com.teltario.weathertime.fileprovider", forgroundeFile);
                        // Read access is granted to the launcher package directly, and the intent
                        // also carries the read flag.
                        service.getApplicationContext().grantUriPermission("com.teltario.launcher", foregroundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri backgroundUri = FileProvider.getUriForFile(service.getApplicationContext(), "com.teltario.weathertime.fileprovider", backgroundFile);
                        service.getApplicationContext().grantUriPermission("com.teltario.launcher", backgroundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("extra_foreground_icon_uri", foregroundUri.toString());
                        intent.putExtra("extra_background_icon_uri", backgroundUri.toString());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        // Any failure here turns animation off, so the launcher is never asked to
                        // animate when the URI extras may be missing.
                        e.printStackTrace();
                        isOnlineLaunch = false;
                    }

                    // The large icon is attached only when it exists and
                    // WeatherHelper.skipStaticIcon returns false.
                    if (large != null && !WeatherHelper.skipStaticIcon(service)) {
                        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, large);
                    }
                    intent.putExtra("enable_asus_animation_icon", isOnlineLaunch);
                    service.sendBroadcast(intent);
                }
                if (mParams != null) {
                    service.jobFinished(mParams, false);
                }
            }
        }

        /**
         * doInBackground and onPostExecute are final and delegate to runInBackground and
         * handleResult.
         */
        protected Void runInBackground(Void... params) {
            updateAnimatedIcon(mIsPreferenceChanges);
            return null;
        }


        protected void handleResult(Void aVoid) {
            // Calls AsyncTask's default onPostExecute; no result is used after the work.
            super.onPostExecute(aVoid);
        }

        @Override
        final protected Void doInBackground(Void... params) {
            return runInBackground(params);
        }

        @Override
        final protected void onPostExecute(Void aVoid) {
            handleResult(aVoid);
        }
    }

    /**
     * Message put into intent to indicate if the preferences changes according animated icon.
     *
     * @param isPreferenceChanges true if the schedule is triggered from preferences changes.
     */
    public static void scheduleJob(Context context, boolean isPreferenceChanges) {
        // A null context or an unsupported platform means nothing is scheduled.
        if (context == null || WeatherHelper.isJobUnsupported()) {
            return;
        }
        ComponentName serviceName = new ComponentName(context.getPackageName(),
                AnimatedIconJobService.class.getName());
        // The id is fixed, so a new schedule replaces a pending job and the latest flag wins. For
        // example, a call with true followed by one with false before the job runs leaves false.
        JobInfo.Builder builder = new JobInfo.Builder(0 /* JOB_ID */, serviceName);
        // The job runs within 30000 ms even if the scheduler would otherwise delay it.
        builder.setOverrideDeadline(30000L); // 30 seconds.
        JobScheduler tm = (JobScheduler)
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt(KEY_IS_PREFERENCES_CHANGED, isPreferenceChanges ? 1 : 0);
        builder.setExtras(bundle);
        if (tm != null) {
            tm.schedule(builder.build());
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        PersistableBundle extras = jobParameters.getExtras();
        boolean isPreferenceChanges = extras.getInt(KEY_IS_PREFERENCES_CHANGED, 0) == 1;
        mTask = new IconUpdateTask(this, jobParameters, isPreferenceChanges);
        mTask.executeOnExecutor(mExecutor);
        // Returning true keeps the job open while the executor works, until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        if (mTask != null) {
            // cancel(true) requests interruption of the executor thread running the task.
            mTask.cancel(true);
        }
        //Stop and re-schedule animate icon job.
        return true;
    }

    @Override
    public void onDestroy() {
        // shutdown accepts no new tasks but lets a queued one finish.
        mExecutor.shutdown();
        super.onDestroy();
    }
}
