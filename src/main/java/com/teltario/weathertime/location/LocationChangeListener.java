/*
 * Receives location updates for LocationHelper. On a non-null fix it broadcasts the latitude and
 * longitude on the weather intent action, then posts the helper's teardown runnable so updates
 * stop after that fix. It reads the owner's pendingRefresh flag to choose the CONTENT code, and
 * reads elapsedSeconds only for logging. Provider and status callbacks are empty.
 */
package com.teltario.weathertime.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

final class LocationChangeListener implements LocationListener {

    final LocationHelper owner;

    public LocationChangeListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location loc) {
        if (null != loc) {
            Log.v(owner.TAG, "Get Location succeed, take " + owner.elapsedSeconds
                    + "s");

            final double lat = loc.getLatitude();
            final double log = loc.getLongitude();

            Intent intent = new Intent();
            intent.setAction("com.teltario.weathertime"
                    + ".weatherIntentAction");
            intent.putExtra("LATITUDE", lat);
            intent.putExtra("LONGITUDE", log);
            // CONTENT is 140 while a refresh is pending and 18 otherwise. The receiver tells the
            // two cases apart by this value.
            if (owner.pendingRefresh) {
                intent.putExtra("CONTENT",
                        140);
            } else {
                intent.putExtra("CONTENT",
                        18);
            }
            owner.mContext.sendBroadcast(intent);

            // Teardown is posted rather than called here, so removeLocationListener runs on the
            // handler's looper after this callback has returned.
            owner.handler.post(owner.removeListenerRunnable);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
