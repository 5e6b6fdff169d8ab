/*
 * Forwards broadcasts to CollectionService. The broadcast's action is wrapped into a service
 * intent and the service is started only when that action is non-empty. Both steps are logged.
 */
package com.teltario.abcdatasdk.hostmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teltario.abcdatasdk.store.DebugLog;
import com.teltario.abcdatasdk.service.CollectionService;

public class HostManagerReceiver extends BroadcastReceiver {
    private static final String TAG = HostManagerReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.logDebug(TAG, "receiver action: " + action);
        Intent in =
            CollectionService.createServiceIntent(context.getApplicationContext(), action);
        // The intent is built even for a null or empty action but is then dropped, so only
        // broadcasts carrying an action reach the service.
        if (!TextUtils.isEmpty(action)) {
            context.startService(in);
        }
        DebugLog.logDebug(TAG, "onReceive end");
    }
}
