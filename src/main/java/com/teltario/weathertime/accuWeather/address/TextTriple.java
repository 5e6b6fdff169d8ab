package com.teltario.weathertime.accuWeather.address;

/**
 * This class is a text triple class.
 */
public final class TextTriple {
    /**
     * The primary of TextTriple.
     */
    private String primary;
    /**
     * The secondary of TextTriple.
     */
    private String secondary;
    /**
     * The tertiary of TextTriple.
     */
    private String tertiary;

    /**
     * The constructor of empty TextTriple.
     */
    public TextTriple() {
        // This form yields three empty strings, so getPrimary() never returns null for it.
        primary = "";
        secondary = "";
        tertiary = "";
    }

    /**
     * The constructor of  TextTriple.
     */
    public TextTriple(final String p, final String s, final String t) {
        this.primary = p;
        this.secondary = s;
        this.tertiary = t;
    }

    /**
     * The getter of primary.
     * @return primary.
     */
    public String getPrimary() {
        // Only primary is readable. No method here changes any field after construction.
        return primary;
    }
}
