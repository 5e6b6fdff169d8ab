package com.dradenix.mjweather.youmeng;

/**
 * The events the SDK tracks.
 */
public enum EVENT_TAG {
    API_24HOURS,
    API_AIR_QUALITY_FORECAST,
    API_AIR_QUALITY_RANKING,
    API_AQI,
    API_AQI_HISTORY,
    API_AQI_POINT,
    API_CITY,
    API_CURRENT,
    API_FORECAST,
    API_INDEX,
    API_REGISTER,
    API_REQ_CITYID,
    API_REQ_LOCATION,
    API_SHORTRAIN,
    API_TRAFFIC_CONTROLS,
    API_WARNING,
    COMMON_VALUE,
    ENTRY_TIMES,
    MAIN_APP_DEVICE_TOBACKG_ST,
    MAIN_ENTRY_FROM,
    START_UP_TIME,
    UID_REGISTER;

    /**
     * Every tag goes to the SDK's own event log.
     */
    public final EVENT_RECEIVER[] mNodes = {EVENT_RECEIVER.SERVER};
}
