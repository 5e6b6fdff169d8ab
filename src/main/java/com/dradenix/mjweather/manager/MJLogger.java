/*
 * Provides a no-op logging facade: every method has an empty body and isEnabled always returns
 * false, so calls through it produce no output.
 */
package com.dradenix.mjweather.manager;

public class MJLogger {

    public static void info(String tag, String msg){
    }

    public static void errorWithCause(String tag, String msg, Throwable e) {
    }

    public static void error(String tag, Throwable e){
    }

    public static boolean isEnabled(){
        return false;
    }

    public static void warn(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void verbose(String tag, String msg) {
    }
}
