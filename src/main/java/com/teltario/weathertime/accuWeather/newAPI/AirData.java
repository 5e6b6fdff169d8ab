/*
 * Holds one record of pollutant and wind readings, all as strings. Each public field is tagged
 * with a b_2 annotation that carries an external key, and toString shows only the site name and
 * the PM2.5 value.
 */
package com.teltario.weathertime.accuWeather.newAPI;

import t9.b_2;

public class AirData {

    @b_2("PublishTime")
    public String publishTime;
    @b_2("County")
    public String county;
    @b_2("SiteName")
    public String siteName;
    @b_2("AQI")
    public String aQI;
    @b_2("Pollutant")
    public String pollutant;
    @b_2("Status")
    public String status;
    /**
     * The key contains a dot, which a Java identifier cannot, so the field name pM25 differs from
     * its key "PM2.5".
     */
    @b_2("PM2.5")
    public String pM25;
    @b_2("PM10")
    public String pM10;
    @b_2("SO2")
    public String sO2;
    @b_2("CO")
    public String cO;
    @b_2("O3")
    public String o3;
    @b_2("NO2")
    public String nO2;
    @b_2("WindSpeed")
    public String windSpeed;
    @b_2("WindDirec")
    public String windDirec;
    @b_2("CO_8hr")
    public String cO8hr;
    @b_2("O3_8hr")
    public String o38hr;
    @b_2("NOx")
    public String nOx;
    @b_2("NO")
    public String nO;
    @b_2("PM10_AVG")
    public String pM10AVG;
    @b_2("PM2.5_AVG")
    public String pM25AVG;

    @Override
    public String toString() {
        // Prints "null" for either part that is unset.
        return siteName + ", " + pM25;
    }
}
