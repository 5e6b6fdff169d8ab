package com.teltario.abcdatasdk.collect;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.teltario.abcdatasdk.encryption.HashBuilder;
import com.teltario.abcdatasdk.facade.LogInserter;
import com.teltario.abcdatasdk.store.DebugLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfoCollector extends DataCollector {

    private static final String TAG = DeviceInfoCollector.class.toString();

    private final String permissionReadPhoneState = Manifest.permission.READ_PHONE_STATE;
    private final String permissionAccessWifiState = Manifest.permission.ACCESS_WIFI_STATE;
    private final String permissionGetAccounts = Manifest.permission.GET_ACCOUNTS;
    private final String permissionAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION;
    private final String permissionAccessCoarseLocation = Manifest.permission.ACCESS_COARSE_LOCATION;
    private final String permissionInternet = Manifest.permission.INTERNET;

    private final Context context;

    /**
     * Returns "" when the file is missing, unreadable or has no match, otherwise the encrypted
     * value. For "Linux version" the last non-empty line is kept whole. For other names, the last
     * line starting with the name wins, and its text after the first ':' is used only if longer
     * than one character.
     */
    private static String readFileProperty(String path, String propertyName) {
        String retval = "";
        File CpuModelFile = new File(path);
        if (CpuModelFile.exists()) {
            try {
                BufferedReader buf = new BufferedReader(new FileReader(new File(path)));
                String line;
                while ((line = buf.readLine()) != null) {
                    if (propertyName.equals("Linux version")) {
                        if (!TextUtils.isEmpty(line)) {
                            retval = line.trim();
                        }
                        continue;
                    }
                    // A matching line without ':' makes strArray one element long, so strArray[1]
                    // throws ArrayIndexOutOfBoundsException, which the IOException catch does not
                    // handle.
                    if (line.startsWith(propertyName)) {
                        String[] strArray = line.split(":");
                        if (strArray[1].length() > 1) {
                            retval = strArray[1].trim();
                        }
                    }
                }
                // The reader is closed only when reading finishes without an exception.
                buf.close();
            } catch (IOException e) {
                DebugLog.error(e);
            }
        }
        return TextUtils.isEmpty(retval) ? "" : new String(LogInserter.encryptString(retval));
    }

    /**
     * Returns null when there is no LocationManager or neither provider has a last fix. Otherwise
     * the list holds the GPS fix first, then the network fix, with one or two entries.
     */
    private ArrayList<Location> getLastKnownLocations() {
        ArrayList<Location> locations = null;
        ArrayList<Location> tmp = new ArrayList<>();

        LocationManager locationManager;
        try {
            locationManager = (LocationManager) this.context
                    .getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        Location locationGPS = null;
        Location locationNet = null;

        // Each provider is tried on its own, so a disabled or denied provider does not stop the
        // other one.
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationNet = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            DebugLog.error(e);
        }

        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            DebugLog.error(e);
        }

        // no last known location from either provider
        if (locationGPS == null && locationNet == null) {
            return null;
        }

        if (locationGPS != null) {
            DebugLog.logIfForced(TAG, "Location from " + locationGPS.getProvider());
            tmp.add(locationGPS);
        }

        if (locationNet != null) {
            DebugLog.logIfForced(TAG, "Location from " + locationNet.getProvider());
            tmp.add(locationNet);
        }
        locations = tmp;
        return locations;
    }

    /**
     * Returns the total size of the data partition in bytes, as decimal text. It stays "0" if the
     * lookup throws.
     */
    private static String getTotalStorage() {
        String retVal = "0";
        try {
            File path = Environment.getDataDirectory();
            retVal = Long.toString(path.getTotalSpace());
        } catch (Exception e) {
            DebugLog.error(e);
        }

        return retVal;
    }

    private String getCountry(String url) {
        String ret = this.context.getResources().getConfiguration().locale.getCountry();

        if (TextUtils.isEmpty(url)) {
            return TextUtils.isEmpty(ret) ? "" : new String(LogInserter.encryptString(ret));
        }
        if (this.context.getPackageManager().checkPermission(permissionInternet,
                this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            try {
                URL _url = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) _url.openConnection();
                // Redirects must not be followed, or the 302 and its Location header would never
                // be seen.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(5000);
                conn.connect();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                    // the country is taken from a path part of the redirect target
                    String location = conn.getHeaderField("Location");
                    location = new URL(location).toString();
                    // A Location with fewer than three parts throws
                    // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
                    ret = location.replaceAll("http://", "").split("/")[2];
                }
            } catch (IOException e) {
                DebugLog.error(e);
            }
        }
        return TextUtils.isEmpty(ret) ? "" : new String(LogInserter.encryptString(ret));
    }



    /**
     * Runs "getprop" and returns the encrypted first line of its output, or "" if there is no
     * output. The process and reader are not closed or waited on here.
     */
    private static String getSystemProperty(String propName) throws IOException {
        String line;
        Process p = Runtime.getRuntime().exec("getprop " + propName);
        InputStreamReader inputStreamReader = new InputStreamReader(p.getInputStream());
        BufferedReader input = new BufferedReader(inputStreamReader);
        line = input.readLine();
        return TextUtils.isEmpty(line) ? "" : new String(LogInserter.encryptString(line));
    }

    public DeviceInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public final void collectSerial() {
        if (this.context.getPackageManager().checkPermission(permissionReadPhoneState,
                this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                || (this.context.getApplicationInfo().flags
                & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
            try {
                TelephonyManager tManager = (TelephonyManager) this.context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = tManager.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    HashBuilder hashBuilder = new HashBuilder(deviceId);
                    hashBuilder.transformNative().digest().transformFacade();
                    setSerial(hashBuilder.getValue());
                    return;
                }
            } catch (Exception e) {
                // set null when got exception
            }
        }

        setSerial(null);
    }

    @Override
    public final void collectDigest() throws NoSuchAlgorithmException {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                byte[] mac = null;

                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (intf.getName().equalsIgnoreCase("wlan0")) {
                        mac = intf.getHardwareAddress();
                        break;
                    }
                }

                if (mac == null) {
                    setDigest(null);
                    return;
                }

                // Formats the bytes as lowercase hex joined by ':'. For example, {0x0a, 0xff}
                // gives "0a:ff:", and the trailing ':' is then removed to give "0a:ff".
                final StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02x:", aMac));
                }

                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }

                HashBuilder hashBuilder = new HashBuilder(buf.toString());
                hashBuilder.transformNative().digest().transformFacade();
                // This return skips the final setDigest(null). An exception falls through to it
                // instead.
                setDigest(hashBuilder.getValue());
                return;
            } catch (Exception e) {
                DebugLog.error(e);
            }
        } else {
            if (this.context.getPackageManager().checkPermission(permissionAccessWifiState,
                    this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                WifiManager wifiManager = (WifiManager) this.context
                        .getSystemService(Context.WIFI_SERVICE);
                String address = wifiManager.getConnectionInfo().getMacAddress();
                if (!TextUtils.isEmpty(address)) {
                    HashBuilder hashBuilder = new HashBuilder(address);
                    hashBuilder.transformNative().digest().transformFacade();
                    setDigest(hashBuilder.getValue());
                    return;
                }
            }
        }

        setDigest(null);
    }

    @Override
    public final void collectImsi() {
        try {
            setImsi(new String(LogInserter.encryptString(
                    Settings.Secure.getString(this.context.getContentResolver(),
                            Settings.Secure.ANDROID_ID))));
        } catch (Exception e) {
            setImsi(new String(LogInserter.encryptString("")));
        }
    }

    @Override
    public final void collectSettings() {
        // Despite the setter name, the value is Build.SERIAL.
        setSettings(new String(LogInserter.encryptString(Build.SERIAL)));
    }

    @Override
    public final void collectAccInfo() {
        ArrayList<ContentValues> cvs = new ArrayList<>();
        if (this.context.getPackageManager().checkPermission(permissionGetAccounts,
                this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                || (this.context.getApplicationInfo().flags
                & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
            try {
                AccountManager manager = (AccountManager) this.context
                        .getSystemService(Context.ACCOUNT_SERVICE);
                Account[] accounts = manager.getAccounts();
                for (Account account : accounts) {
                    ContentValues cv = new ContentValues();
                    cv.put("key", account.name);
                    cv.put("value", account.type);
                    cv.put("extra_value", "");
                    cvs.add(cv);
                }
            } catch (Exception e) {
                DebugLog.error(e);
            }
        }
        setAccInfo(cvs);
    }

    @Override
    public final void collectLocations() {

        PackageManager packageManager = this.context.getPackageManager();
        int hasFineLocation = packageManager.checkPermission(permissionAccessFineLocation,
                this.context.getPackageName());
        int hasCoaseLocation = packageManager.checkPermission(permissionAccessCoarseLocation,
                this.context.getPackageName());
        if (hasFineLocation == PackageManager.PERMISSION_GRANTED
                || hasCoaseLocation == PackageManager.PERMISSION_GRANTED
                || (this.context.getApplicationInfo().flags
                & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
            setLocations(getLastKnownLocations());
        } else {
            DebugLog.logDebug(TAG, "No location permission");
        }
    }

    @Override
    public final void collectModel() {
        // Despite the setter name, the value is the default time zone ID.
        setModel(
                new String(LogInserter.encryptString(TimeZone.getDefault().getID())));
    }

    @Override
    public final HashMap<String, String> collectKeyValues() {
        HashMap<String, String> kvs = new HashMap<>();
        kvs.put("1", getSerial());
        kvs.put("2", getDigest());
        kvs.put("3", getSettings());
        kvs.put("4", getDeviceBrand());
        kvs.put("5", getModel());
        kvs.put("6", getLcSet());
        if (getKeyValues() != null) {
            kvs.putAll(getKeyValues());
        }
        return kvs;
    }

    @Override
    public final void uploadTo(String url) throws IOException {
        HashMap<String, String> moreKeyValues = new HashMap<>();
        moreKeyValues.put("18",
                new String(LogInserter.encryptString(
                        Settings.Secure.getString(this.context.getContentResolver(),
                                Settings.Secure.ANDROID_ID))));
        moreKeyValues.put("19", getCountry(url));
        moreKeyValues.put("20",
                getSystemProperty("ro.build.version.release"));
        moreKeyValues.put("21",
                readFileProperty("/proc/cpuinfo", "Processor"));
        moreKeyValues.put("22",
                readFileProperty("/proc/meminfo", "MemTotal"));
        moreKeyValues.put("23",
                getSystemProperty("gps.version.driver"));
        moreKeyValues.put("24",
                getSystemProperty("wifi.version.driver"));
        moreKeyValues.put("25",
                getSystemProperty("bt.version.driver"));
        // Keys "26" and "27" are always empty strings.
        moreKeyValues.put("26", "");
        moreKeyValues.put("27", "");
        moreKeyValues.put("28",
                getSystemProperty("gsm.version.baseband"));
        moreKeyValues.put("29",
                readFileProperty("/proc/version", "Linux version"));
        moreKeyValues.put("30",
                new String(LogInserter.encryptString((android.os.Build.DISPLAY))));
        moreKeyValues.put("31",
                getSystemProperty("ro.product.model"));
        moreKeyValues.put("32",
                getSystemProperty("ro.build.asus.sku"));
        moreKeyValues.put("33",
                getSystemProperty("ro.build.type"));
        moreKeyValues.put("34",
                getSystemProperty("ro.build.fingerprint"));
        moreKeyValues.put("35",
                getSystemProperty("ro.build.description"));
        moreKeyValues.put("36",
                getSystemProperty("ro.build.asus.version"));
        moreKeyValues.put("37",
                getSystemProperty("ro.build.version.sdk"));
        moreKeyValues.put("38",
                getSystemProperty("ro.build.date.utc"));
        moreKeyValues.put("39",
                getSystemProperty("ro.product.name"));
        moreKeyValues.put("40",
                getSystemProperty("ro.product.device"));
        moreKeyValues.put("41",
                getSystemProperty("ro.product.brand"));
        moreKeyValues.put("42",
                getSystemProperty("ro.product.manufacturer"));
        moreKeyValues.put("43",
                getSystemProperty("ro.product.cpu.abi"));
        moreKeyValues.put("44",
                getSystemProperty("ro.build.product"));
        moreKeyValues.put("45",
                getSystemProperty("ro.board.platform"));
        moreKeyValues.put("46",
                getSystemProperty("ro.product.locale.language"));
        moreKeyValues.put("47",
                getSystemProperty("ro.product.locale.region"));
        moreKeyValues.put("48",
                getSystemProperty("ro.config.versatility"));
        moreKeyValues.put("49", new String(LogInserter.encryptString(getTotalStorage())));
        setKeyValues(moreKeyValues);
    }


}
