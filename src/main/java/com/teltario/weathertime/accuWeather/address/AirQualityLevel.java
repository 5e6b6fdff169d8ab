/*
 * Holds the descriptive text for one air-quality level as plain strings, with no logic beyond
 * storing and returning them.
 */
package com.teltario.weathertime.accuWeather.address;

public final class AirQualityLevel {
    private String id;
    private String mCategory;
    /**
     * The range limits are stored as strings, so any numeric comparison has to parse them first.
     */
    private String lowerBound;
    private String upperBound;
    private String advice;
    private String healthEffect;
    private String caution;
    private String mText;
    private String mColor;
    private String sensitiveAdvice;
    private String outdoorAdvice;
    private String actionAdvice;
    private String statusNote;
    private String source;

    /**
     * Every field starts as an empty string, so the getters of an object built this way never
     * return null.
     */
    public AirQualityLevel() {
        this.id = "";
        this.mCategory = "";
        this.mColor = "";
        this.lowerBound = "";
        this.upperBound = "";
        this.advice = "";
        this.healthEffect = "";
        this.caution = "";
        this.mText = "";
        this.sensitiveAdvice = "";
        this.outdoorAdvice = "";
        this.actionAdvice = "";
        this.statusNote = "";
        this.source = "";
    }

    /**
     * Arguments are stored as given, null included. Color comes third, right after category, which
     * differs from the field order, so swapped string arguments still compile.
     */
    public AirQualityLevel(String id, String category, String color, String lowerBound, String upperBound, String advice, String healthEffect, String caution, String text, String sensitiveAdvice, String outdoorAdvice, String actionAdvice, String statusNote, String source) {
        this.id = id;
        this.mCategory = category;
        this.mColor = color;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.advice = advice;
        this.healthEffect = healthEffect;
        this.caution = caution;
        this.mText = text;
        this.sensitiveAdvice = sensitiveAdvice;
        this.outdoorAdvice = outdoorAdvice;
        this.actionAdvice = actionAdvice;
        this.statusNote = statusNote;
        this.source = source;
    }

    public final String getId() {
        return this.id;
    }

    public final String getCategory() {
        return this.mCategory;
    }


    public final String getLowerBound() {
        return this.lowerBound;
    }


    public final String getAdvice() {
        return this.advice;
    }

    public final String getHealthEffect() {
        return this.healthEffect;
    }

    public final String getCaution() {
        return this.caution;
    }

    public final String getText() {
        return this.mText;
    }

    public final String getColor() {
        return this.mColor;
    }

    public final String getSensitiveAdvice() {
        return this.sensitiveAdvice;
    }

    public final String getOutdoorAdvice() {
        return this.outdoorAdvice;
    }

    public final String getActionAdvice() {
        return this.actionAdvice;
    }

    public final String getStatusNote() {
        return this.statusNote;
    }

    public final String getSource() {
        return this.source;
    }
}
