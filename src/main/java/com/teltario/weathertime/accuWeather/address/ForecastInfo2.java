/*
 * Carries one forecast entry as strings: identifying text, date, summary, icon name, phrase,
 * temperature range, humidity and wind. Detail and note always start empty and change only through
 * their setters. Id, title, subtitle, date and phrase are stored, but this class offers no getter
 * for them.
 */
package com.teltario.weathertime.accuWeather.address;

public final class ForecastInfo2 {
    private String humidity;
    private String lowTemp;
    private String note;
    private String detail;
    private String date;
    private String highTemp;
    private String iconName;
    private String id;
    private String phrase;
    private String subtitle;
    private String summary;
    private String title;
    private String windDirection;
    private String windSpeed;

    /**
     * Every field starts as an empty string, so getters on an unpopulated entry return "" rather
     * than null.
     */
    public ForecastInfo2() {
        this.id = "";
        this.title = "";
        this.subtitle = "";
        this.date = "";
        this.summary = "";
        this.iconName = "";
        this.phrase = "";
        this.highTemp = "";
        this.lowTemp = "";
        this.humidity = "";
        this.windSpeed = "";
        this.windDirection = "";
        this.note = "";
        this.detail = "";
    }

    /**
     * Arguments are stored exactly as passed, so a null argument makes the matching getter return
     * null; note and detail are not parameters and start as "".
     */
    public ForecastInfo2(String id, String title, String subtitle, String date, String summary, String iconName, String phrase, String highTemp, String lowTemp, String humidity, String windSpeed, String windDirection) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
        this.summary = summary;
        this.iconName = iconName;
        this.phrase = phrase;
        this.highTemp = highTemp;
        this.lowTemp = lowTemp;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.note = "";
        this.detail = "";
    }

    public final void setDetail(String str) {
        this.detail = str;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getHighTemp() {
        return this.highTemp;
    }

    public final String getLowTemp() {
        return this.lowTemp;
    }

    public final String getHumidity() {
        return this.humidity;
    }

    public final String getWindSpeed() {
        return this.windSpeed;
    }

    public final String getWindDirection() {
        return this.windDirection;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getNote() {
        return this.note;
    }
}
