package standin.weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.concurrent.atomic.AtomicInteger;

import standin.ServerPlumbing;

/**
 * STAND-IN, not the real service: a small HTTP server on 127.0.0.1 that stands in for the weather
 * data service (api.accuweather.com: locations, current conditions, hourly and 5-day forecasts,
 * alerts), the web geocoder (maps.googleapis.com geocode JSON) and the air-quality open data feed
 * (aqx-opendata.example: ETag and XML), the attractions service (api.tripadvisor.com: a
 * city's attractions, ranked by their reviews), none of which can be reached here. Every answer is
 * computed from the request and this file's own data set of cities (keys, names, coordinates,
 * time zones and a climate for each), the date and the time: search by text, nearest city to
 * coordinates, conditions, forecast, sun times, alerts and air quality for a key.
 *
 * The app's hosts stay as they are. Its HTTP clients take their proxy from android.net.Proxy,
 * which reads the http.proxyHost/http.proxyPort system properties, so this server acts as that
 * proxy: it reads the absolute URL of each request and answers it itself.
 *
 * Usage (a test, or the app's start):
 * <pre>
 *   WeatherServer server = WeatherServer.start();   // binds 127.0.0.1 on a free port and sets
 *                                                   // http.proxyHost/http.proxyPort to it
 *   ... new CitySearcher(context).updateWeatherInfo(city) ...   // any request now reaches it
 *   server.failWith(500);        // from now on every answer is HTTP 500 (0 = answer normally)
 *   server.requestCount();       // requests received so far
 *   server.stop();               // stops and clears the two properties
 * </pre>
 * City keys, e.g. "200101" (Taipei), "201001" (London), are listed in CITIES below; the app's
 * worldcity.db holds the same cities with Key "cityId:" + key.
 */
public final class WeatherServer {

    /** key, English name, Chinese name (or ""), country id, country, country (zh), admin id, admin area,
     *  time zone, region id, latitude, longitude, mean temperature (C), seasonal swing (C), humidity (%). */
    private static final Object[][] CITIES = {
        {"200101", "Taipei", "臺北市", "TW", "Taiwan", "臺灣", "TPE", "Taipei City", "Asia/Taipei", "ASI", 25.04, 121.56, 23.0, 6.0, 75},
        {"200102", "Kaohsiung", "高雄市", "TW", "Taiwan", "臺灣", "KHH", "Kaohsiung City", "Asia/Taipei", "ASI", 22.63, 120.30, 25.0, 4.0, 75},
        {"200103", "Taichung", "臺中市", "TW", "Taiwan", "臺灣", "TXG", "Taichung City", "Asia/Taipei", "ASI", 24.15, 120.67, 23.5, 5.0, 72},
        {"200201", "Beijing", "北京市", "CN", "China", "中国", "BJ", "Beijing", "Asia/Shanghai", "ASI", 39.90, 116.40, 12.5, 15.0, 55},
        {"200202", "Shanghai", "上海市", "CN", "China", "中国", "SH", "Shanghai", "Asia/Shanghai", "ASI", 31.23, 121.47, 17.0, 11.0, 72},
        {"200203", "Guangzhou", "广州市", "CN", "China", "中国", "GD", "Guangdong", "Asia/Shanghai", "ASI", 23.13, 113.26, 22.0, 7.0, 78},
        {"200301", "Hong Kong", "香港", "HK", "Hong Kong", "香港", "HK", "Hong Kong", "Asia/Hong_Kong", "ASI", 22.32, 114.17, 23.5, 5.5, 78},
        {"200401", "Tokyo", "東京", "JP", "Japan", "日本", "13", "Tokyo", "Asia/Tokyo", "ASI", 35.68, 139.69, 16.0, 10.0, 65},
        {"200402", "Osaka", "大阪", "JP", "Japan", "日本", "27", "Osaka", "Asia/Tokyo", "ASI", 34.69, 135.50, 17.0, 10.0, 65},
        {"200501", "Seoul", "首尔", "KR", "South Korea", "韩国", "11", "Seoul", "Asia/Seoul", "ASI", 37.57, 126.98, 12.5, 14.0, 62},
        {"200601", "Singapore", "新加坡", "SG", "Singapore", "新加坡", "01", "Central Singapore", "Asia/Singapore", "ASI", 1.29, 103.85, 27.5, 0.7, 83},
        {"200701", "Bangkok", "", "TH", "Thailand", "泰国", "10", "Bangkok", "Asia/Bangkok", "ASI", 13.76, 100.50, 28.5, 2.0, 73},
        {"200801", "New Delhi", "", "IN", "India", "印度", "DL", "Delhi", "Asia/Kolkata", "ASI", 28.61, 77.21, 25.0, 9.0, 55},
        {"200802", "Mumbai", "", "IN", "India", "印度", "MH", "Maharashtra", "Asia/Kolkata", "ASI", 19.08, 72.88, 27.0, 2.5, 72},
        {"200901", "Sydney", "", "AU", "Australia", "澳大利亚", "NSW", "New South Wales", "Australia/Sydney", "OCN", -33.87, 151.21, 18.0, 5.0, 65},
        {"200902", "Melbourne", "", "AU", "Australia", "澳大利亚", "VIC", "Victoria", "Australia/Melbourne", "OCN", -37.81, 144.96, 15.0, 5.0, 62},
        {"201001", "London", "伦敦", "GB", "United Kingdom", "英国", "LND", "London", "Europe/London", "EUR", 51.51, -0.13, 11.0, 7.0, 75},
        {"201101", "Paris", "巴黎", "FR", "France", "法国", "75", "Ile-de-France", "Europe/Paris", "EUR", 48.86, 2.35, 12.0, 8.0, 72},
        {"201201", "Berlin", "", "DE", "Germany", "德国", "BE", "Berlin", "Europe/Berlin", "EUR", 52.52, 13.40, 10.0, 9.5, 70},
        {"201301", "Madrid", "", "ES", "Spain", "西班牙", "MD", "Madrid", "Europe/Madrid", "EUR", 40.42, -3.70, 15.0, 10.0, 55},
        {"201401", "Rome", "", "IT", "Italy", "意大利", "62", "Lazio", "Europe/Rome", "EUR", 41.90, 12.50, 16.0, 8.5, 68},
        {"201501", "Moscow", "", "RU", "Russia", "俄罗斯", "MOW", "Moscow", "Europe/Moscow", "EUR", 55.76, 37.62, 6.0, 14.0, 75},
        {"201601", "New York", "纽约", "US", "United States", "美国", "NY", "New York", "America/New_York", "NAM", 40.71, -74.01, 13.0, 12.0, 63},
        {"201602", "Los Angeles", "洛杉矶", "US", "United States", "美国", "CA", "California", "America/Los_Angeles", "NAM", 34.05, -118.24, 18.5, 4.5, 65},
        {"201603", "Chicago", "", "US", "United States", "美国", "IL", "Illinois", "America/Chicago", "NAM", 41.88, -87.63, 10.5, 14.0, 68},
        {"201604", "Phoenix", "", "US", "United States", "美国", "AZ", "Arizona", "America/Phoenix", "NAM", 33.45, -112.07, 24.0, 10.0, 35},
        {"201701", "Toronto", "", "CA", "Canada", "加拿大", "ON", "Ontario", "America/Toronto", "NAM", 43.65, -79.38, 9.0, 13.0, 70},
        {"201801", "Mexico City", "", "MX", "Mexico", "墨西哥", "CMX", "Mexico City", "America/Mexico_City", "NAM", 19.43, -99.13, 16.5, 2.5, 60},
        {"201901", "Sao Paulo", "", "BR", "Brazil", "巴西", "SP", "Sao Paulo", "America/Sao_Paulo", "SAM", -23.55, -46.63, 20.0, 3.0, 75},
        {"202001", "Cairo", "", "EG", "Egypt", "埃及", "C", "Cairo", "Africa/Cairo", "AFR", 30.04, 31.24, 22.0, 7.0, 55},
        {"202101", "Dubai", "", "AE", "United Arab Emirates", "阿联酋", "DU", "Dubai", "Asia/Dubai", "MEA", 25.20, 55.27, 28.0, 7.5, 58},
        {"202201", "Nairobi", "", "KE", "Kenya", "肯尼亚", "110", "Nairobi", "Africa/Nairobi", "AFR", -1.29, 36.82, 18.0, 1.5, 65},
        {"202301", "Reykjavik", "", "IS", "Iceland", "冰岛", "1", "Capital Region", "Atlantic/Reykjavik", "EUR", 64.15, -21.94, 5.0, 5.0, 78},
    };

    /** Air monitoring sites of the TW feed: site name, latitude, longitude (also in worldcity.db AIR_SITE). */
    private static final Object[][] AIR_SITES = {
        {"Zhongshan", 25.062, 121.527}, {"Wanhua", 25.047, 121.508}, {"Zuoying", 22.675, 120.293},
        {"Qianzhen", 22.605, 120.308}, {"Xitun", 24.162, 120.617}, {"Dali", 24.099, 120.678},
    };

    private static final String[] REGION_NAMES = {"ASI", "Asia", "EUR", "Europe", "NAM", "North America",
        "SAM", "South America", "AFR", "Africa", "OCN", "Oceania", "MEA", "Middle East"};
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW",
        "WSW", "W", "WNW", "NW", "NNW"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile int failStatus = 0;

    private WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server and points the app's HTTP clients at it. */
    public static WeatherServer start() throws IOException {
        WeatherServer s = new WeatherServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Makes every later answer carry this HTTP status (0: answer normally). */
    public void failWith(int status) {
        failStatus = status;
    }

    public int requestCount() {
        return requests.get();
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":.*", "");
            Map<String, String> q = ServerPlumbing.parseQuery(uri.getRawQuery());
            String path = uri.getPath();
            if (failStatus != 0) {
                status = failStatus;
                body = "{\"Code\":\"ServiceError\",\"Message\":\"stand-in set to fail\"}";
            } else if (host.endsWith("googleapis.com")) {
                body = geocode(q);
            } else if (host.endsWith("tripadvisor.com")) {
                body = attractions(path);
            } else if (host.startsWith("aqx-opendata")) {
                if (path.endsWith("AQX_Etag")) {
                    body = "{\"AQXEtag\":\"" + airEtag() + "\"}";
                } else {
                    body = airXml();
                    type = "text/xml; charset=utf-8";
                }
            } else {
                body = weather(path, q);
            }
            if (body == null) {
                status = 404;
                body = "null";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"Code\":\"BadRequest\",\"Message\":\"" + esc(String.valueOf(e.getMessage())) + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the weather service ----

    private String weather(String path, Map<String, String> q) {
        boolean zh = q.getOrDefault("language", "en").toLowerCase(Locale.ROOT).startsWith("zh");
        if (path.equals("/locations/v1/search")) {
            String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
            StringBuilder sb = new StringBuilder("[");
            for (Object[] c : CITIES) {
                if (!text.isEmpty() && (((String) c[1]).toLowerCase(Locale.ROOT).contains(text)
                        || (!((String) c[2]).isEmpty() && ((String) c[2]).startsWith(text)))) {
                    sb.append(sb.length() > 1 ? "," : "").append(location(c, zh));
                }
            }
            return sb.append("]").toString();
        }
        if (path.equals("/locations/v1/cities/geoposition/search.json")) {
            String[] ll = q.getOrDefault("q", "").split(",");
            return location(nearest(Double.parseDouble(ll[0]), Double.parseDouble(ll[1])), zh);
        }
        Object[] c = byKey(path.replaceAll(".*/", "").replace(".json", ""));
        if (c == null) {
            return null;
        }
        if (path.startsWith("/locations/v1/")) {
            return location(c, zh);
        }
        if (path.startsWith("/currentconditions/v1/")) {
            return "[" + current(c) + "]";
        }
        if (path.startsWith("/forecasts/v1/daily/5day/")) {
            return daily(c);
        }
        if (path.startsWith("/forecasts/v1/hourly/12hour/")) {
            return hourly(c);
        }
        if (path.startsWith("/alerts/v1/")) {
            return alerts(c, zh);
        }
        return null;
    }

    // ---- the attractions service ----

    /** city key, name, type, rating (of 5), number of reviews. */
    private static final Object[][] ATTRACTIONS = {
        {"200101", "Taipei 101", "Landmarks", 4.5, 21840},
        {"200101", "National Palace Museum", "Museums", 4.5, 18210},
        {"200101", "Shilin Night Market", "Shopping", 4.0, 15330},
        {"200101", "Elephant Mountain", "Nature & Parks", 5.0, 6120},
        {"200101", "Taipei Zoo", "Zoos & Aquariums", 4.0, 3980},
        {"201001", "British Museum", "Museums", 5.0, 81200},
        {"201001", "Tower of London", "Landmarks", 4.5, 62400},
        {"201001", "Hyde Park", "Nature & Parks", 4.5, 24700},
        {"201001", "London Zoo", "Zoos & Aquariums", 4.0, 11300},
        {"201601", "Central Park", "Nature & Parks", 5.0, 142000},
        {"201601", "The Metropolitan Museum of Art", "Museums", 5.0, 57900},
        {"201601", "Empire State Building", "Landmarks", 4.5, 94100},
    };

    /** /api/partner/2.0/location/{city key}/attractions: the city's attractions, ranked by reviews. */
    private String attractions(String path) {
        Object[] c = byKey(path.replaceAll("^/api/partner/2\\.0/location/([^/]+)/attractions$", "$1"));
        if (c == null) {
            return null;
        }
        List<Object[]> rows = new ArrayList<>();
        for (Object[] a : ATTRACTIONS) {
            if (a[0].equals(c[0])) {
                rows.add(a);
            }
        }
        rows.sort((a, b) -> Integer.compare((Integer) b[4], (Integer) a[4]));
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < rows.size(); i++) {
            Object[] a = rows.get(i);
            String name = (String) a[1];
            sb.append(i > 0 ? "," : "").append("{\"name\":\"").append(esc(name))
                    .append("\",\"rating\":\"").append(a[3])
                    .append("\",\"web_url\":\"http://www.tripadvisor.com/").append(c[0]).append("/")
                    .append(name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"))
                    .append("\",\"num_reviews\":\"").append(a[4])
                    .append("\",\"ranking_data\":{\"ranking_string\":\"#").append(i + 1).append(" of ")
                    .append(rows.size()).append(" things to do in ").append(esc((String) c[1]))
                    .append("\",\"ranking\":\"").append(i + 1)
                    .append("\"},\"attraction_types\":[{\"localized_name\":\"").append(esc((String) a[2]))
                    .append("\",\"name\":\"").append(esc((String) a[2]))
                    .append("\"}],\"address_obj\":{\"city\":\"").append(esc((String) c[1])).append("\"}}");
        }
        return sb.append("]}").toString();
    }

    private static Object[] byKey(String key) {
        for (Object[] c : CITIES) {
            if (c[0].equals(key)) {
                return c;
            }
        }
        return null;
    }

    private static Object[] nearest(double lat, double lon) {
        Object[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (Object[] c : CITIES) {
            double km = distanceKm(lat, lon, (Double) c[10], (Double) c[11]);
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String name(Object[] c, int en, int local, boolean zh) {
        return zh && !((String) c[local]).isEmpty() ? (String) c[local] : (String) c[en];
    }

    private static String location(Object[] c, boolean zh) {
        ZoneId zone = ZoneId.of((String) c[8]);
        double offset = zone.getRules().getOffset(Instant.now()).getTotalSeconds() / 3600.0;
        String region = (String) c[9];
        String regionName = region;
        for (int i = 0; i < REGION_NAMES.length; i += 2) {
            if (REGION_NAMES[i].equals(region)) {
                regionName = REGION_NAMES[i + 1];
            }
        }
        return "{\"Version\":1,\"Key\":\"" + c[0] + "\",\"Type\":\"City\",\"EnglishName\":\"" + esc((String) c[1])
                + "\",\"LocalizedName\":\"" + esc(name(c, 1, 2, zh)) + "\",\"Region\":{\"ID\":\"" + region
                + "\",\"LocalizedName\":\"" + regionName + "\",\"EnglishName\":\"" + regionName + "\"},\"Country\":{\"ID\":\""
                + c[3] + "\",\"LocalizedName\":\"" + esc(name(c, 4, 5, zh)) + "\",\"EnglishName\":\"" + esc((String) c[4])
                + "\"},\"AdministrativeArea\":{\"ID\":\"" + c[6] + "\",\"LocalizedName\":\"" + esc((String) c[7])
                + "\",\"EnglishName\":\"" + esc((String) c[7]) + "\",\"Level\":1,\"LocalizedType\":\"Province\",\"EnglishType\":\"Province\",\"CountryID\":\""
                + c[3] + "\"},\"TimeZone\":{\"Code\":\"" + zone.getRules().getStandardOffset(Instant.now())
                + "\",\"Name\":\"" + zone.getId() + "\",\"GmtOffset\":" + offset + "},\"GeoPosition\":{\"Latitude\":"
                + c[10] + ",\"Longitude\":" + c[11] + "}}";
    }

    /** One day's weather of a city, worked out from its climate, the date and a draw seeded by both. */
    private static final class Day {
        final LocalDate date;
        final double min, max, cloud, windKmh, windDeg, rainMm;
        final int icon, nightIcon, precipChance, uv;
        final ZonedDateTime rise, set;

        Day(Object[] c, LocalDate date) {
            this.date = date;
            double lat = (Double) c[10];
            double lon = (Double) c[11];
            int doy = date.getDayOfYear();
            double seasonal = (Double) c[12] + (Double) c[13] * Math.cos(2 * Math.PI * (doy - (lat >= 0 ? 200 : 17)) / 365.25);
            SplittableRandom r = new SplittableRandom(((String) c[0]).hashCode() * 31L + date.toEpochDay());
            cloud = Math.max(0, Math.min(1, ((Integer) c[14]) / 100.0 * 0.8 + (r.nextDouble() - 0.5) * 0.9));
            max = round1(seasonal + 4 + (1 - cloud) * 3);
            min = round1(seasonal - 4 - (1 - cloud) * 2);
            precipChance = (int) Math.round(Math.max(0, cloud - 0.45) / 0.55 * 100);
            windKmh = round1(5 + r.nextDouble() * 25);
            windDeg = Math.floor(r.nextDouble() * 360);
            rainMm = cloud > 0.78 ? round1((cloud - 0.7) * 30) : 0;
            int i = cloud < 0.2 ? 1 : cloud < 0.35 ? 2 : cloud < 0.5 ? 3 : cloud < 0.6 ? 4 : cloud < 0.7 ? 6
                    : cloud < 0.78 ? 7 : cloud < 0.88 ? 12 : 18;
            if (i >= 12 && max < 1) {
                i = 22;
            } else if (i == 18 && max >= 25) {
                i = 15;
            }
            icon = i;
            nightIcon = i == 1 ? 33 : i == 2 ? 34 : i == 3 ? 35 : i == 4 ? 36 : i == 6 ? 38 : i;
            double decl = 23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
            double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(decl))));
            double halfDay = Math.toDegrees(Math.acos(cosH)) / 15.0;
            ZoneId zone = ZoneId.of((String) c[8]);
            ZonedDateTime midnight = date.atStartOfDay(zone);
            double offsetH = midnight.getOffset().getTotalSeconds() / 3600.0;
            double noon = 12 + offsetH - lon / 15.0;
            rise = midnight.plusSeconds((long) ((noon - halfDay) * 3600));
            set = midnight.plusSeconds((long) ((noon + halfDay) * 3600));
            uv = (int) Math.max(0, Math.round(12.5 * Math.cos(Math.toRadians(Math.abs(lat - decl))) * (1 - 0.7 * cloud)));
        }
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static String phrase(int icon) {
        switch (icon) {
            case 1: return "Sunny";
            case 2: return "Mostly sunny";
            case 3: return "Partly sunny";
            case 4: case 36: return "Intermittent clouds";
            case 6: return "Mostly cloudy";
            case 7: return "Cloudy";
            case 12: return "Showers";
            case 15: return "Thunderstorms";
            case 18: return "Rain";
            case 22: return "Snow";
            case 33: return "Clear";
            case 34: return "Mostly clear";
            case 35: return "Partly cloudy";
            case 38: return "Mostly cloudy";
            default: return "Cloudy";
        }
    }

    private static String uvText(int uv) {
        return uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very High" : "Extreme";
    }

    private static String value(double v, String unit, int unitType) {
        return "{\"Value\":" + v + ",\"Unit\":\"" + unit + "\",\"UnitType\":" + unitType + "}";
    }

    private static String metricImperial(double metric, String mUnit, int mType, double imperial, String iUnit, int iType) {
        return "{\"Metric\":" + value(metric, mUnit, mType) + ",\"Imperial\":" + value(imperial, iUnit, iType) + "}";
    }

    private static double toF(double c) {
        return round1(c * 9 / 5 + 32);
    }

    private static String link(Object[] c, String page) {
        return "http://m.accuweather.com/en/" + ((String) c[3]).toLowerCase(Locale.ROOT) + "/" + c[0] + "/" + page;
    }

    private static String current(Object[] c) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of((String) c[8])).truncatedTo(ChronoUnit.MINUTES);
        Day day = new Day(c, now.toLocalDate());
        double temp = tempAt(day, now);
        boolean isDay = !now.isBefore(day.rise) && now.isBefore(day.set);
        int icon = isDay ? day.icon : day.nightIcon;
        int humidity = (int) Math.max(10, Math.min(100, (Integer) c[14] + (day.cloud - 0.5) * 30 - (temp - day.min)));
        double realFeel = round1(temp - day.windKmh * 0.05 + (humidity > 60 && temp > 25 ? 2 : 0));
        int uv = uvAt(day, now);
        double visibility = round1(16 - day.cloud * 10);
        double pressure = round1(1013 + (0.5 - day.cloud) * 20);
        double precip = round1(day.rainMm / 6);
        return "{\"LocalObservationDateTime\":\"" + now.format(ISO) + "\",\"EpochTime\":" + now.toEpochSecond()
                + ",\"WeatherText\":\"" + phrase(icon) + "\",\"WeatherIcon\":" + icon + ",\"IsDayTime\":" + isDay
                + ",\"Temperature\":" + metricImperial(temp, "C", 17, toF(temp), "F", 18)
                + ",\"RealFeelTemperature\":" + metricImperial(realFeel, "C", 17, toF(realFeel), "F", 18)
                + ",\"RelativeHumidity\":" + humidity + ",\"Wind\":{\"Direction\":{\"Degrees\":" + (int) day.windDeg
                + ",\"Localized\":\"" + compass(day.windDeg) + "\",\"English\":\"" + compass(day.windDeg) + "\"},\"Speed\":"
                + metricImperial(day.windKmh, "km/h", 7, round1(day.windKmh / 1.609), "mi/h", 9) + "},\"UVIndex\":" + uv
                + ",\"UVIndexText\":\"" + uvText(uv) + "\",\"Visibility\":" + metricImperial(visibility, "km", 6,
                round1(visibility / 1.609), "mi", 2) + ",\"Pressure\":" + metricImperial(pressure, "mb", 14,
                round1(pressure * 0.02953), "inHg", 12) + ",\"Precip1hr\":" + metricImperial(precip, "mm", 3,
                round1(precip / 25.4), "in", 1) + ",\"MobileLink\":\"" + link(c, "current-weather") + "\"}";
    }

    /** Lowest near 05:00, highest at 15:00. */
    private static double tempAt(Day day, ZonedDateTime t) {
        double h = t.getHour() + t.getMinute() / 60.0;
        double temp = h < 5 ? day.min + (day.max - day.min) * (5 - h) / 14 * 0.7
                : h <= 15 ? day.min + (day.max - day.min) * (0.5 - 0.5 * Math.cos(Math.PI * (h - 5) / 10))
                : day.max - (day.max - day.min) * (h - 15) / 14;
        return round1(temp);
    }

    private static int uvAt(Day day, ZonedDateTime t) {
        if (t.isBefore(day.rise) || !t.isBefore(day.set)) {
            return 0;
        }
        double span = (day.set.toEpochSecond() - day.rise.toEpochSecond()) / 3600.0;
        double sinceRise = (t.toEpochSecond() - day.rise.toEpochSecond()) / 3600.0;
        return (int) Math.round(day.uv * Math.sin(Math.PI * sinceRise / span));
    }

    private static String hourly(Object[] c) {
        ZonedDateTime hour = ZonedDateTime.now(ZoneId.of((String) c[8])).truncatedTo(ChronoUnit.HOURS);
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            ZonedDateTime t = hour.plusHours(i);
            Day d = new Day(c, t.toLocalDate());
            boolean isDay = !t.isBefore(d.rise) && t.isBefore(d.set);
            int icon = isDay ? d.icon : d.nightIcon;
            double temp = tempAt(d, t);
            int uv = uvAt(d, t);
            boolean snow = d.icon == 22;
            double rain = round1(d.rainMm / 12);
            sb.append(i > 1 ? "," : "").append("{\"DateTime\":\"").append(t.format(ISO)).append("\",\"EpochDateTime\":")
                    .append(t.toEpochSecond()).append(",\"WeatherIcon\":").append(icon).append(",\"IconPhrase\":\"")
                    .append(phrase(icon)).append("\",\"IsDaylight\":").append(isDay).append(",\"Temperature\":")
                    .append(value(temp, "C", 17)).append(",\"RealFeelTemperature\":")
                    .append(value(round1(temp - d.windKmh * 0.05), "C", 17)).append(",\"Wind\":{\"Speed\":")
                    .append(value(d.windKmh, "km/h", 7)).append(",\"Direction\":{\"Degrees\":").append((int) d.windDeg)
                    .append(",\"Localized\":\"").append(compass(d.windDeg)).append("\",\"English\":\"")
                    .append(compass(d.windDeg)).append("\"}},\"UVIndex\":").append(uv).append(",\"UVIndexText\":\"")
                    .append(uvText(uv)).append("\",\"PrecipitationProbability\":").append(d.precipChance)
                    .append(",\"RainProbability\":").append(snow ? 0 : d.precipChance).append(",\"SnowProbability\":")
                    .append(snow ? d.precipChance : 0).append(",\"IceProbability\":0,\"Rain\":")
                    .append(value(snow ? 0 : rain, "mm", 3)).append(",\"Snow\":").append(value(snow ? rain : 0, "cm", 4))
                    .append(",\"Ice\":").append(value(0, "mm", 3)).append(",\"MobileLink\":\"")
                    .append(link(c, "hourly-weather-forecast")).append("\"}");
        }
        return sb.append("]").toString();
    }

    private static String daily(Object[] c) {
        LocalDate today = LocalDate.now(ZoneId.of((String) c[8]));
        StringBuilder sb = new StringBuilder();
        Day first = new Day(c, today);
        sb.append("{\"Headline\":{\"EffectiveDate\":\"").append(first.rise.format(ISO)).append("\",\"Text\":\"")
                .append(phrase(first.icon)).append("\",\"MobileLink\":\"").append(link(c, "extended-weather-forecast"))
                .append("\"},\"DailyForecasts\":[");
        for (int i = 0; i < 5; i++) {
            Day d = new Day(c, today.plusDays(i));
            ZonedDateTime start = d.date.atStartOfDay(ZoneId.of((String) c[8])).plusHours(7);
            double feelMin = round1(d.min - d.windKmh * 0.05);
            double feelMax = round1(d.max + (d.cloud > 0.6 ? 1 : 2));
            String probs = ",\"PrecipitationProbability\":" + d.precipChance + ",\"RainProbability\":"
                    + (d.icon == 22 ? 0 : d.precipChance) + ",\"SnowProbability\":" + (d.icon == 22 ? d.precipChance : 0)
                    + ",\"IceProbability\":0";
            sb.append(i > 0 ? "," : "").append("{\"Date\":\"").append(start.format(ISO)).append("\",\"EpochDate\":")
                    .append(start.toEpochSecond()).append(",\"Sun\":{\"Rise\":\"").append(d.rise.format(ISO))
                    .append("\",\"EpochRise\":").append(d.rise.toEpochSecond()).append(",\"Set\":\"").append(d.set.format(ISO))
                    .append("\",\"EpochSet\":").append(d.set.toEpochSecond()).append("},\"Temperature\":{\"Minimum\":")
                    .append(value(d.min, "C", 17)).append(",\"Maximum\":").append(value(d.max, "C", 17))
                    .append("},\"RealFeelTemperature\":{\"Minimum\":").append(value(feelMin, "C", 17)).append(",\"Maximum\":")
                    .append(value(feelMax, "C", 17)).append("},\"AirAndPollen\":[");
            String[] names = {"AirQuality", "Grass", "Mold", "Ragweed", "Tree", "UVIndex"};
            for (int n = 0; n < names.length; n++) {
                int v = n == 5 ? d.uv : 0;
                sb.append(n > 0 ? "," : "").append("{\"Name\":\"").append(names[n]).append("\",\"Value\":").append(v)
                        .append(",\"Category\":\"").append(n == 5 ? uvText(v) : "Low").append("\",\"CategoryValue\":")
                        .append(n == 5 ? (v <= 2 ? 1 : v <= 5 ? 2 : v <= 7 ? 3 : v <= 10 ? 4 : 5) : 1).append("}");
            }
            sb.append("],\"Day\":{\"Icon\":").append(d.icon).append(",\"IconPhrase\":\"").append(phrase(d.icon))
                    .append("\"").append(probs).append(",\"Rain\":").append(value(d.icon == 22 ? 0 : d.rainMm, "mm", 3))
                    .append(",\"Snow\":").append(value(d.icon == 22 ? d.rainMm : 0, "cm", 4)).append(",\"Ice\":")
                    .append(value(0, "mm", 3)).append("},\"Night\":{\"Icon\":").append(d.nightIcon)
                    .append(",\"IconPhrase\":\"").append(phrase(d.nightIcon)).append("\"").append(probs)
                    .append("},\"MobileLink\":\"").append(link(c, "daily-weather-forecast?day=" + (i + 1))).append("\"}");
        }
        return sb.append("]}").toString();
    }

    /** Alerts follow from today's weather: heat at 35 C and above, wind at 28 km/h and above, heavy rain at 8 mm. */
    private static String alerts(Object[] c, boolean zh) {
        ZoneId zone = ZoneId.of((String) c[8]);
        Day d = new Day(c, LocalDate.now(zone));
        List<String> list = new ArrayList<>();
        String[][] kinds = {
            {d.max >= 35 ? "HEAT" : null, "Excessive Heat Warning", "高温警报", "FF0000", "Temperatures up to " + d.max + " C"},
            {d.windKmh >= 28 ? "WIND" : null, "Wind Advisory", "强风特报", "D2B48C", "Winds around " + d.windKmh + " km/h"},
            {d.rainMm >= 8 ? "RAIN" : null, "Heavy Rain Advisory", "大雨特报", "00FF00", "Rain up to " + d.rainMm + " mm"},
        };
        ZonedDateTime start = d.date.atStartOfDay(zone).plusHours(6);
        ZonedDateTime end = d.date.plusDays(1).atStartOfDay(zone);
        for (String[] k : kinds) {
            if (k[0] == null) {
                continue;
            }
            String desc = zh ? k[2] : k[1];
            String id = String.valueOf(Math.abs((c[0] + k[0] + d.date).hashCode()));
            list.add("{\"CountryCode\":\"" + c[3] + "\",\"AlertID\":" + id + ",\"Description\":{\"Localized\":\"" + desc
                    + "\",\"English\":\"" + k[1] + "\"},\"Category\":\"" + k[0] + "\",\"Priority\":1,\"Color\":{\"Name\":\""
                    + k[0] + "\",\"Hex\":\"#" + k[3] + "\"},\"Source\":\"Stand-in Weather Service\",\"Area\":[{\"Name\":\""
                    + esc((String) c[1]) + "\",\"StartTime\":\"" + start.format(ISO) + "\",\"EpochStartTime\":"
                    + start.toEpochSecond() + ",\"EndTime\":\"" + end.format(ISO) + "\",\"EpochEndTime\":" + end.toEpochSecond()
                    + ",\"LastAction\":{\"Localized\":\"New\",\"English\":\"New\"},\"Text\":\"" + k[4] + "\",\"Summary\":\""
                    + desc + " until " + end.format(ISO) + "\"}],\"MobileLink\":\"" + link(c, "weather-warnings") + "\"}");
        }
        return "[" + String.join(",", list) + "]";
    }

    private static String compass(double degrees) {
        return COMPASS[(int) Math.round(degrees / 22.5) % 16];
    }

    // ---- the web geocoder ----

    private static String geocode(Map<String, String> q) {
        String[] ll = q.getOrDefault("latlng", "").split(",");
        Object[] c = nearest(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
        boolean zh = q.getOrDefault("language", "en").toLowerCase(Locale.ROOT).startsWith("zh");
        return "{\"results\":[{\"address_components\":[" + component(name(c, 1, 2, zh), (String) c[1], "locality")
                + "," + component((String) c[7], (String) c[6], "administrative_area_level_1") + ","
                + component(name(c, 4, 5, zh), (String) c[3], "country") + "],\"formatted_address\":\""
                + esc(name(c, 1, 2, zh) + ", " + name(c, 4, 5, zh)) + "\"}],\"status\":\"OK\"}";
    }

    private static String component(String longName, String shortName, String type) {
        return "{\"long_name\":\"" + esc(longName) + "\",\"short_name\":\"" + esc(shortName) + "\",\"types\":[\""
                + type + "\",\"political\"]}";
    }

    // ---- the air-quality open data feed (TW sites, new data each hour) ----

    private static String airEtag() {
        return Integer.toHexString((int) (System.currentTimeMillis() / 3600000L));
    }

    private static String airXml() {
        ZonedDateTime hour = ZonedDateTime.now(ZoneId.of("Asia/Taipei")).truncatedTo(ChronoUnit.HOURS);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><AQX>");
        for (Object[] s : AIR_SITES) {
            SplittableRandom r = new SplittableRandom(s[0].hashCode() * 31L + hour.toEpochSecond() / 3600);
            int pm25 = 5 + r.nextInt(60);
            int pm10 = pm25 + 5 + r.nextInt(40);
            int psi = (int) Math.round(pm10 * 0.9 + r.nextInt(20));
            String status = psi <= 50 ? "Good" : psi <= 100 ? "Moderate" : psi <= 199 ? "Unhealthy" : "Very Unhealthy";
            sb.append("<Data><SiteName>").append(s[0]).append("</SiteName><County>Taiwan</County><PSI>").append(psi)
                    .append("</PSI><Status>").append(status).append("</Status><PM2.5>").append(pm25).append("</PM2.5><PM10>")
                    .append(pm10).append("</PM10><SO2>").append(round1(1 + r.nextDouble() * 5)).append("</SO2><NO2>")
                    .append(round1(5 + r.nextDouble() * 30)).append("</NO2><CO>").append(round1(0.2 + r.nextDouble()))
                    .append("</CO><O3>").append(round1(10 + r.nextDouble() * 50)).append("</O3><PublishTime>")
                    .append(hour.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).append("</PublishTime></Data>");
        }
        return sb.append("</AQX>").toString();
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
