package com.teltario.weathertime.updateWork;

import android.Manifest;
import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlinsupport.KotlinUtils;

import updatework.UpdateHandler;
import updatework.UpdateHandlerCallback;

import util.WorkerListener;

import work.Data;
import work.Failure;
import work.Result;
import work.Success;

/**
 * A Worker implementation to update weather information in the background.
 */
public final class UpdateWorker extends Worker implements UpdateHandlerCallback, WorkerListener {

    public final WeakReference contextRef;
    public UpdateHandler handler;
    public HandlerThread handlerThread;

    public int status;

    /**
     * Constructs an UpdateWorker instance.
     * @param context The application context.
     * @param workerParameters The params to configure this worker.
     */
    public UpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        KotlinUtils.checkNotNullParameter(context, "context");
        KotlinUtils.checkNotNullParameter(workerParameters, "workerParameters");
        contextRef = new WeakReference<>(context);
    }

    // Queues the update message and a second message one minute after it.
    public static void scheduleUpdates(UpdateHandler handler, long delay) {
        Message updateStateChangeMsg = handler.obtainMessage(1001);
        KotlinUtils.checkNotNullExpressionValue(updateStateChangeMsg, "obtainMessage(...)");
        handler.sendMessageDelayed(updateStateChangeMsg, delay);

        Message timeoutMsg = handler.obtainMessage(1003);
        KotlinUtils.checkNotNullExpressionValue(timeoutMsg, "obtainMessage(...)");
        handler.sendMessageDelayed(timeoutMsg, delay + 60000L);
    }

    @Override
    public final Result doWork() {
        Context context = (Context) contextRef.get();
        if (context != null) {
            Map map =  q.b.a;
            // A missing or non-Integer KEY_CITYID is treated the same as the sentinel -1 and fails
            // the work.
            Object cityId = map.get("KEY_CITYID");
            if (cityId instanceof Integer) {
            } else {
                cityId = -1;
            }

            int city = (Integer)cityId;
            if (city == -1) {
                Log.d("UpdateWorker", "Invalid info to start service to update: " + city);
                return new Failure();
            }
            // This city id needs coarse location permission; without it the work fails before any
            // thread is started.
            if ((city == 9501999) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != 0)) {
                Log.d("UpdateWorker", "No permissions to access locations information");
                return new Failure();
            }
            // The thread is kept in a field and is not quit here, so its looper outlives doWork.
            HandlerThread newHandlerThread = new HandlerThread("UpdateWorkerThread");
            newHandlerThread.start();
            handlerThread = newHandlerThread;
            Looper looper = newHandlerThread.getLooper();
            KotlinUtils.checkNotNullExpressionValue(looper, "getLooper(...)");
            UpdateHandler newHandler = new UpdateHandler(this, looper);
            // A delay of 0 sends message 1001 at once, with the 1003 timeout at 60000 ms.
            scheduleUpdates(newHandler,0);
            handler = newHandler;
        }
        Data dispatcher = Data.EMPTY;
        return new Success(dispatcher);
    }


}
