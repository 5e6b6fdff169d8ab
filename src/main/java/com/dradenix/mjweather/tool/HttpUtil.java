/*
 * Sends HTTP(S) requests for the app. A GET and a JSON POST run on the MJPools background executor
 * and report through a RequestCallback, while two blocking multipart uploads return true only on
 * HTTP 200. Below Android 7.0 (API 24), the JSON POST and the HTTPS upload set up certificates the
 * same way: either pins read from the app's network_config XML for the request host, or
 * PermitHttpsUtils trust managers when MJLogger is enabled. The async calls take their timeouts
 * from the mutable static fields, while the uploads use a fixed 5000 ms. Failures use code strings
 * such as "-3" for an exception and "-4" for an empty body.
 */
package com.dradenix.mjweather.tool;

import android.os.Build;
import android.text.TextUtils;

import com.dradenix.mjweather.callback.RequestCallback;
import com.dradenix.mjweather.manager.MJLogger;
import com.dradenix.mjweather.manager.RegisterManager;
import com.dradenix.mjweather.register.NetworkConfigParser;
import com.dradenix.mjweather.register.PermitHttpsUtils;
import com.dradenix.mjweather.register.Tls12SocketFactory;
import com.dradenix.mjweather.register.TrustPinner;
import com.dradenix.thread.MJPools;
import com.dradenix.tool.AppDelegate;
import com.teltario.weathertime.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class HttpUtil {
    /**
     * Connect timeout in milliseconds for sendGetRequest and sendPostJson. It is public and
     * mutable, and each background task reads it when it opens its connection, so a change only
     * affects tasks that have not reached that point.
     */
    public static int connectTimeout = 5000;
    /**
     * Read timeout in milliseconds, shared by the same two async methods in the same way as
     * connectTimeout.
     */
    public static int readTimeout = 5000;

    /**
     * Queues the GET on a pooled thread and returns at once, so callBack runs on that worker
     * thread, not the caller's. Only status 200 counts as success; any other code, including other
     * 2xx codes, goes to onFailure with the number as text, so 404 gives ("404", "http code not
     * 2XX"). If callBack.onSuccess itself throws, the catch block also calls onFailure("-3").
     */
    public static void sendGetRequest(final String url, final RequestCallback callBack) {
        MJPools.submitTask(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                BufferedInputStream inputStream = null;
                String response = null;
                try {
                    URL Url = new URL(url);
                    connection = (HttpURLConnection) Url
                            .openConnection();
                    connection.setRequestMethod("GET");
                    //设置连接超时时间
                    connection.setConnectTimeout(connectTimeout);
                    connection.setReadTimeout(readTimeout);
                    // Caching is turned off so every call reaches the server instead of reusing a
                    // stored response.
                    connection.setUseCaches(false);
                    //连接，从Internet获取网页数据
                    int responseCode = connection.getResponseCode();
                    UserLog.info("MeizuAar", "request userid responseCode = " + responseCode);
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inputStream = new BufferedInputStream(connection.getInputStream());
                        // readStream closes the stream, decodes it with the default charset and
                        // appends "\n" after every line, so a body "ok" arrives as "ok\n". On a
                        // read error it returns null, which TextUtils.isEmpty treats as empty, so
                        // the caller gets "-4".
                        response = readStream(inputStream);
                        UserLog.info("MeizuAar", "request userid result = " + response);
                        if (!TextUtils.isEmpty(response)) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailure("-4", "http response empty!");
                        }
                    } else {
                        //非 2xx 的返回
                        callBack.onFailure(String.valueOf(responseCode), "http code not 2XX");
                    }
                } catch (Exception e) {
                    UserLog.info("MeizuAar", "request userid http exception 222 = " + Util.formatErrorReport(e));
                    callBack.onFailure("-3", "http exception");
                } finally {
                    try {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }

                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Queues a JSON POST on a pooled thread. The URL must be https, because the connection is cast
     * to HttpsURLConnection; an http URL throws ClassCastException, which is reported as "-3".
     * params is sent verbatim as UTF-8, and a null params fails in getBytes with the same "-3"
     * result.
     */
    public static void sendPostJson(final String url, final String params, final RequestCallback callBack) {
        MJPools.submitTask(new Runnable() {
            @Override
            public void run() {
                HttpsURLConnection httpsURLConnection = null;
                InputStream inputStream = null;
                String response = null;
                ByteArrayOutputStream outputStream = null;
                try {
                    MJLogger.info("BWList", "BWList post url  = " + url + ",params = " + params);
                    URL u = new URL(url);
                    httpsURLConnection = (HttpsURLConnection) u.openConnection();
                    // Certificates are only configured below API 24; on newer releases the
                    // connection keeps the platform's default socket factory.
                    if (Build.VERSION.SDK_INT < 24) {// 7.0以下按网络安全配置校验证书
                        if (MJLogger.isEnabled()) {
                            // When MJLogger is enabled, trust managers from PermitHttpsUtils are
                            // applied in place of the pin check.
                            PermitHttpsUtils.applyTrustManagers(httpsURLConnection, null);
                        } else {
                            // The XML resource is parsed again on every request. selectHost then
                            // narrows the pins to this URL's host.
                            NetworkConfigParser configParser = new NetworkConfigParser();
                            configParser.parse(AppDelegate.getAppContext(), R.xml.network_config);
                            TrustPinner trustPinner = configParser.getTrustPinner();
                            trustPinner.selectHost(u.getHost());
                            // With no pins for the host, nothing is replaced and the default SSL
                            // socket factory stays in effect.
                            if (trustPinner.pinCount() > 0) {
                                final SSLContext sslContext = SSLContext.getInstance("TLS");
                                sslContext.init(null, new TrustManager[]{trustPinner}, null);
                                // On API 19 and below, the pinned factory is wrapped in
                                // Tls12SocketFactory; above that, it is set directly.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                                    httpsURLConnection.setSSLSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
                                } else {
                                    httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                                }
                            }
                        }
                    }
                    httpsURLConnection.setRequestMethod("POST");
                    //设置连接超时时间
                    httpsURLConnection.setConnectTimeout(connectTimeout);
                    httpsURLConnection.setReadTimeout(readTimeout);
                    httpsURLConnection.setRequestProperty("content-type", "application/json");
                    // Every request carries a freshly generated trace id header from
                    // RegisterManager.
                    httpsURLConnection.setRequestProperty("RTraceID", RegisterManager.generateTraceId());

                    httpsURLConnection.setDoOutput(true);
                    httpsURLConnection.setDoInput(true);
                    // All request properties must be set before this point, because
                    // getOutputStream connects and later setRequestProperty calls would throw.
                    DataOutputStream wr = new DataOutputStream(httpsURLConnection.getOutputStream());
                    wr.write(params.getBytes("UTF-8"));
                    wr.flush();
                    wr.close();

                    // getInputStream throws for status 400 and above, so those statuses end in
                    // onFailure("-3") with the exception text. There is no explicit status check,
                    // so any lower status with a non-empty body reaches onSuccess.
                    inputStream = httpsURLConnection.getInputStream();
                    outputStream = new ByteArrayOutputStream();
                    int len = 0;
                    byte buffer[] = new byte[1024];
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        outputStream.flush();
                    }

                    // Decoding happens only after all bytes are collected, so a multi-byte UTF-8
                    // character split across two 1024-byte reads is still decoded correctly.
                    response = new String(outputStream.toByteArray(), "UTF-8");
                    if (!TextUtils.isEmpty(response)) {
                        callBack.onSuccess(response);
                    } else {
                        callBack.onFailure("-4", "http response empty!");
                    }
                    // The result is logged after the callback has run, so a slow callback delays
                    // this log line.
                    MJLogger.info("BWList", "BWList result = " + response);
                } catch (Exception e) {
                    MJLogger.info("BWList", "BWList exception = " + e.toString());
                    e.printStackTrace();
                    // The message is toString() followed by getMessage(), so the text appears
                    // twice. For example, a SocketTimeoutException("timeout") gives
                    // "java.net.SocketTimeoutException: timeouttimeout", and a null message adds
                    // "null".
                    callBack.onFailure("-3", e.toString() + e.getMessage());
                } finally {
                    try {
                        if (httpsURLConnection != null) {
                            httpsURLConnection.disconnect();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Reads the whole stream as text, ending every line with "\n", including the last one. An
     * empty stream yields "", and an IOException yields null. The stream is closed in every case,
     * so callers must not reuse it.
     */
    private static String readStream(InputStream is) {
        InputStreamReader isr;
        BufferedReader br;
        String result = "";
        isr = new InputStreamReader(is);
        br = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        result = sb.toString();
        return result;
    }

    /**
     * Blocks the calling thread until the upload finishes, so it must run off the Android main
     * thread. Returns true only when the server answers 200; any exception, including
     * ClassCastException for a non-https URL, is swallowed and yields false. The body holds a
     * "statfile" part carrying the file as application/zip, then one text part per params entry,
     * then the closing boundary.
     */
    public static boolean uploadFileHttps(String url, Map<String, String> params, File file) {
        String end = "\r\n";
        String Hyphens = "--";
        String boundary = "----WebKitFormBoundaryDwvXSRMl0TBsL6kW";
        HttpsURLConnection httpsURLConnection = null;
        DataOutputStream ds = null;
        FileInputStream fStream = null;
        DataOutputStream dos = null;
        InputStream inputStream = null;
        try {
            URL u = new URL(url);
            httpsURLConnection = (HttpsURLConnection) u.openConnection();
            // Uses the same API-dependent certificate setup as sendPostJson.
            if (Build.VERSION.SDK_INT < 24) {// 7.0以下按网络安全配置校验证书
                if (MJLogger.isEnabled()) {
                    PermitHttpsUtils.applyTrustManagers(httpsURLConnection, null);
                } else {
                    NetworkConfigParser configParser = new NetworkConfigParser();
                    configParser.parse(AppDelegate.getAppContext(), R.xml.network_config);
                    TrustPinner trustPinner = configParser.getTrustPinner();
                    trustPinner.selectHost(u.getHost());
                    if (trustPinner.pinCount() > 0) {
                        final SSLContext sslContext = SSLContext.getInstance("TLS");
                        sslContext.init(null, new TrustManager[]{trustPinner}, null);
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            httpsURLConnection.setSSLSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
                        } else {
                            httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                    }
                }
            }
            httpsURLConnection.setReadTimeout(5 * 1000); // 设置读取超时毫秒数
            httpsURLConnection.setConnectTimeout(5 * 1000); // 设置连接超时毫秒数
            httpsURLConnection.setDoInput(true); // 允许输入流
            httpsURLConnection.setDoOutput(true); // 允许输出流
            httpsURLConnection.setUseCaches(false); // 不允许使用缓存
            httpsURLConnection.setRequestMethod("POST"); // 请求方式 ***

            httpsURLConnection.setRequestProperty("Charset", "utf-8"); // 编码
            httpsURLConnection.setRequestProperty("connection", "keep-alive");
            httpsURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // dos and ds both wrap the same connection output stream. The file part goes through
            // ds, and the text parts and closing boundary go through dos, so the server receives
            // the bytes in the order they are written here.
            dos = new DataOutputStream(httpsURLConnection.getOutputStream()); // 输出流
            byte[] closedData = (Hyphens + boundary + Hyphens + end).getBytes();

            ds = new DataOutputStream(httpsURLConnection.getOutputStream());
            StringBuffer sb = new StringBuffer();
            sb.append(Hyphens).append(boundary).append(end);
            sb.append("Content-Disposition: form-data; name=\"statfile\"; filename=\"" + file.getName() + "\"" + end);
            sb.append("Content-Type: " + "application/zip" + end); // 必须多两个\r\n
            // This empty CRLF line separates the part headers from the raw file bytes that follow.
            sb.append(end);
            ds.write(sb.toString().getBytes());

            fStream = new FileInputStream(file);
            // The file is copied in 1 MiB chunks, so large files are never held in memory at once.
            int bufferSize = 1024 * 1024;
            byte[] buffer = new byte[bufferSize];
            int length = -1;
            while ((length = fStream.read(buffer)) != -1) {
                ds.write(buffer, 0, length); // 写入文件
            }

            fStream.close();
            // The CRLF after the file bytes ends the file part before the next boundary line.
            ds.write(end.getBytes());

            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String mKey = entry.getKey();
                    String mValue = entry.getValue();

                    // 不是文件类型的参数
                    StringBuilder skey = new StringBuilder();
                    skey.append("Content-Disposition: form-data; name=\"").append(mKey).append("\"");
                    StringBuilder svalue = new StringBuilder();
                    // Each entry becomes a separate part. For key "id" and value "7", the part
                    // reads "--boundary", then the Content-Disposition header with name "id", a
                    // blank line, "7" and CRLF. A null value is written as "null", and part order
                    // follows the map's iteration order.
                    svalue.append(Hyphens).append(boundary).append(end).append(skey).append(end).append(end).append(mValue).append(end);
                    dos.write(svalue.toString().getBytes());
                }
            }

            dos.write(closedData);
            dos.flush(); // 输出缓存
            dos.close(); // 关闭数据输出流

            MJLogger.info("MeizuAar", "upload code = " + httpsURLConnection.getResponseCode());
            // Only the exact status 200 counts as success, so other 2xx codes return false.
            if (httpsURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                inputStream = httpsURLConnection.getInputStream();
                StringBuffer sb1 = new StringBuffer();
                int ss;
                while ((ss = inputStream.read()) != -1) {
                    sb1.append((char) ss);
                }
                String result = sb1.toString();
                MJLogger.info("MeizuAar", "upload result = " + new String(result.getBytes("iso8859-1"), "utf-8"));
                return true;
            }
        } catch (Exception e) {
        } finally {
            // Close failures are ignored because the return value has already been decided.
            try {
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
                if (ds != null) {
                    ds.close();
                }
                if (fStream != null) {
                    fStream.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Same multipart body, status rule and silent false-on-exception as uploadFileHttps, but it
     * uses a plain HttpURLConnection with no certificate setup, so http URLs work here.
     */
    public static boolean uploadFile(String url, Map<String, String> params, File file) {
        String end = "\r\n";
        String Hyphens = "--";
        String boundary = "----WebKitFormBoundaryDwvXSRMl0TBsL6kW";
        HttpURLConnection httpURLConnection = null;
        DataOutputStream dos = null;
        DataOutputStream ds = null;
        FileInputStream fStream = null;
        InputStream inputStream = null;
        try {
            URL u = new URL(url);
            httpURLConnection = (HttpURLConnection) u
                    .openConnection();
            httpURLConnection.setReadTimeout(5 * 1000); // 设置读取超时毫秒数
            httpURLConnection.setConnectTimeout(5 * 1000); // 设置连接超时毫秒数
            httpURLConnection.setDoInput(true); // 允许输入流
            httpURLConnection.setDoOutput(true); // 允许输出流
            httpURLConnection.setUseCaches(false); // 不允许使用缓存
            httpURLConnection.setRequestMethod("POST"); // 请求方式 ***

            httpURLConnection.setRequestProperty("Charset", "utf-8"); // 编码
            httpURLConnection.setRequestProperty("connection", "keep-alive");
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // As in uploadFileHttps, dos and ds share one connection stream, and the write order
            // below is the order on the wire.
            dos = new DataOutputStream(httpURLConnection
                    .getOutputStream()); // 输出流
            byte[] closedData = (Hyphens + boundary + Hyphens + end).getBytes();

            ds = new DataOutputStream(httpURLConnection
                    .getOutputStream());
            StringBuffer sb = new StringBuffer();
            sb.append(Hyphens).append(boundary).append(end);
            sb.append("Content-Disposition: form-data; name=\"statfile\"; filename=\""
                    +
                    file.getName() + "\"" + end);
            sb.append("Content-Type: " + "application/zip" + end); // 必须多两个\r\n
            sb.append(end);
            ds.write(sb.toString().getBytes());
            fStream = new FileInputStream(file);

            int bufferSize = 1024 * 1024;
            byte[] buffer = new byte[bufferSize];
            int length = -1;
            while ((length = fStream.read(buffer)) != -1) {
                // 写入文件
                ds.write(buffer, 0, length);
            }
            fStream.close();
            ds.write(end.getBytes());

            if (params != null && !params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String mKey = entry.getKey();
                    String mValue = entry.getValue();

                    // 不是文件类型的参数
                    StringBuilder skey = new StringBuilder();
                    skey.append("Content-Disposition: form-data; name=\"").append(
                            mKey).append("\"");
                    StringBuilder svalue = new StringBuilder();
                    svalue.append(Hyphens).append(boundary).append(end)
                            .append(skey)
                            .append(end).append(end).append(mValue).append(end);
                    dos.write(svalue.toString().getBytes());

                }
            }

            // The closing delimiter has to come after every part, or the server cannot tell where
            // the body ends.
            dos.write(closedData);

            // 将缓存区中的数据全部写入到输出流中
            dos.flush();
            // 关闭数据输出流
            dos.close();
            // 获取文件上传返回的信息
            MJLogger.info("MeizuAar", "upload code = " + httpURLConnection.getResponseCode());
            // Only status 200 returns true; the body is read just for the log line.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 获取响应的流转换成String类型
                inputStream = httpURLConnection.getInputStream();
                StringBuffer sb1 = new StringBuffer();
                int ss;
                while ((ss = inputStream.read()) != -1) {
                    sb1.append((char) ss);
                }
                String result = sb1.toString();
                MJLogger.info("MeizuAar", "upload result = " + new String(result.getBytes("iso8859-1"), "utf-8"));
                return true;
            }
        } catch (Exception e) {
        } finally {
            // 关闭socket连接
            try {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (ds != null) {
                    ds.close();
                }
                if (fStream != null) {
                    fStream.close();
                }
                if (dos != null) {
                    dos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }

            } catch (Exception e) {
            }
        }
        return false;
    }

}
