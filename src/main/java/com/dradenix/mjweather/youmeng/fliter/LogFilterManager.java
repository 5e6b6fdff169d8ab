/*
 * Class loading runs the static block, whose private constructor creates both log filters with the
 * app context.
 */
package com.dradenix.mjweather.youmeng.fliter;

import com.dradenix.tool.AppDelegate;

public class LogFilterManager {

    static {
        new LogFilterManager();
    }

    private LogFilterManager() {
        new UmengLogFilter(AppDelegate.getAppContext());
        new NetworkLogFilter(AppDelegate.getAppContext());

    }
}
