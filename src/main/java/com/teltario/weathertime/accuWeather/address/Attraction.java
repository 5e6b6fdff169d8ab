/*
 * Holds one attraction's display data: strings taken from JSON, a ranking number, an optional
 * Bitmap photo, and list and position indexes. The parsing constructor fills everything except the
 * photo and the indexes, which are set later through their setters.
 */
package com.teltario.weathertime.accuWeather.address;

import android.graphics.Bitmap;

public final class Attraction {
    private String name = "";
    private String rating = "";
    private String rankingString = "";
    private String type = "";
    private String numReviews = "";
    private String photoUrl = "";
    private String webUrl = "";
    /**
     * Not set by either constructor; it stays null until setPhoto is called.
     */
    private Bitmap photo;
    private String city = "";
    /**
     * -1 means no list index has been assigned yet.
     */
    private int listIndex = -1;
    /**
     * -1 until AttractionParser numbers the kept attractions from 1; it stays -1 when only one
     * attraction was parsed.
     */
    private int position = -1;
    /**
     * Defaults to 20 when no ranking is supplied; the parsing constructor overwrites it.
     */
    private int ranking = 20;

    public Attraction() {

    }

    public Attraction(String name,
                      String rating,
                      String rankingString,
                      String type,
                      String numReviews,
                      String photoUrl,
                      String webUrl,
                      String city,
                      int ranking) {

        this.name = name;
        this.rating = rating;
        this.rankingString = rankingString;
        this.type = type;
        this.numReviews = numReviews;
        this.photoUrl = photoUrl;
        this.webUrl = webUrl;
        this.city = city;
        this.ranking = ranking;
    }

    public final void setPhoto(Bitmap photo) {
        this.photo = photo;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getRankingString() {
        return this.rankingString;
    }

    public final String getType() {
        return this.type;
    }

    public final String getNumReviews() {
        return this.numReviews;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final Bitmap getPhoto() {
        return this.photo;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setListIndex(int idx) {
        this.listIndex = idx;
    }

    public final int getListIndex() {
        return this.listIndex;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * AttractionParser calls this to overwrite the city of every attraction after the first with
     * the first attraction's city.
     */
    public final void setCity(String city) {
        this.city = city;
    }
}
