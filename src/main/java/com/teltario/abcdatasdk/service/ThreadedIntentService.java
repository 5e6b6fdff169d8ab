/*
 * Base service that handles each start Intent one at a time, in arrival order, on a private
 * background thread. onCreate starts a HandlerThread and binds a ServiceHandler to its looper.
 * onStartCommand queues the Intent together with its start id, and the handler then calls the
 * subclass's onHandleIntent. onCreate must run before onStartCommand so that the handler exists.
 */
package com.teltario.abcdatasdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

public abstract class ThreadedIntentService extends Service {
	  private String mName;
	  private boolean redeliverIntent;
	  private volatile Looper looper;
	  private volatile ServiceHandler handler;

	  public ThreadedIntentService(String name) {
	    this.mName = name;
	  }

	  public IBinder onBind(Intent intent) {
	    return null;
	  }

	  public void onCreate() {
	    super.onCreate();
	    HandlerThread thread = new HandlerThread("IntentService[" + mName + "]", 10);
	    thread.start();
	    this.looper = thread.getLooper();
	    this.handler = new ServiceHandler(this, this.looper);
	  }

	  public void onDestroy() {
	    // quit discards any messages still queued, so Intents that have not yet been handled are
	    // dropped.
	    this.looper.quit();
	  }

	  public int onStartCommand(Intent intent, int flags, int startId) {
	    Message msg = this.handler.obtainMessage();
	    msg.arg1 = startId;
	    msg.obj = intent;
	    this.handler.sendMessage(msg);
	    // START_REDELIVER_INTENT : START_NOT_STICKY
	    return redeliverIntent ? 3 : 2;
	  }

	  protected abstract void onHandleIntent(Intent paramIntent);
}
