/*
 * Writes each permission event to the log file as soon as it arrives and, when the write succeeds,
 * calls EventUploader.uploadEventLog. Events pass through a static Vector that onEvent drains at
 * once, under its lock, into a local batch. A batch that fails to write is not put back, and no
 * upload follows.
 */
package com.dradenix.mjweather.youmeng;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;
import com.dradenix.upload.EventUploader;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 获取权限
 * 统计方式Log输出
 *
 */
public class EventPermissionLogWriter extends AbsEventLogWriter {

    public final static Vector<String> eventCache = new Vector<>();

    private EventPermissionLogWriter() {

    }

    private static final class InstanceHolder {
        private static final EventPermissionLogWriter INSTANCE = new EventPermissionLogWriter();
    }

    public static EventPermissionLogWriter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    boolean hasEvents() {
        return eventCache.size() > 0;
    }

    @Override
    public Vector<String> getCache() {
        return eventCache;
    }

    void uploadIfNeeded(boolean writeSuccess) {
        // 记录后，马上上传前面缓存的EventLog
        if (writeSuccess) {
            try {
                EventUploader.uploadEventLog();
            } catch (Exception e) {
                MJLogger.warn("EventPermissionLogWriter", e.getMessage());
            }
        }
    }

    @Override
    public String getLogDirectory() {

        return AppDelegate.getAppContext().getCacheDir().getAbsolutePath();
    }

    @Override
    public String getEventDirectory() {
        // Differs from getLogDirectory by the userlog subfolder. writeEvents itself uses only
        // getLogDirectory.
        return AppDelegate.getAppContext().getCacheDir().getAbsolutePath() + "/userlog";
    }

    @Override
    public void onEvent(String event) {
        // Vector.add locks on the vector itself, the same monitor the synchronized block below
        // uses.
        eventCache.add(event);

        boolean writeSuccess = false;

        // True right after the add unless another thread drained the cache first, a case the
        // second check under the lock handles.
        if (hasEvents()) {
            List<String> copy = new ArrayList<>();
            synchronized (eventCache) {
                if (hasEvents()) {
                    copy.addAll(eventCache);
                    eventCache.clear();
                }
            }
            if (!copy.isEmpty()) {
                writeSuccess = writeEvents(copy);
            }
        }

        uploadIfNeeded(writeSuccess);


    }
}
