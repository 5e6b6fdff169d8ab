/*
 * Runs a weather refresh for the city id in the input data's KEY_CITYID, failing when the id is
 * missing or not an Integer, or when it is 9501999 and coarse location is not granted. doWork only
 * starts a HandlerThread whose Handler calls back into this worker: message 1001, due at once,
 * goes to updateCity, which broadcasts within the app or enqueues WeatherUpdateJobService; message
 * 1003, a minute later, quits the thread. doWork returns success without waiting for either.
 */
package com.teltario.weathertime.updateWork;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.teltario.weathertime.service.WeatherUpdateJobService;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Worker implementation to update weather information in the background.
 */
public final class UpdateWorker extends Worker implements Handler.Callback {

    /**
     * Weak reference to the constructor's context; doWork and handleMessage both skip their work
     * once it has been cleared.
     */
    public final WeakReference contextRef;
    public Handler handler;
    /**
     * Set only by doWork; handleMessage calls quitSafely on handlerThread when 1003 arrives, so it
     * must be assigned before any message is queued.
     */
    public HandlerThread handlerThread;

    public int status;

    /**
     * Constructs an UpdateWorker instance.
     * @param context The application context.
     * @param workerParameters The params to configure this worker.
     */
    public UpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        contextRef = new WeakReference<>(context);
    }

    // Queues the update message and a second message one minute after it.
    public static void scheduleUpdates(Handler handler, long delay) {
        Message updateStateChangeMsg = handler.obtainMessage(1001);
        Intrinsics.checkNotNullExpressionValue(updateStateChangeMsg, "obtainMessage(...)");
        // delay is in milliseconds and offsets both messages.
        handler.sendMessageDelayed(updateStateChangeMsg, delay);

        Message timeoutMsg = handler.obtainMessage(1003);
        Intrinsics.checkNotNullExpressionValue(timeoutMsg, "obtainMessage(...)");
        handler.sendMessageDelayed(timeoutMsg, delay + 60000L);
    }

    @Override
    public final Result doWork() {
        Context context = (Context) contextRef.get();
        if (context != null) {
            Map map = getInputData().getKeyValueMap();
            Object cityId = map.get("KEY_CITYID");
            if (cityId instanceof Integer) {
            } else {
                cityId = -1;
            }

            int city = (Integer)cityId;
            if (city == -1) {
                Log.d("UpdateWorker", "Invalid info to start service to update: " + city);
                return Result.failure();
            }
            if ((city == 9501999) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                Log.d("UpdateWorker", "No permissions to access locations information");
                return Result.failure();
            }
            HandlerThread newHandlerThread = new HandlerThread("UpdateWorkerThread");
            newHandlerThread.start();
            handlerThread = newHandlerThread;
            Looper looper = newHandlerThread.getLooper();
            Intrinsics.checkNotNullExpressionValue(looper, "getLooper(...)");
            Handler newHandler = new Handler(looper, this);
            scheduleUpdates(newHandler,0);
            handler = newHandler;
        }
        // Reached both after scheduling and when the context is gone, so success only means the
        // worker was not rejected above.
        Data dispatcher = Data.EMPTY;
        return Result.success(dispatcher);
    }

    /**
     * Queues the city's update for WeatherUpdateJobService, which a background app may start;
     * 9501999 is the current location, which the weather receiver locates first.
     */
    public static void updateCity(Context context, int city) {
        if (city == 9501999) {
            // setPackage limits the broadcast to receivers in this app.
            context.sendBroadcast(new Intent("com.teltario.weathertime.weatherIntentAction")
                    .setPackage(context.getPackageName()).putExtra("CONTENT", 131).putExtra("NUMBERID", 0));
        } else {
            // For example, city 42 becomes the LOCATIONID value "cityId:42".
            WeatherUpdateJobService.enqueue(context, new Intent()
                    .putExtra("RADIOCHOICE", 1).putExtra("NUMBERID", -1).putExtra("LOCATIONID", "cityId:" + city));
        }
    }

    /** 1001 runs the city's update; 1003, the timeout, ends the thread. */
    @Override
    public boolean handleMessage(Message msg) {
        Context context = (Context) contextRef.get();
        if (msg.what == 1001 && context != null) {
            // Rereads the id from the same input data; doWork has already rejected -1, so the
            // default is not reached on this path.
            updateCity(context, getInputData().getInt("KEY_CITYID", -1));
        } else if (msg.what == 1003) {
            // quitSafely lets messages already due finish before the looper stops, so the thread
            // ends a minute after the update.
            handlerThread.quitSafely();
        }
        return true;
    }


}
