/*
 * Checks on a background thread whether the update SDK reports a newer version code for this
 * package than the one installed. If it does, message 98 is posted to the settings screen's
 * handler after a 20 ms delay. Any exception is printed and the check simply ends.
 */
package com.teltario.weathertime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Message;

import com.teltario.updatesdk.ZenUiFamily;

final class VersionCheckThread extends Thread {

    final WeatherTimeSettings settings;
    Context context = null;

    public VersionCheckThread(WeatherTimeSettings settings, Context context) {
        super();
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            int versionFromZen = (int) ZenUiFamily.getApkLatestVersion(context, context.getPackageName());
            // Stays 0 if the package info cannot be read, which suppresses the message.
            int versionLocal = 0;
            if (context != null) {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (pi != null) {
                    versionLocal = pi.versionCode;
                }
            }
            // E.g. a latest version of 120 against an installed 118 posts the message; equal
            // versions or an unknown local version do not.
            if (versionLocal != 0 && versionFromZen > versionLocal) {
                Message message = settings.handler.obtainMessage(98, null);
                settings.handler.sendMessageDelayed(message, 20);
            }

            WeatherStaticMethod.logDebug("WeatherTimeSettings", "versionFromZen="
                    + versionFromZen + " versionLocal=" + versionLocal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
