/*
 * Runs each queued start on the worker looper. onHandleIntent gets the Intent from msg.obj, then
 * stopSelf(msg.arg1) stops the service only if that start id is the latest one.
 */
package com.teltario.abcdatasdk.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ServiceHandler extends Handler {
	
	final ThreadedIntentService service;
	
	public ServiceHandler(ThreadedIntentService service, Looper looper){
		super(looper);
		this.service = service;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		service.onHandleIntent((Intent)msg.obj);
	    service.stopSelf(msg.arg1);
	}
}
