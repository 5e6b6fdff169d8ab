/*
 * Supplies the rows of the city list in WeatherWidgetLocationActivity, each showing a city name,
 * region text, weather icon, temperature and a radio button. The row count comes from the
 * activity's cityManager, row data from activity.getCityInfo, and the checked state from
 * activity.selectedPosition. A single shared CityCheckedListener updates selectedPosition when a
 * radio is checked. getItem returns null, so row data is reached through the activity rather than
 * the adapter.
 */
package com.teltario.weathertime.menu.setting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.util.Locale;

public final class WeatherLocationAdapter extends BaseAdapter {
    
    final WeatherWidgetLocationActivity activity;
    /**
     * One listener instance serves every row's radio button and tells rows apart by the position
     * stored in each button's tag.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new CityCheckedListener(this);

    public WeatherLocationAdapter(WeatherWidgetLocationActivity activity) {
        super();
        this.activity = activity;
    }

    public final int getCount() {
        return activity.cityManager.getCityCount();
    }
    
    public final Object getItem(int aIndex) {
        return null;
    }

    
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // The view's own tag is set only at inflation, so on a recycled view it holds the
            // position the view was first created for, not the current one.
            convertView = activity.mInflater.inflate(R.layout.city_edit_item_type, null);
            convertView.setTag(position);
        }

        NewCityWeatherInfo cityWeatherInfo = activity.getCityInfo(position);
        // When getCityInfo returns null the view is returned untouched, so a recycled row keeps
        // whatever it showed before.
        if (cityWeatherInfo != null) {
            String unit = WeatherStaticMethod.getTempUnit(activity.getApplicationContext());
            TextView txCityName = (TextView) convertView.findViewById(R.id.title);
            TextView txCountryName = (TextView) convertView.findViewById(R.id.content);
            TextView tempView = (TextView) convertView.findViewById(R.id.list_temprature_text);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.list_weather_icon);
            ImageView currentLocationImage = (ImageView) convertView.findViewById(R.id.current_location_img);
            ImageView ivArrange = (ImageView) convertView.findViewById(R.id.arrange_image);
            ImageView homeImage = (ImageView) convertView.findViewById(R.id.home_city_img);
            txCityName.setText(cityWeatherInfo.getCityName());
            // The location marker shows only when following the user's location is on, the city
            // type is 0 and its time zone offset is not 1.
            if (WeatherPreferences.isFollowMyLocation(activity.getApplicationContext()) && cityWeatherInfo.getCityType() == 0 && cityWeatherInfo.getTimeZoneOffset() != 1) {
                currentLocationImage.setVisibility(View.VISIBLE);
            } else {
                currentLocationImage.setVisibility(View.GONE);
            }
            homeImage.setVisibility(View.GONE);
            ivArrange.setVisibility(View.GONE);
            String country = cityWeatherInfo.getCountry();
            String adminArea = cityWeatherInfo.getAdminArea();
            // The literal string "null" counts as empty for both admin area and country. With
            // admin area "Ontario" and country "Canada" the line reads "Ontario, Canada"; with no
            // admin area it reads "Canada"; with neither, the text is not set.
            if (TextUtils.isEmpty(adminArea) || "null".equals(adminArea)) {
                if (!TextUtils.isEmpty(country) && !"null".equals(country)) {
                    txCountryName.setText(country);
                }
            } else {
                Locale sysLocale = Locale.getDefault();
                activity.language = sysLocale.getLanguage();
                // For a Russian system language, an admin area that isCrimea accepts has its
                // country blanked, so only the admin area is shown; activity.language is
                // overwritten on every bind as a side effect.
                if(activity.language.equalsIgnoreCase("ru")){
                if(WeatherStaticMethod.isCrimea(activity.mContext, adminArea)){
                         country = "";
                     }
                }
                if (TextUtils.isEmpty(country) || "null".equals(country)) {
                    txCountryName.setText(adminArea);
                } else {
                    country = adminArea + ", " + country;
                    txCountryName.setText(country);
                }
            }
            iconView.setBackgroundDrawable(WeatherStaticMethod.getWeatherIcon(cityWeatherInfo,
                               activity));
           // The value is read from the pressure field and converted by getFahrenheitTemp when the
           // unit is "F" in any case, otherwise by getCelsiusTemp; the degree symbol and the unit
           // are appended after it.
           float temp = WeatherStaticMethod.toFloat(cityWeatherInfo.getPressure());
           String temperature;
           if (unit.equalsIgnoreCase("F")) {
               temperature = WeatherStaticMethod.getFahrenheitTemp(temp) + WeatherTimeConstants.degreeSymbol + unit;
           } else {
               temperature = WeatherStaticMethod.getCelsiusTemp(temp) + WeatherTimeConstants.degreeSymbol + unit;
           }
            tempView.setText(temperature);

           RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radio_bottom);
           radioButton.setVisibility(View.VISIBLE);
           // The tag is set before setChecked so that a recycled button still carrying the shared
           // listener reports this row's position; checking the selected row then equals
           // selectedPosition and triggers nothing.
           radioButton.setTag(position);
           if (activity.selectedPosition == position) {
               radioButton.setChecked(true);

           } else {

               radioButton.setChecked(false);
           }

           radioButton.setOnCheckedChangeListener(checkedListener);
           // An unfocusable radio button leaves focus and item clicks to the list row itself.
           radioButton.setFocusable(false);

        }

        return convertView;
    }
    
}
