/*
 * Packs a file or a directory tree into a zip archive and also exposes the app folder as a File.
 * zipFile prepares the target file, wraps it in checksum, buffering and zip streams, and hands
 * each top-level item to addToZip. addToZip recurses into subdirectories and builds entry names
 * from a slash-separated base path. The Adler32 checksum of the written bytes is logged after the
 * streams are closed.
 */
package com.dradenix.mjweather.tool;

import android.content.Context;
import android.os.Environment;

import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.tool.AppDelegate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Adler32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileTool {
    private final static String tag = "FileTool";

    @Deprecated
    public static File getAppDirectory(Context context) {
        if (context == null) {
            context = AppDelegate.getAppContext();
        }

        String appPath = Environment.getExternalStorageDirectory().getPath() + FilePathUtil.separator + FilePathUtil.getAppFolderName();
        return new File(appPath);

    }

    /**
     * Returns false without writing if the missing parent folder or the zip file cannot be
     * created. An existing zip file is truncated, not appended to. Children of a directory go in
     * at the archive root without the directory's own name: a directory "crash" holding "b.txt"
     * and "logs/a.txt" gives the entries "b.txt" and "logs/a.txt". An empty directory gives the
     * single entry "crash/".
     */
    public static boolean zipFile(File fileOrDir, File zipFile) throws IOException {
        boolean value = false;
        CheckedOutputStream cos = null;
        ZipOutputStream out = null;
        try {
            if (!zipFile.exists()) {
                if (!zipFile.getParentFile().exists() && !zipFile.getParentFile().mkdirs()) {
                    return value;
                }

                if (!zipFile.createNewFile()) {
                    return value;
                }
            }

            FileOutputStream fos = new FileOutputStream(zipFile, false);
            // 建立压缩文件输出流
            cos = new CheckedOutputStream(fos, new Adler32());
            out = new ZipOutputStream(new BufferedOutputStream(cos));
            if (fileOrDir.isFile()) {
                value = addToZip(out, fileOrDir, "");
            } else {
                File[] files = fileOrDir.listFiles();
                if (files != null && files.length > 0) {
                    boolean ret = true;
                    for (File f : files) {
                        ret &= addToZip(out, f, "");
                    }
                    value = ret;
                } else {
                    out.putNextEntry(new ZipEntry(fileOrDir.getName() + "/"));
                    out.closeEntry();
                    value = true;
                }
            }
        } catch (IOException exception) {
            MJLogger.error(tag, exception);
            // Logged and rethrown, so callers see the failure; the finally block still closes the
            // streams.
            throw exception;
        } finally {
            // Closing the zip stream finishes the archive by writing its central directory;
            // without this step the archive cannot be read.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }

            // Read after close, so the checksum covers every byte flushed to the file.
            if (cos != null) {
                MJLogger.debug("ZIP", "zip file:" + zipFile.getAbsolutePath() + ", checksum:" + Long.toHexString(cos.getChecksum().getValue()));
            }
        }
        return value;
    }

    /**
     * Adds one file, or a directory tree recursively, to an open zip stream. It returns true or
     * throws, because value only combines the results of recursive calls. Entry names are basePath
     * plus the file name: with basePath "" and a folder "logs" holding "a.txt", the entry is
     * "logs/a.txt".
     */
    public static boolean addToZip(ZipOutputStream out, File f, String basePath) throws IOException {
        boolean value = true;

        if (!f.isDirectory()) {
            int count;
            // Copies in 2048-byte chunks, and the input buffer size matches the array.
            byte[] data = new byte[2048];

            FileInputStream fis = new FileInputStream(f);
            BufferedInputStream buffer = new BufferedInputStream(fis, data.length);

            ZipEntry entry = new ZipEntry(basePath + f.getName());
            out.putNextEntry(entry);
            while ((count = buffer.read(data, 0, data.length)) != -1) {
                out.write(data, 0, count);
            }
            buffer.close();
        } else {
            File[] files = f.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    value &= addToZip(out, file, basePath + f.getName() + "/");
                }
                // A non-empty directory opens no entry of its own, so it returns before
                // closeEntry.
                return value;
            } else {
                // An empty directory is kept as a name ending in "/", which zip treats as a
                // directory.
                out.putNextEntry(new ZipEntry(basePath + f.getName() + "/"));
            }
        }

        out.closeEntry();
        return value;
    }


}
