/*
 * Buffers event strings in a static Vector and, once more than 30 are queued, moves the whole
 * batch out under the cache lock and appends it through writeEvents. If the write fails, the
 * unwritten entries are put back into the cache. The single instance is created lazily through the
 * holder class.
 */
package com.dradenix.mjweather.youmeng;

import com.dradenix.tool.AppDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EventLogWriter extends AbsEventLogWriter {

    public static final Vector<String> eventCache = new Vector<>();

    private EventLogWriter() {

    }

    boolean isCacheFull() {
        synchronized (eventCache) {
            // True from the 31st queued event onward.
            return eventCache.size() > 30;
        }
    }

    private static final class InstanceHolder {
        private static final EventLogWriter INSTANCE = new EventLogWriter();
    }

    public static EventLogWriter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Vector<String> getCache() {
        return eventCache;
    }

    @Override
    public String getLogDirectory() {
        return AppDelegate.getAppContext().getCacheDir().getAbsolutePath();
    }

    @Override
    public String getEventDirectory() {
        return AppDelegate.getAppContext().getCacheDir().getAbsolutePath();
    }

    @Override
    public void onEvent(String event) {
        synchronized (eventCache) {
            eventCache.add(event);
        }
        if (isCacheFull()) {
            List<String> copy = new ArrayList<>();
            synchronized (eventCache) {
                // Checked again under the lock so that when several threads see a full cache, only
                // the first takes the batch. The others find it emptied and skip writing.
                if (isCacheFull()) {
                    copy.addAll(eventCache);
                    eventCache.clear();
                }
            }
            if (!copy.isEmpty()) {
                // Written outside the cache lock so other threads can keep queueing in the
                // meantime.
                boolean isSuccess = writeEvents(copy);
                if (!isSuccess) {
                    if (!copy.isEmpty()) {
                        //set the failed events back to cache
                        synchronized (eventCache) {
                            eventCache.addAll(copy);
                            copy.clear();
                        }
                    }
                }
            }
        }

    }
}
