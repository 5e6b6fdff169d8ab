package com.teltario.abcdatasdk.facade;

import android.content.Context;

import com.teltario.abcdatasdk.service.CollectionService;
import com.teltario.abcdatasdk.service.SyncGate;
import com.teltario.abcdatasdk.store.DebugLog;

/**
 * Runs on the inserter's thread shortly after the last insert and starts the collection service.
 * After stored rows (inserted true) the sync gate decides; when the rows did not fit (false) an
 * upload is due at once, unless no peer is found or an http error back-off is running.
 */
final class LocationFetchTask implements Runnable {
    private static final String TAG = LocationFetchTask.class.toString();
    private final Context context;
    private final boolean inserted;

    LocationFetchTask(Context context, boolean inserted) {
        this.context = context.getApplicationContext();
        this.inserted = inserted;
    }

    @Override
    public void run() {
        SyncGate gate = new SyncGate(context);
        boolean start = inserted ? gate.canStart() : !gate.getTargets().isEmpty() && !gate.isHttpErrorPassed();
        DebugLog.logDebug(TAG, "Launch collection service after insert (inserted: " + inserted + ", start: " + start + ")");
        if (start) {
            CollectionService.startWork(context, CollectionService.createIntent(context, CollectionService.ACTION_GET_HOST));
        }
    }
}
