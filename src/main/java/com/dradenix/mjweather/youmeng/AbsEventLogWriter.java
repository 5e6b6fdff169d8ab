/*
 * Appends batches of event strings, one per line, to a file named lla.log inside the directory a
 * subclass returns from getLogDirectory. Subclasses hold the in-memory cache and decide in onEvent
 * when to hand a batch to writeEvents, while this class does only the file work. All writing
 * happens under one static lock, so writers append one at a time.
 */
package com.dradenix.mjweather.youmeng;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.permission.EasyPermissions;
import com.dradenix.mjweather.tool.FileTool;
import com.dradenix.tool.AppDelegate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public abstract class AbsEventLogWriter {
    /**
     * Static, so it is shared by every subclass. EventLogWriter and EventPermissionLogWriter both
     * point getLogDirectory at the app cache directory, so they append to the same lla.log.
     */
    public static final Object writeLock = new Object();


    /**
     * Returns whatever FileTool.zipFile reports for src and dest and does no other work.
     */
    public boolean copyFile(File src, File dest) throws IOException {
        return FileTool.zipFile(src, dest);
    }

    /**
     * return true if write success
     *
     * @param events
     */
    public boolean writeEvents(List<String> events) {
        // Without storage write permission, nothing is created or written and the caller gets
        // false, with its list left untouched.
        if (!EasyPermissions.hasPermissions(AppDelegate.getAppContext(), EasyPermissions.writeStoragePermissions)) {
            MJLogger.debug("DeviceTool", "writeFile with no permission WRITE_EXTERNAL_STORAGE");
            return false;
        }
        FileWriter fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        boolean isSuccess = false;
        try {
            synchronized (writeLock) {
                // getLogDirectory is called twice under the lock, so a subclass must return the
                // same path each time.
                final File logDirectory = new File(getLogDirectory());
                if (!logDirectory.exists()) {
                    if (!logDirectory.mkdirs()) {
                        MJLogger.verbose("AbsEventLogWriter", "EventLog Path not exist and create new Folder failed");
                        return false;
                    }
                }
                final File logFile = new File(getLogDirectory(), "lla.log");
                if (!logFile.exists()) {
                    if (!logFile.createNewFile()) {
                        MJLogger.verbose("AbsEventLogWriter", "EventLog File not exist and create new File failed");
                        return false;
                    }
                }
                // Opened in append mode so that earlier batches stay in the file.
                fileOutputStream = new FileWriter(logFile, true);
                bufferedWriter = new BufferedWriter(fileOutputStream);
                for (String s : events) {
                    bufferedWriter.write(s);
                    bufferedWriter.newLine();
                }
                // The caller's list is emptied only after every line was written. An exception
                // before this point leaves the list full, which EventLogWriter relies on to
                // re-queue a failed batch.
                events.clear();
                bufferedWriter.flush();
                isSuccess = true;
            }
        } catch (Exception e) {
            MJLogger.warn("AbsEventLogWriter", e.getMessage());
        } finally {
            if (null != bufferedWriter) {
                try {
                    bufferedWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }


    abstract public String getLogDirectory();

    abstract public String getEventDirectory();

    abstract public void onEvent(String recorder);

    abstract public Vector<String> getCache();

}
