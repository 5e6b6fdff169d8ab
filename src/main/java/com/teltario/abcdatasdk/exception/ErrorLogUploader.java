/*
 * Posts a one-line error report over HTTPS as a background AsyncTask. execute() runs
 * doInBackground on a worker thread, which sets the authorization and host headers, opens a POST
 * connection and writes the text built by buildLogMessage. Only HTTP 201 Created counts as
 * success. Failures of any kind are logged or printed, and the task always completes with null.
 */
package com.teltario.abcdatasdk.exception;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.teltario.abcdatasdk.store.DebugLog;
import com.teltario.abcdatasdk.transport.RetryHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

public class ErrorLogUploader extends AsyncTask {
    @Override
    protected Object doInBackground(Object[] params) {
        return uploadErrorLog();
    }
    private final String TAG = ErrorLogUploader.class.toString();
    /**
     * Instance field, so its entries stay on the object, but each upload puts the same two keys
     * again and replaces their earlier values.
     */
    HashMap<String, String> headers = new HashMap<>();

    private Void uploadErrorLog() {
        headers.put("authorization", "SharedAccessSignature sig=YOUR_SAS_SIGNATURE&se=2088472315&skn=sender&sr=https%3a%2f%2ferrorlog-ns.servicebus.example%2fabcdatasdkerrorlog");
        headers.put("host","errorlog-ns.servicebus.example");

        try {
            URL url = new URL("https://errorlog-ns.servicebus.example/abcdatasdkerrorlog/messages");
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // writeBytes keeps only the low byte of each char, so any character outside one byte
            // loses its upper bits in the body.
            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            String LogMsg = buildLogMessage();
            wr.writeBytes(LogMsg);
            wr.flush();
            wr.close();
            // getResponseCode sends the request and waits for the reply. Any status other than
            // 201, including other 2xx codes, is logged as a failure along with the code and a
            // message looked up through RetryHelper.
            boolean success = HttpsURLConnection.HTTP_CREATED == connection.getResponseCode();
            if (!success) {
                DebugLog.logError(TAG, String.format("Fail send data to server, error code: %s, message: %s",
                        connection.getResponseCode(), RetryHelper.getHttpErrorMessage(connection.getResponseCode())));
            } else {
                Log.d(TAG, "send error log success");
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Builds "libVersion_systemVersion_serial_time" with underscores between the four parts. For
     * example, an empty property value gives two adjacent underscores.
     */
    private String buildLogMessage(){
        String LIB_VERSION = "1.0.0.26_3";

        String FINGERPRINT = "ro.build.app.version";
        String versionName = "";
        try{
            // Reads the first line getprop prints for the property. readLine returns null when
            // nothing is printed, and TextUtils.isEmpty turns that into an empty string.
            Process getSysVerNameProcess = Runtime.getRuntime().exec("getprop "+FINGERPRINT);
            InputStreamReader inSReader = new InputStreamReader(getSysVerNameProcess.getInputStream());
            BufferedReader bufReader = new BufferedReader(inSReader);
            versionName = bufReader.readLine();
            if (TextUtils.isEmpty(versionName)){
                versionName= "";
            }
        }catch (IOException ex){
            ex.printStackTrace();
            versionName = "";
        }

        String serialNumber = Build.SERIAL;
        Calendar calendar = Calendar.getInstance();
        // A fixed locale and the GMT time zone keep the timestamp's format and value independent
        // of the device settings.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateTime = formatter.format(calendar.getTime());
        return String.format("%s_%s_%s_%s", LIB_VERSION, versionName, serialNumber, dateTime);
    }

}
