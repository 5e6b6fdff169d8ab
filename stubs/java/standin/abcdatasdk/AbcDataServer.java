package standin.abcdatasdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import standin.ServerPlumbing;

/**
 * STAND-IN, not the real services: one HTTPS server on 127.0.0.1 for the data SDK's remote config
 * (config.example), its upload queue and its error log (errorlog-ns.servicebus.example), none of
 * which can be reached here.
 * <ul>
 * <li>GET of the config (any path; a path with "backup" gives the backup resource list) answers
 *   the SDK's config JSON, encrypted the way the SDK reads it: Base64 of a 16-byte IV and the text,
 *   zero-padded to 32 bytes, XORed with the IV and 0x5A, the same transform as the native
 *   stand-in stubs/native/encrypt/asus_e1.c. Its upload uri is this server (localhost).</li>
 * <li>POST of a multipart upload stores every part (name, file name, content type, bytes) and
 *   answers 201, or the status set with {@link #setUploadStatus}.</li>
 * <li>POST to the error log stores the text and answers 201.</li>
 * </ul>
 * The SDK's hosts stay as they are: {@link #start} also opens an HTTPS proxy (CONNECT tunnel) on
 * 127.0.0.1 that leads every tunnel to this server, sets https.proxyHost/https.proxyPort to it, and
 * makes this JVM trust the server's certificate, a fresh self-signed one made with keytool for
 * localhost, 127.0.0.1 and the SDK's host names.
 * <pre>
 *   AbcDataServer server = AbcDataServer.start("com.teltario.weathertime"); // app on the whitelist
 *   ... the SDK's CollectionService runs ...
 *   server.uploads();            // the multipart requests received, each a list of parts
 *   server.setUploadStatus(500); // answer uploads with 500 from now on
 *   server.stop();
 * </pre>
 */
public final class AbcDataServer {
    /** One part of a multipart upload. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] body;

        Part(String name, String fileName, String contentType, byte[] body) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final List<List<Part>> uploads = Collections.synchronizedList(new ArrayList<>());
    private final List<String> errorLogs = Collections.synchronizedList(new ArrayList<>());
    private final String[] whitelist;
    private final HttpsServer server;
    private final ServerSocket proxy;
    private final SSLContext sslContext;
    private volatile int uploadStatus = 201;

    private AbcDataServer(String[] whitelist) throws Exception {
        this.whitelist = whitelist;
        sslContext = ServerPlumbing.selfSignedTls("dns:localhost,ip:127.0.0.1,dns:config.example,dns:errorlog-ns.servicebus.example");

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(0, 50, loopback);
        ServerPlumbing.acceptEach(proxy, "abcdatasdk-standin-proxy", this::tunnel);
    }

    /** Starts the server and points this JVM's HTTPS at it; the packages given may upload. */
    public static AbcDataServer start(String... whitelist) throws Exception {
        AbcDataServer standIn = new AbcDataServer(whitelist);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(standIn.proxy.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(standIn.sslContext.getSocketFactory());
        return standIn;
    }

    public void stop() throws IOException {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        proxy.close();
        server.stop(0);
    }

    public List<List<Part>> uploads() {
        return new ArrayList<>(uploads);
    }

    public List<String> errorLogs() {
        return new ArrayList<>(errorLogs);
    }

    public void setUploadStatus(int status) {
        uploadStatus = status;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        int status = 201;
        byte[] answer = new byte[0];
        if ("GET".equals(exchange.getRequestMethod())) {
            status = 200;
            answer = encrypt(path.contains("backup") ? "{\"resource\":" + resources() + "}" : config());
        } else if (path.contains("errorlog")) {
            errorLogs.add(new String(body, StandardCharsets.UTF_8));
        } else {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            uploads.add(parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length())));
            status = uploadStatus;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private String resources() {
        return "[{\"uri\":\"https://localhost:" + server.getAddress().getPort() + "/abcqueue/messages\","
                + "\"headers\":{\"x-standin-queue\":\"abcqueue\",\"authorization\":[\"SharedAccessSignature stand-in-1\",\"SharedAccessSignature stand-in-2\"]}}]";
    }

    private String config() {
        StringBuilder apps = new StringBuilder("[");
        for (int i = 0; i < whitelist.length; i++) {
            apps.append(i == 0 ? "\"" : ",\"").append(whitelist[i]).append('"');
        }
        apps.append(']');
        Map<String, String> values = new LinkedHashMap<>();
        values.put("key", "{\"front\":\"standin\",\"tail\":\"standin\",\"version\":\"1\"}");
        values.put("backup_file_url", "\"https://config.example/abcqueuekey/0.0.1/abc_queue_backup\"");
        values.put("resource", resources());
        values.put("stage_resource", resources());
        values.put("sdk_upload_bytes_limit_by_day", "2000000");
        values.put("sdk_upload_bytes_limit_each_time", "500000");
        values.put("provider_row_limit", "5000");
        values.put("retry_timeout", "100");
        values.put("country_code_url", "\"\"");
        values.put("app_whitelist", apps.toString());
        values.put("app_whitelist_test", apps.toString());
        values.put("sdk_file_upload_limit_unit", "50000");
        values.put("sdk_upload_bytes_limit_unit", "64000");
        values.put("sdk_upload_bytes_limit_buffer", "3000");
        values.put("sdk_upload_bytes_header_space", "2000");
        values.put("sdk_db_num_filter", "0");
        values.put("sdk_upload_log_period", "3600000");
        values.put("sdk_upload_device_info_period", "1296000000");
        values.put("do_collect_location_info", "false");
        values.put("cdn_sync_period", "86400000");
        values.put("location_period_time", "1800000");
        values.put("location_accuracy", "200");
        values.put("location_app_list", "[]");
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            json.append(json.length() == 1 ? "\"" : ",\"").append(entry.getKey()).append("\":").append(entry.getValue());
        }
        return json.append('}').toString();
    }

    /** The SDK's transport encryption as the native stand-in does it. */
    private static byte[] encrypt(String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = Arrays.copyOf(plain, (plain.length + 31) / 32 * 32);
        byte[] out = new byte[16 + padded.length];
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        System.arraycopy(iv, 0, out, 0, 16);
        for (int i = 0; i < padded.length; i++) {
            out[16 + i] = (byte) (padded[i] ^ iv[i % 16] ^ 0x5A);
        }
        return Base64.getEncoder().encode(out);
    }

    /**
     * Splits the body at the boundary lines. MultipartWriter ends every part with CRLF and writes
     * one more CRLF before the closing boundary, which is dropped from the last part.
     */
    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            int end = next;
            boolean last = next + 2 + delimiter.length + 1 < body.length && body[next + 2 + delimiter.length] == '-';
            if (last && end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), header(headers, "Content-Type"),
                    Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4))));
            start = next + 2;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static String header(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Answers each CONNECT with 200 and joins the tunnel to the HTTPS server, whatever host it names. */
    private void tunnel(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = (b == "\r\n\r\n".charAt(matched)) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            c.getOutputStream().flush();
            Thread back = new Thread(() -> pipe(target, c), "abcdatasdk-standin-pipe");
            back.setDaemon(true);
            back.start();
            pipe(c, target);
            back.join();
        } catch (IOException | InterruptedException e) {
            // the tunnel ends with either side
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
    }
}
