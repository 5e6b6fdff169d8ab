/*
 * Holds one weather source entry for a WeatherReceiver: a type, either a numeric id or an app
 * name, and a mode that starts as "PHONE" and can be changed with setMode.
 */
package com.teltario.weathertime.receiver;

public final class WeatherSourceItem {

    private int mType = 0;
    private int mId = 0;
    private String mode = "PHONE";
    private String appName = "";
    final WeatherReceiver receiver;
    /**
     * Items built with an id keep an empty app name, and items built with an app name keep id 0.
     */
    public WeatherSourceItem(WeatherReceiver receiver, int mType, int mId) {
        this.receiver = receiver;
        this.mType = mType;
        this.mId = mId;
    }
    // the type argument is ignored; such items are always of type 2
    public WeatherSourceItem(WeatherReceiver receiver, int mType, String appName) {
        this.receiver = receiver;
        this.mType = 2;
        this.appName = appName;
    }
    public final String getAppName() {
        return appName;
    }
    public final int getId() {
        return mId;
    }
    //get mode
    public final String getMode() {
        return mode;
    }
    
    public final int getType() {
        return mType;
    }
    
    //set mode
    public final void setMode(String mode){
        this.mode = mode;
    }
  }
