/*
 * Static helpers that compute minute differences from millisecond timestamps, build lowercase MD5
 * keys from concatenated coordinates, and produce a text report of an exception chain.
 */
package com.dradenix.mjweather.tool;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Util {
    public static int elapsedMinutes(String timestamp){
        long lTimestamp = Long.parseLong(timestamp);
        // Takes the absolute difference, so future timestamps count too, truncated to whole
        // minutes; 150000 ms gives 2. A non-numeric string throws NumberFormatException.
        int minutes = (int)(Math.abs(System.currentTimeMillis() - lTimestamp) / 60/1000);
        return minutes;
    }
    public static String currentTimestamp(){
        return String.valueOf(System.currentTimeMillis());
    }
    public static String md5Key(String lat, String lon, double delta1, double delta2){

        // Parts are joined with no separator and doubles use Java's text form, so "31", "121", 0.5
        // and 1.0 hash "311210.51.0".
        String m = lat + lon + delta1 + delta2;
        String key = MD5Util.md5(m).toLowerCase();

        return key;
    }
    public static String md5Key(String lat, String lon, int playTimeDuration){

        String m = lat + lon + playTimeDuration;
        String key = MD5Util.md5(m).toLowerCase();

        return key;
    }
    public static String formatErrorReport(Throwable tr) {
        String result;

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        Throwable t = tr;
        // tr must be non-null. Every throwable in the cause chain is printed, and then a [millis]
        // line and a dashed divider are prefixed.
        do {
            t.printStackTrace(printWriter);
            t = t.getCause();
        } while (t != null);
        result = writer.toString();

        printWriter.close();

        result = "[" + System.currentTimeMillis() + "]\n" + result;
        String divider =  "----------------------------------------\n";
        return divider + result + "\n\n";
    }
}
