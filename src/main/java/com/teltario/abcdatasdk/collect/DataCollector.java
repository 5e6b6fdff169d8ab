package com.teltario.abcdatasdk.collect;

import android.content.ContentValues;
import android.location.Location;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the device collectors: each collect step stores its (already encrypted) value here, and
 * collectKeyValues hands them on under the provider's device keys.
 */
public abstract class DataCollector {
    private String serial;
    private String digest;
    private String imsi;
    private String settings;
    private String model;
    private String deviceBrand;
    private String lcSet;
    private HashMap<String, String> keyValues;
    private ArrayList<ContentValues> accInfo;
    private ArrayList<Location> locations;

    public abstract void collectSerial();

    public abstract void collectDigest() throws NoSuchAlgorithmException;

    public abstract void collectImsi();

    public abstract void collectSettings();

    public abstract void collectAccInfo();

    public abstract void collectLocations();

    public abstract void collectModel();

    public abstract HashMap<String, String> collectKeyValues();

    public abstract void uploadTo(String url) throws IOException;

    public final String getSerial() {
        return serial;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final String getDigest() {
        return digest;
    }

    public final void setDigest(String digest) {
        this.digest = digest;
    }

    public final String getImsi() {
        return imsi;
    }

    public final void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public final String getSettings() {
        return settings;
    }

    public final void setSettings(String settings) {
        this.settings = settings;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getDeviceBrand() {
        return deviceBrand;
    }

    public final String getLcSet() {
        return lcSet;
    }

    public final HashMap<String, String> getKeyValues() {
        return keyValues;
    }

    public final void setKeyValues(HashMap<String, String> keyValues) {
        this.keyValues = keyValues;
    }

    public final ArrayList<ContentValues> getAccInfo() {
        return accInfo;
    }

    public final void setAccInfo(ArrayList<ContentValues> accInfo) {
        this.accInfo = accInfo;
    }

    public final ArrayList<Location> getLocations() {
        return locations;
    }

    public final void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }
}
