/*
 * Binds each city suggestion row to two lines of text, the city name and "area, country". It
 * chooses English or localized columns by the configured language and country. It highlights the
 * first case-insensitive match of the highlight text on each line. The language, country, column
 * names and highlight text come only from the setters and are read on every bind, so they must be
 * set before rows are drawn. Until then they are empty strings. The English CityName is what
 * convertToString hands back as the text of a chosen row.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;

/**
 * SuggestionCursorAdapter - Change highlight formatting according to current
 * language.
 */
public final class SuggestionCursorAdapter extends SimpleCursorAdapter {

    /**
     * Compared case-insensitively; "zh" always selects the localized columns.
     */
    private String language = "";

    /**
     * Rows whose CountryID equals this, ignoring case, are shown with the localized columns.
     */
    private String countryId = "";

    private String cityNameColumn = "";

    private String adminNameColumn = "";

    private String countryNameColumn = "";

    /**
     * Empty by default, which makes each highlight span empty.
     */
    private String highlightText = "";

    private Context mContext = null;

    /**
     * The layout and flags arguments are ignored: rows always use R.layout.search_suggestion and
     * the flags are fixed at 0.
     */
    public SuggestionCursorAdapter(final Context context,
            final int layout, final Cursor c,
            final String[] from, final int[] to, final int flags) {
        super(context, R.layout.search_suggestion, c, from, to, 0);
        mContext = context;
    }

    @Override
    public void bindView(final View view, final Context context,
            final Cursor cursor) {
        final String CountryID = cursor.getString(cursor
                .getColumnIndex("CountryID"));

        String cityName = "";
        String adminCountryText = "";

        // English columns are used unless the language is "zh" or the row's country matches the
        // configured country.
        if (!language.equalsIgnoreCase("zh")
                && !countryId.equalsIgnoreCase(CountryID)) {
            cityName = String.format(
                    "%s",
                    cursor.getString(cursor
                            .getColumnIndex("CityName")));
            adminCountryText = String.format(
                    "%s, %s",
                    cursor.getString(cursor
                            .getColumnIndex("AdminName")),
                    cursor.getString(cursor
                            .getColumnIndex("CountryName")));
            // In Russian, Crimea is shown without a country name.
            String AdminName = cursor.getString(cursor
                    .getColumnIndex("AdminName"));
            // For Russian, an administrative area that WeatherStaticMethod.isCrimea accepts is
            // shown as the area name followed by a single space, without the country.
            if (language.equalsIgnoreCase("ru")) {
                if (WeatherStaticMethod.isCrimea(mContext, AdminName)) {
                    adminCountryText = String.format(
                            "%s %s",
                            AdminName,
                            "");
                }
            }
        } else {
            final String cityNameLocal = String.format(
                    "%s",
                    cursor.getString(cursor
                            .getColumnIndex(cityNameColumn)));
            final String enCityName = cursor.getString(cursor
                    .getColumnIndex("CityName"));
            // Shows both names when they differ, e.g. "Wien (Vienna)"; the comparison ignores
            // case, so "PARIS" against "Paris" shows only the localized name.
            if (!cityNameLocal.equalsIgnoreCase(enCityName)) {
                cityName = String.format("%s (%s)", cityNameLocal, enCityName);
            } else {
                cityName = cityNameLocal;
            }
            adminCountryText = String.format(
                    "%s, %s",
                    cursor.getString(cursor
                            .getColumnIndex(adminNameColumn)),
                    cursor.getString(cursor
                            .getColumnIndex(countryNameColumn)));
        }

        final SpannableStringBuilder sb = new SpannableStringBuilder(cityName);
        int citystartAt = 0;
        int cityendAt = 0;
        // Matches case-insensitively and only the first occurrence, e.g. "New York" with highlight
        // "york" spans 4 to 8; with no match, start and end stay 0.
        if (cityName.toLowerCase().contains(highlightText.toLowerCase())) {
            citystartAt = cityName.toLowerCase().indexOf(
                    highlightText.toLowerCase());
            cityendAt = citystartAt + highlightText.length();
        }

        final SpannableStringBuilder sb2 = new SpannableStringBuilder(adminCountryText);
        int admincountrystartAt = 0;
        int admincountryendAt = 0;
        if (adminCountryText.toLowerCase().contains(highlightText.toLowerCase())) {
            admincountrystartAt = adminCountryText.toLowerCase().indexOf(
                    highlightText.toLowerCase());
            admincountryendAt = admincountrystartAt + highlightText.length();
        }
        // The same foreground and background colors mark the matches on both lines.
        sb2.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(
                        R.color.search_highlight_foreground)),
                admincountrystartAt, admincountryendAt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb2.setSpan(
                new BackgroundColorSpan(context.getResources().getColor(
                        R.color.search_highlight_background)),
                admincountrystartAt, admincountryendAt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(
                        R.color.search_highlight_foreground)),
                citystartAt, cityendAt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(
                new BackgroundColorSpan(context.getResources().getColor(
                        R.color.search_highlight_background)),
                citystartAt, cityendAt,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final TextView sLine = (TextView) view
                .findViewById(R.id.city_name_suggestion);
        sLine.setText(sb);

        final TextView sLine2 = (TextView) view
                .findViewById(R.id.city_admincountry_suggestion);
        sLine2.setText(sb2);

    }

    /**
     * Returns the English CityName column, regardless of the language used to display the row.
     */
    @Override
    public CharSequence convertToString(final Cursor cursor) {
        return cursor.getString(cursor
                .getColumnIndex("CityName"));
    }

    /**
     * The language and country setters feed the column choice in bindView; the three column
     * setters name the localized columns read there.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCityNameColumn(String cityNameColumn) {
        this.cityNameColumn = cityNameColumn;
    }

    public void setAdminNameColumn(String adminNameColumn) {
        this.adminNameColumn = adminNameColumn;
    }

    public void setCountryNameColumn(String countryNameColumn) {
        this.countryNameColumn = countryNameColumn;
    }

    /**
     * Applies to rows bound after the call; rows already drawn keep their old highlight until they
     * are bound again.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

}
