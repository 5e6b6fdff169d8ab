package com.teltario.weathertime.accuWeather.address;

/**
 * This is a class for getting weather forecast.
 */
public final class WeatherForecast {
    /**
     * The observationTime of weather forecast.
     */
    private String observationTime;
    /**
     * The summaryText of weather forecast.
     */
    private String summaryText;
    /**
     * The iconCode of weather forecast.
     */
    private String iconCode;
    /**
     * The epochDate of weather forecast.
     */
    private String epochDate;
    /**
     * The daytime of weather forecast.
     */
    private boolean dayTime;

    /**
     * The metricValue of weather.
     */
    private Measurement metricValue;
    /**
     * The imperialValue of weather.
     */
    private Measurement imperialValue;
    /**
     * The wind of weather.
     */
    private WeatherSiteHolder wind;
    /**
     * The note1 of weather.
     */
    private String note1;
    /**
     * The note2 of weather.
     */
    private String note2;
    /**
     * The note3 of weather.
     */
    private String note3;

    /**
     * The first text of weather forecast.
     */
    private String firstText;
    /**
     * The second text of weather forecast.
     */
    private String secondText;
    /**
     * The third text of weather forecast.
     */
    private String thirdText;
    /**
     * The fourth text of weather forecast.
     */
    private String fourthText;
    /**
     * The fifth text of weather forecast.
     */
    private String fifthText;
    /**
     * The sixth text of weather forecast.
     */
    private String sixthText;
    /**
     * The mobile link of weather forecast.
     */
    private String mobileLink;

    /**
     * The constructor of observationTime, summary and icon for weather
     * forecast.
     */
    public WeatherForecast(final String observationTime, final String summary, final String icon, final String epochDate, final boolean dayTime,
            final Measurement metricValue, final Measurement imperialValue, final WeatherSiteHolder wind, final String note1, final String note2, final String note3) {
        // None of the constructor values has a getter in this class. observationTime, summary,
        // icon, epochDate, dayTime, the measurements, wind and the three notes are stored but
        // cannot be read back here.
        this.observationTime = observationTime;
        this.summaryText = summary;
        this.iconCode = icon;
        this.epochDate = epochDate;
        this.dayTime = dayTime;
        this.metricValue = metricValue;
        this.imperialValue = imperialValue;
        this.wind = wind;
        this.note1 = note1;
        this.note2 = note2;
        this.note3 = note3;
    }

    /**
     * The setter of firstText for weather forecast.
     */
    public void setFirstText(final String text) {
        // The six text fields are set only through their setters, never by the constructor. Each
        // one stays null until its setter runs.
        firstText = text;
    }

    /**
     * The setter of secondText for weather forecast.
     */
    public void setSecondText(final String text) {
        secondText = text;
    }

    /**
     * The setter of thirdText for weather forecast.
     */
    public void setThirdText(final String text) {
        thirdText = text;
    }

    /**
     * The setter of fourth Text for weather forecast.
     */
    public void setFourthText(final String text) {
        fourthText = text;
    }

    /**
     * The setter of fifth Text for weather forecast.
     */
    public void setFifthText(final String text) {
        fifthText = text;
    }

    /**
     * The setter of sixth Text for weather forecast.
     */
    public void setSixthText(final String text) {
        sixthText = text;
    }

    /**
     * The setter of mobile Text for weather forecast.
     */
    public void setMobileLink(final String text) {
        // The mobile link is also left out of the constructor, so it stays null until this setter
        // runs.
        mobileLink = text;
    }

    /**
     * The getter of firstText for weather forecast.
     * @return firstText.
     */
    public String getFirstText() {
        // This getter returns null if setFirstText was never called. The same holds for each text
        // getter below.
        return firstText;
    }

    /**
     * The getter of secondText for weather forecast.
     * @return secondText.
     */
    public String getSecondText() {
        return secondText;
    }

    /**
     * The getter of thirdText for weather forecast.
     * @return thirdText.
     */
    public String getThirdText() {
        return thirdText;
    }

    /**
     * The getter of fourth Text for weather forecast.
     * @return fourthText.
     */
    public String getFourthText() {
        return fourthText;
    }

    /**
     * The getter of fifth Text for weather forecast.
     * @return fifthText.
     */
    public String getFifthText() {
        return fifthText;
    }

    /**
     * The getter of sixth Text for weather forecast.
     * @return sixthText.
     */
    public String getSixthText() {
        return sixthText;
    }

    /**
     * The getter of mobile Text for weather forecast.
     * @return mobileLink.
     */
    public String getMobileLink() {
        // This getter returns null if setMobileLink was never called.
        return mobileLink;
    }
}
