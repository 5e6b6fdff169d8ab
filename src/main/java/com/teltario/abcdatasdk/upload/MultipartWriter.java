package com.teltario.abcdatasdk.upload;

import com.teltario.abcdatasdk.store.DebugLog;
import com.teltario.abcdatasdk.transport.RetryHelper;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class MultipartWriter extends UploadBase {
    private static final String TAG = MultipartWriter.class.toString();
    private final String boundary;
    private PrintWriter writer;
    private HttpsURLConnection connection;
    private OutputStream outputStream;

    /**
     * This constructor initializes a new HTTP POST request with content type
     * is set to multipart/form-data
     */
    public MultipartWriter(URL requestURL, HashMap<String, String> requestProperties) throws IOException {
        // The boundary is taken from the current time in milliseconds, so it relies on that text
        // not appearing inside any part body.
        boundary = "===" + System.currentTimeMillis() + "===";
        // creates a unique boundary based on time stamp
        connection = (HttpsURLConnection) requestURL.openConnection();
        connection.setRequestMethod("POST");
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        // to enable writing HTTP headers along with data
        for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Set after the caller's properties so that any Content-Type the caller passed is replaced
        // by the multipart one.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        outputStream = connection.getOutputStream();
        // Headers go through the autoflushing writer, while part bodies are written straight to
        // outputStream. Each flush before raw bytes keeps the two streams in order.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charsetName), true);
    }

    /**
    * Adds a ProtoBuf part to the request.
    * @param fieldName name attribute in <input type="..." name="..." />
    * @param filenameWithExtension the file name sent for this part
     * @param protoBufPart the message written as the part's body
     */
    public final void addProtoPart(String fieldName, String filenameWithExtension, MessageLite protoBufPart) throws IOException {
        writer.append("--").append(boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName).
                append("\"; filename=\"").append(filenameWithExtension).append("\"").append("\r\n");
        writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(filenameWithExtension)).append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        writer.flush();

        // The proto bytes go directly to the raw stream. The writer was flushed just above so the
        // headers come first.
        protoBufPart.writeTo(outputStream);
        outputStream.flush();
        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Adds a upload file section to the request
     * @param fieldName name attribute in <input type="file" name="..." />
     * @param uploadFileName the file name sent for this part
     * @param inputStream the file content; it is closed after being copied
     */
    public final void addStreamPart(String fieldName, String uploadFileName, InputStream inputStream)
            throws IOException {
        writer.append("--").append(boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName).append("\"; filename=\"").
                append(uploadFileName).append("\"").append("\r\n");
        writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(uploadFileName)).append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        writer.flush();

        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
        }
        outputStream.flush();
        // Closes the caller's stream as well; in LogSender the try-with-resources will then close
        // it a second time.
        inputStream.close();

        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Completes the request and receives response from the server.
     * @return true success
     */
    public final boolean finish() throws IOException {
        boolean result = false;
        // Writes an extra CRLF before the closing boundary, right after the last part's own CRLF.
        writer.append("\r\n").flush();

        writer.append("--").append(boundary).append("--").append("\r\n");
        // Closing the writer also closes the request body, which must happen before
        // getResponseCode sends the request.
        writer.close();

        // checks server's status code first
        int status = connection.getResponseCode();
        // As in sendContent, only 201 Created is taken as success.
        if (HttpURLConnection.HTTP_CREATED == status) {
            result = true;
        } else {
            DebugLog.logError(TAG, "Fail in sendContent, HTTP error code: " + status
                    + ", message: " + RetryHelper.getHttpErrorMessage(status));
        }
        connection.disconnect();
        return result;
    }
}
