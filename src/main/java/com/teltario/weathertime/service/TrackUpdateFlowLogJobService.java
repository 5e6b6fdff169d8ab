/*
 * Writes a message from the queued intent to the log on a background thread, encrypted under one
 * tag or in plain text under another.
 */
package com.teltario.weathertime.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.weathertime.CryptoUtil;

public class TrackUpdateFlowLogJobService extends JobIntentService {
    public static void enqueue(Context context, Intent intent) {
        // JobIntentService requires every piece of work queued to this class to use the same job
        // id, here 2.
        enqueueWork(context, TrackUpdateFlowLogJobService.class, 2, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String message = intent.getStringExtra("extra_message");
        // If the flag is missing, it defaults to true, so the message is encrypted unless the
        // caller turns encryption off.
        final boolean needEncrypt = intent.getBooleanExtra("extra_need_encrypt", true);

        // A null or empty message logs nothing.
        if (!TextUtils.isEmpty(message)) {
            if (needEncrypt) {
                Log.d("AW_TrackUpdateFlow_E", CryptoUtil.encrypt(message));
            } else {
                Log.d("AW_TrackUpdateFlow", message);
            }
        }
    }

}
