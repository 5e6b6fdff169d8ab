/*
 * Wraps LocationHelper.removeLocationListener in a Runnable so the location listener can post
 * teardown to the helper's handler instead of calling it inline.
 */
package com.teltario.weathertime.location;

import android.util.Log;

final class RemoveListenerTask implements Runnable {

    final LocationHelper owner;

    RemoveListenerTask(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.v(owner.TAG, "removeLocationRunnable, removeLocationListner");
        owner.removeLocationListener();
    }
}
