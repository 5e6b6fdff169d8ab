/*
 * Renders city-search suggestion rows from a cursor: each row gets a city line and an "admin,
 * country" line, and the first case-insensitive match of the search text in each line is
 * highlighted with foreground and background color spans. The line text comes either from the
 * fixed English columns or from columns whose names the caller sets. bindView reads every
 * setter-held field, so the setters should run before rows are bound. convertToString gives the
 * CityName column as a picked row's text.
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

public class SuggestionSimpleCursorAdapter extends SimpleCursorAdapter {

    /**
     * All fields start as empty strings, so bindView's comparisons work before any setter has run.
     * With an empty search string, contains("") is true and indexOf gives 0, so each span covers
     * 0..0 and nothing shows as highlighted.
     */
    private String strLocaleLanguage = "";
    private String mStrLocalCountry="";
    /**
     * These three hold column names, not values; bindView looks them up with getColumnIndex in the
     * localized branch.
     */
    private String mCityNameOut = "";
    private String mAdminNameOut = "";
    private String mCountryNameout = "";
    private String mStrCitySearch = "";

    public SuggestionSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    public void setLocaleLanguage(String localLanguage){
        strLocaleLanguage = localLanguage;
    }

    public void setLocalCountry(String localCountry){
        mStrLocalCountry = localCountry;
    }

    public void setCityNameOut(String cityNameOut) {
        this.mCityNameOut = cityNameOut;
    }

    public void setAdminNameOut(String adminNameOut) {
        this.mAdminNameOut = adminNameOut;
    }

    public void setCountryNameout(String countryNameout) {
        this.mCountryNameout = countryNameout;
    }

    public void setCitySearch(String citySearch) {
        this.mStrCitySearch = citySearch;
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        int indexColumnSuggestion = cursor.getColumnIndex("CityName");

        return cursor.getString(indexColumnSuggestion);
    }

    @Override
    public void bindView(View view, Context mContext, Cursor cursor) {
        String strshowT = "";
        String strshowT1 = "";
        String strcountryIDT =
                cursor.getString(cursor.getColumnIndex("CountryID"));
        // English columns are used only when the language is not "zh" and the row's CountryID
        // differs from the local country. For example, with language "en" and local country "US",
        // a row with CountryID "FR" shows English names, and a row with "US" uses the named
        // columns.
        if(!strLocaleLanguage.equalsIgnoreCase("zh") && !mStrLocalCountry.equalsIgnoreCase(strcountryIDT)){
            strshowT = String.format("%s",cursor.getString(cursor.getColumnIndex("CityName")));
            strshowT1 = String.format("%s, %s",cursor.getString(cursor.getColumnIndex("AdminName")),cursor.getString(cursor.getColumnIndex("CountryName")));

        }
        else{
            strshowT = String.format("%s",cursor.getString(cursor.getColumnIndex(mCityNameOut)));
            String CityNameTemp = cursor.getString(cursor.getColumnIndex("CityName"));
            // The English name is appended in parentheses only when it differs, ignoring case,
            // e.g. "Wien" and "Vienna" give "Wien (Vienna)".
            if(!strshowT.equalsIgnoreCase(CityNameTemp)){
                strshowT = String.format("%s (%s)",strshowT,CityNameTemp);
            }

            strshowT1 = String.format("%s, %s",cursor.getString(cursor.getColumnIndex(mAdminNameOut)),cursor.getString(cursor.getColumnIndex(mCountryNameout)));

        }

        SpannableStringBuilder styleT = new SpannableStringBuilder(strshowT);
        int iLightStart = 0;
        int iLightEnd = 0;
        // Both sides are lowercased so the match ignores case, and the end uses the search text's
        // own length. For example, "par" in "Paris" gives span 0..3; with no match the span stays
        // 0..0.
        if(strshowT.toLowerCase().contains(mStrCitySearch.toLowerCase()))
        {
            iLightStart = strshowT.toLowerCase().indexOf(mStrCitySearch.toLowerCase());
            iLightEnd = iLightStart + mStrCitySearch.length();

        }


        SpannableStringBuilder styleTD = new SpannableStringBuilder(strshowT1);
        int iLightStartD = 0;
        int iLightEndD = 0;
        // The search text is matched separately against the admin/country line, so a query can
        // light up either line or both.
        if(strshowT1.toLowerCase().contains(mStrCitySearch.toLowerCase()))
        {
            iLightStartD = strshowT1.toLowerCase().indexOf(mStrCitySearch.toLowerCase());
            iLightEndD = iLightStartD + mStrCitySearch.length();

        }

        styleTD.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_foreground)),
                iLightStartD, iLightEndD, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleTD.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_background)),
                iLightStartD, iLightEndD, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



        styleT.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_foreground)),
                iLightStart, iLightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleT.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.search_highlight_background)),
                iLightStart, iLightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) view.findViewById(R.id.city_name_suggestion)).setText(styleT);
        ((TextView) view.findViewById(R.id.city_admincountry_suggestion)).setText(styleTD);

    }

}
