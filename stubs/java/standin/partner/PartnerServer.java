package standin.partner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import standin.ServerPlumbing;

/**
 * STAND-IN, not the real service: a small server on 127.0.0.1 for the partner weather SDK
 * (com.dradenix), in place of the partner's weather server (http://api.weather.example/whapi/json/
 * lbsweather, global, weather) and its registration server (https://actv.api.example/weather/json/
 * regAndroid, regAndroidInfo, uploadLog), which cannot be reached here.
 *
 * Weather: the request's token must be this server's token and its key the lowercase hex MD5 of
 * password + timestamp + lat + lon (or + cityId), as the SDK computes it; otherwise HTTP 401. The
 * answer is computed from this file's own cities: the nearest one to the coordinates, or the one
 * with the city id, with its conditions and a three-day forecast from today.
 * Registration: the sign must be the hex MD5 of the body (the native signer stand-in's signature,
 * stubs/native/encrypt/digest.c); otherwise HTTP 403. A device (android id and package) gets a udid
 * and uaid on its first registration and the same ones after.
 *
 * The SDK's hosts stay as they are: this server is the proxy that the http(s).proxyHost and
 * http(s).proxyPort settings name. It answers plain requests by their absolute URL, and a CONNECT
 * with a TLS tunnel to itself, using the given TLS context (whose certificate the client must trust).
 * <pre>
 *   PartnerServer server = PartnerServer.start("token", "password", tls);  // sets the proxy settings
 *   server.weatherRequests();   // weather requests answered so far
 *   server.stop();              // stops and clears the settings
 * </pre>
 */
public final class PartnerServer {

    /** city id, name, latitude, longitude, condition, temperature (C), humidity (%), high, low. */
    private static final Object[][] CITIES = {
        {101010100, "Beijing", 39.90, 116.40, "Sunny", 8, 30, 12, 0},
        {101020100, "Shanghai", 31.23, 121.47, "Cloudy", 14, 70, 17, 10},
        {101280101, "Guangzhou", 23.13, 113.26, "Light rain", 21, 85, 24, 18},
        {101320101, "Hong Kong", 22.32, 114.17, "Partly cloudy", 22, 75, 25, 19},
        {101340101, "Taipei", 25.04, 121.56, "Showers", 19, 80, 22, 16},
        {201001, "London", 51.51, -0.13, "Overcast", 9, 80, 11, 5},
        {201601, "New York", 40.71, -74.01, "Clear", 6, 55, 9, 1},
    };
    private static final String[] CONDITIONS = {"Sunny", "Cloudy", "Overcast", "Light rain", "Clear"};

    private final String token;
    private final String password;
    private final SSLContext tls;
    private final ServerSocket socket;
    private final AtomicInteger weatherRequests = new AtomicInteger();
    private final Map<String, long[]> devices = new HashMap<>();

    private PartnerServer(String token, String password, SSLContext tls) throws IOException {
        this.token = token;
        this.password = password;
        this.tls = tls;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        ServerPlumbing.acceptEach(socket, "PartnerServer", this::serve);
    }

    /** Starts the server and points the HTTP and HTTPS proxy settings at it. */
    public static PartnerServer start(String token, String password, SSLContext tls) throws IOException {
        PartnerServer server = new PartnerServer(token, password, tls);
        String port = String.valueOf(server.socket.getLocalPort());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        return server;
    }

    public void stop() throws IOException {
        for (String scheme : new String[]{"http", "https"}) {
            System.clearProperty(scheme + ".proxyHost");
            System.clearProperty(scheme + ".proxyPort");
        }
        socket.close();
    }

    public int weatherRequests() {
        return weatherRequests.get();
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            Request request = Request.read(s.getInputStream());
            if ("CONNECT".equals(request.method)) {
                String[] hostPort = request.target.split(":");
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                try (SSLSocket tunnel = (SSLSocket) tls.getSocketFactory().createSocket(s, hostPort[0],
                        Integer.parseInt(hostPort[1]), true)) {
                    tunnel.setUseClientMode(false);
                    Request inner = Request.read(tunnel.getInputStream());
                    answer(tunnel.getOutputStream(), hostPort[0], inner);
                }
            } else {
                URI uri = URI.create(request.target);
                answer(s.getOutputStream(), uri.getHost(), request);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something that is no HTTP request: nothing to answer
        }
    }

    private void answer(OutputStream out, String host, Request request) throws IOException {
        URI uri = URI.create(request.target);
        Map<String, String> query = ServerPlumbing.parseQuery(uri.getRawQuery());
        String path = uri.getPath();
        int status;
        String body;
        try {
            if ("api.weather.example".equals(host) && path.startsWith("/whapi/json/")) {
                weatherRequests.incrementAndGet();
                String where = path.endsWith("/weather") ? query.get("cityId") : query.get("lat") + query.get("lon");
                String key = md5(password + query.get("timestamp") + where);
                Object[] city = path.endsWith("/weather") ? cityById(query.get("cityId"))
                        : nearestCity(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
                if (!token.equals(query.get("token")) || !key.equals(query.get("key"))) {
                    status = 401;
                    body = new JSONObject().put("code", 401).put("msg", "token or key invalid").toString();
                } else if (city == null) {
                    status = 404;
                    body = new JSONObject().put("code", 404).put("msg", "city not found").toString();
                } else {
                    status = 200;
                    body = weather(city).toString();
                }
            } else if ("actv.api.example".equals(host) && path.startsWith("/weather/json/")) {
                boolean signed = md5(request.body).equalsIgnoreCase(query.get("sign"));
                if (path.endsWith("/uploadLog")) {
                    status = request.body.contains("name=\"statfile\"") ? 200 : 400;
                    body = new JSONObject().put("rc", new JSONObject().put("c", status == 200 ? 0 : 1)).toString();
                } else if (!signed) {
                    status = 403;
                    body = new JSONObject().put("rc", new JSONObject().put("c", 403).put("p", "sign invalid")).toString();
                } else if (path.endsWith("/regAndroid")) {
                    status = 200;
                    body = register(new JSONObject(request.body)).toString();
                } else {
                    status = 200;
                    body = new JSONObject().put("rc", new JSONObject().put("c", 0)).toString();
                }
            } else {
                status = 404;
                body = "{}";
            }
        } catch (JSONException | NumberFormatException | NullPointerException e) {
            status = 400;
            body = "{\"code\":400,\"msg\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json;charset=utf-8"
                + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    private synchronized JSONObject register(JSONObject request) throws JSONException {
        JSONObject params = request.optJSONObject("params");
        JSONObject common = request.optJSONObject("common");
        String device = (params == null ? "" : params.optString("androidID")) + "/"
                + (common == null ? "" : common.optString("package_name"));
        long[] ids = devices.get(device);
        if (ids == null) {
            long n = devices.size() + 1;
            ids = new long[]{10000000L + n, 20000000L + n, System.currentTimeMillis()};
            devices.put(device, ids);
        }
        return new JSONObject().put("rc", new JSONObject().put("c", 0))
                .put("udid", ids[0]).put("udidRegTime", ids[2]).put("uaid", ids[1]).put("uaidRegTime", ids[2]);
    }

    private static JSONObject weather(Object[] city) throws JSONException {
        JSONArray forecast = new JSONArray();
        LocalDate today = LocalDate.now();
        int high = (Integer) city[7];
        int low = (Integer) city[8];
        for (int day = 0; day < 3; day++) {
            // the days after today drift from today's weather, one step a day
            String condition = day == 0 ? (String) city[4]
                    : CONDITIONS[(today.plusDays(day).getDayOfYear() + (Integer) city[0]) % CONDITIONS.length];
            forecast.put(new JSONObject().put("predictDate", today.plusDays(day).toString())
                    .put("conditionDay", condition).put("tempDay", high + day % 2).put("tempNight", low - day % 2));
        }
        JSONObject data = new JSONObject()
                .put("city", new JSONObject().put("cityId", city[0]).put("name", city[1])
                        .put("lat", city[2]).put("lon", city[3]))
                .put("condition", new JSONObject().put("condition", city[4]).put("temp", city[5])
                        .put("humidity", city[6]).put("updatetime", System.currentTimeMillis()))
                .put("forecast", forecast);
        return new JSONObject().put("code", 0).put("msg", "success").put("data", data);
    }

    private static Object[] nearestCity(double lat, double lon) {
        Object[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object[] city : CITIES) {
            double dLat = (Double) city[2] - lat;
            double dLon = ((Double) city[3] - lon) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = city;
            }
        }
        return best;
    }

    private static Object[] cityById(String id) {
        for (Object[] city : CITIES) {
            if (String.valueOf(city[0]).equals(id)) {
                return city;
            }
        }
        return null;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One HTTP/1.1 request: method, target (absolute URL, path or host:port) and body. */
    private static final class Request {
        String method;
        String target;
        String body = "";

        static Request read(InputStream in) throws IOException {
            Request request = new Request();
            String[] line = readLine(in).split(" ");
            request.method = line[0];
            request.target = line[1];
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            byte[] body = in.readNBytes(length);
            request.body = new String(body, StandardCharsets.UTF_8);
            return request;
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c == -1) {
                    throw new IOException("connection closed");
                }
                if (c != '\r') {
                    line.write(c);
                }
            }
            return line.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
