/*
 * Limits a location attempt to 60 seconds by running once a second on LocationHelper's handler.
 * Each run adds one to the shared elapsedSeconds. Past 60 it tears the attempt down and broadcasts
 * failure code 19, and adds NEEDRECORDTIME and REASON 17 when the attempt relied on GPS alone.
 * Before that point it restarts the attempt, keeping the count, if the network provider's enabled
 * state has changed since the request. Otherwise it reposts itself.
 */
package com.teltario.weathertime.location;

import android.content.Intent;
import android.util.Log;

final class LocationTimeoutTask implements Runnable {

    final LocationHelper owner;

    LocationTimeoutTask(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.elapsedSeconds = owner.elapsedSeconds + 1;

        // Starting from 0, the 61st run brings the count to 61, so the timeout fires about 61
        // seconds after the request.
        if (owner.elapsedSeconds > 60) {

            Log.v(owner.TAG, "counts > TIMEOUT_SEC");
            Log.e("WeatherTimeErrorCode",
                    "50006");
            owner.removeLocationListener();
            Log.v(owner.TAG,
                    "removeLocationRunnable, removeLocationListner");

            // Network was off and GPS on when the request was made, so GPS was the only provider
            // in use.
            if (!owner.networkEnabled && owner.gpsEnabled) {
                Intent intent = new Intent(
                        "com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT",
                        19);
                intent.putExtra("NEEDRECORDTIME", true);
                intent.putExtra("REASON", 17);
                owner.mContext.sendBroadcast(intent);
            } else {
                Intent intent = new Intent(
                        "com.teltario.weathertime.weatherIntentAction");
                intent.putExtra("CONTENT",
                        19);
                owner.mContext.sendBroadcast(intent);
            }

        } else {
            if (owner.networkEnabled != owner.isNetworkEnabled()) {
                // startLocating cancels this runnable and requestLocation posts it again, so only
                // one chain of ticks keeps running.
                owner.startLocating(owner.elapsedSeconds);
            } else {
                // Reposting keeps the one-second tick going. A null handler leaves the chain
                // stopped.
                if (null != owner.handler)
                    owner.handler.postDelayed(this, 1000L);
            }
        }

    }

}
