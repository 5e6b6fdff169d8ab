package com.teltario.weathertime.accuWeather.address;

/**
 * This class is a daily forecast.
 */
public final class DailyForecast {
    /**
     * The date of forecast.
     */
    private String date;
    /**
     * The epoch date of forecast.
     */
    private String epochDate;
    /**
     * The snow probability of forecast.
     */
    private String snowProbability;
    /**
     * The ice probability of forecast.
     */
    private String iceProbability;
    /**
     * The mobile link of forecast.
     */
    private String mobileLink;
    /**
     * The head line link of forecast.
     */
    private String headlineLink;
    /**
     * The sun rise time of forecast.
     */
    private String sunrise;
    /**
     * The forecast of temperature.
     */
    private GeoRouteHolder temperature;
    /**
     * The real feel temperature of forecast.
     */
    private GeoRouteHolder realFeelTemperature;
    /**
     * The air quality of forecast.
     */
    private NamedValue airQuality;
    /**
     * The rain probability of forecast.
     */
    private String rainProbability;
    /**
     * The day part of forecast.
     */
    private NamedValue2 dayForecast;
    /**
     * The night part of forecast.
     */
    private NamedValue2 nightForecast;
    /**
     * The rain of forecast.
     */
    private Measurement rain;
    /**
     * The sun set time of forecast.
     */
    private String sunset;

    /**
     * The construction of DailyForecast.
     */
    public DailyForecast(final String date, final String epochDate,
            final GeoRouteHolder temperature,
            final GeoRouteHolder realFeelTemperature, final NamedValue2 dayForecast,
            final NamedValue2 nightForecast, final String sunrise,
            final String sunset, final NamedValue airQuality,
            final Measurement rain, final String rainProbability) {
        // Snow, ice, mobile link and headline link are not constructor arguments. They stay null
        // until their setters run.
        this.date = date;
        this.epochDate = epochDate;
        this.temperature = temperature;
        this.realFeelTemperature = realFeelTemperature;
        this.dayForecast = dayForecast;
        this.nightForecast = nightForecast;
        this.sunrise = sunrise;
        this.sunset = sunset;
        // epochDate and airQuality are stored, but this class gives them no getter.
        this.airQuality = airQuality;
        this.rain = rain;
        this.rainProbability = rainProbability;
    }

    /**
     * The setter of snowProbability.
     */
    public void setSnowProbability(final String p) {
        snowProbability = p;
    }

    /**
     * The setter of iceProbability.
     */
    public void setIceProbability(final String p) {
        iceProbability = p;
    }

    /**
     * The setter of mobileLink.
     */
    public void setMobileLink(final String l) {
        mobileLink = l;
    }

    /**
     * The setter of headlineLink.
     */
    public void setHeadlineLink(final String l) {
        headlineLink = l;
    }

    /**
     * The getter of rainProbability.
     * @return rainProbability.
     */
    public String getRainProbability() {
        // DailyForecastParser takes rain, snow and ice probabilities from the same day part. Keep
        // these in step when changing either path.
        return rainProbability;
    }

    /**
     * The getter of date.
     * @return date.
     */
    public String getDate() {
        // DailyForecastParser passes only the text before 'T', e.g. "YYYY-MM-DDThh:mm:ss" arrives
        // as "YYYY-MM-DD".
        return date;
    }

    /**
     * The getter of snowProbability.
     * @return snowProbability.
     */
    public String getSnowProbability() {
        return snowProbability;
    }

    /**
     * The getter of iceProbability.
     * @return iceProbability.
     */
    public String getIceProbability() {
        return iceProbability;
    }

    /**
     * The getter of temperature.
     * @return temperature.
     */
    public GeoRouteHolder getTemperature() {
        return temperature;
    }

    /**
     * The getter of sunrise.
     * @return sunrise.
     */
    public String getSunrise() {
        // DailyForecastParser stores date and time joined by a space to minute precision, e.g.
        // "YYYY-MM-DD hh:mm". It is empty when the source lacked it.
        return sunrise;
    }

    /**
     * The getter of sunset.
     * @return sunset.
     */
    public String getSunset() {
        return sunset;
    }

    /**
     * The getter of dayForecast.
     * @return dayForecast.
     */
    public NamedValue2 getDayForecast() {
        return dayForecast;
    }

    /**
     * The getter of nightForecast.
     * @return nightForecast.
     */
    public NamedValue2 getNightForecast() {
        return nightForecast;
    }

    /**
     * The getter of realFeelTemperature.
     * @return realFeelTemperature.
     */
    public GeoRouteHolder getRealFeelTemperature() {
        return realFeelTemperature;
    }

    /**
     * The getter of rain.
     * @return rain.
     */
    public Measurement getRain() {
        // Rain comes only from the day part. It is null when that part or its Rain object was
        // missing.
        return rain;
    }

    /**
     * The getter of mobileLink.
     * @return mobileLink.
     */
    public String getMobileLink() {
        return mobileLink;
    }

    /**
     * The getter of headlineLink.
     * @return headlineLink.
     */
    public String getHeadlineLink() {
        return headlineLink;
    }
}
