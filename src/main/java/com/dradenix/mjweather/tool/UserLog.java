/*
 * Appends leveled text lines to UserLog.txt in the directory from FilePathUtil.getCrashDir. debug
 * and info turn a null message into an empty string, and debug writes only while
 * MJLogger.isEnabled() is true. Both go through writeLog to writeToFile, which starts a new thread
 * for each line. init deletes a file that has grown past 500 KB, and writeToFile truncates such a
 * file before writing, so the log starts over once it passes that size.
 */
package com.dradenix.mjweather.tool;

import android.annotation.SuppressLint;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.permission.EasyPermissions;
import com.dradenix.tool.AppDelegate;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserLog {
    public static final String logDirectory = FilePathUtil.getCrashDir();
    /**
     * This is always true, so writeLog never filters; debug lines are suppressed only through
     * MJLogger.isEnabled in debug.
     */
    public static final Boolean debugEnabled = true;

    public static void debug(final String tag, Object msg) {
        if (msg == null) {
            msg = "";
        }
        if (MJLogger.isEnabled()) {
            UserLog.writeLog(tag, msg.toString(), 'd');
        }
    }

    public static void info(final String tag, Object msg) {
        if (msg == null) {
            msg = "";
        }
        UserLog.writeLog(tag, msg.toString(), 'i');
    }

    /**
     * 用户日志格式：yyyy-MM-dd HH:mm:ss  级别  标签  内容
     */
    private static void writeLog(final String tag, final String msg, final char level) {
        if (UserLog.debugEnabled) {

            UserLog.writeToFile(String.valueOf(level), tag, msg, null);
        }
    }

    /**
     * Starts the user log: a log over 500K is deleted.
     */
    public static void init() {
        deleteOldLog();
    }

    /**
     * 删除旧的日志文件
     */
    public static void deleteOldLog() {
        try {
            File logFile = new File(UserLog.logDirectory, "UserLog.txt");
            long fileSize = logFile.length();
            // 500 * 1024 = 512000 bytes. File.length returns 0 for a missing file, and any
            // exception here is ignored, so init never fails on the log.
            if (logFile.exists() && fileSize > 500 * 1024) {
                logFile.delete();// 文件>500K，则删除文件
            }
        } catch (Exception e) {
        }
    }

    private static void writeToFile(final String level, final String tag, final String msg, final Throwable tr) {

        // Each call starts its own thread, so lines from rapid successive calls are not guaranteed
        // to appear in call order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without storage write permission the line is dropped, with only a debug log
                // message.
                if (!EasyPermissions.hasPermissions(AppDelegate.getAppContext(), EasyPermissions.writeStoragePermissions)) {
                    MJLogger.debug("DeviceTool", "writeUserLogToFile with no permission WRITE_EXTERNAL_STORAGE" + msg);
                    return;
                }
                final boolean overwrite;
                Date date = new Date();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Fields are separated by two spaces; for example, level i, tag Net and message ok
                // give "<time>  i  Net  ok".
                final String logMsg = formatter.format(date) + "  " + level + "  " + tag + "  " + msg;
                final String log;
                // When a throwable is given, its stack trace and each nested cause's trace are
                // appended straight after the message; writeLog always passes null, so its lines
                // carry no trace.
                if (tr != null) {
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    tr.printStackTrace(printWriter);
                    Throwable cause = tr;
                    while ((cause = cause.getCause()) != null) {
                        cause.printStackTrace(printWriter);
                    }
                    printWriter.close();
                    String result = writer.toString();
                    log = logMsg + result;
                } else {
                    log = logMsg;
                }
                File file = new File(logDirectory);
                if (!file.exists() && !file.mkdirs()) {
                    MJLogger.verbose("UserLog", "File mkdirs failed");
                    return;
                }

                File logFile = new File(logDirectory, "UserLog.txt");
                // If createNewFile reports false, the line is dropped. If it throws, the error is
                // logged and the FileWriter below still tries to create the file.
                if (!logFile.exists()) {// 文件不存在自动创建
                    overwrite = false;
                    try {
                        boolean res = logFile.createNewFile();
                        if (!res) {
                            return;
                        }
                    } catch (Exception e) {
                        MJLogger.verbose("UserLog", e.toString());
                    }
                } else {
                    // A file over 512000 bytes is overwritten. For example, at 600 KB overwrite is
                    // true, FileWriter opens with append false, and the file is truncated to just
                    // this line.
                    overwrite = logFile.length() > 500 * 1024 ? true : false;// 文件>500K，则覆盖
                }

                FileWriter fw = null;
                BufferedWriter bw = null;
                try {
                    fw = new FileWriter(logFile, !overwrite);// 创建FileWriter对象，用来写入字符流
                    bw = new BufferedWriter(fw);// 将缓冲对文件的输出
                    bw.write(log); // 写入文件
                    bw.newLine();// 换行
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the BufferedWriter also closes the FileWriter; the second close is
                    // kept separate so that a failure in the first cannot skip it.
                    try {
                        if (bw != null) {
                            bw.close(); // 关闭缓冲流
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (fw != null) {
                            fw.close(); // 关闭文件流
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

}
