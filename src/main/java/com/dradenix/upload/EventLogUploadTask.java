package com.dradenix.upload;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.manager.RegisterManager;
import com.dradenix.mjweather.tool.DeviceTool;
import com.dradenix.mjweather.tool.HttpUtil;
import com.dradenix.mjweather.tool.ProcessPrefer;
import com.dradenix.mjweather.youmeng.AbsEventLogWriter;
import com.dradenix.mjweather.youmeng.EventLogWriter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads the event log (lla.log) zipped, as the multipart field "statfile", to the partner's
 * statistics server; after an upload the log starts over and the upload time is stored.
 */
public class EventLogUploadTask implements Runnable {
    private static final String UPLOAD_URL = "https://actv.api.example/weather/json/uploadLog";

    @Override
    public void run() {
        EventLogWriter writer = EventLogWriter.getInstance();
        synchronized (AbsEventLogWriter.writeLock) {
            File log = new File(writer.getLogDirectory(), "lla.log");
            if (!log.exists() || log.length() == 0) {
                return;
            }
            File zip = new File(writer.getEventDirectory(), "lla.zip");
            try {
                if (!writer.copyFile(log, zip)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("uid", RegisterManager.getUserId());
                params.put("pid", DeviceTool.getAppId());
                if (HttpUtil.uploadFileHttps(UPLOAD_URL, params, zip)) {
                    log.delete();
                    new ProcessPrefer().setLastEventUploadTime(System.currentTimeMillis());
                }
            } catch (IOException e) {
                MJLogger.error("EventLogUploadTask", e);
            } finally {
                zip.delete();
            }
        }
    }
}
