/*
 * Binds the city-edit list, one row per city stored in the activity's dbManager. Each row shows
 * the city name, admin area and country, a weather icon, a temperature, and a radio button that
 * marks the activity's selectedIndex. Row data comes from WeatherCityEditActivity.getCityInfo by
 * position. A single shared RadioCheckedListener writes a new selection back to the activity,
 * which then reacts through onCityChanged.
 */
package com.teltario.weathertime;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.util.Locale;

public final class CityEditAdapter extends BaseAdapter {

    final WeatherCityEditActivity activity;
    /**
     * One listener instance serves every row; it tells rows apart by the radio button's tag.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new RadioCheckedListener(this);

    public CityEditAdapter(WeatherCityEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows the database, so the list length tracks cities added to or removed
        // from it.
        return activity.dbManager.getCityCount();
    }

    @Override
    public Object getItem(int position) {
        // Rows fetch their data in getView instead, so no item object is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without a parent and reused afterwards; the views below are
            // rebound on each call.
            convertView = activity.mInflater.inflate(R.layout.city_edit_item_type, null);
            convertView.setTag(position);
        }
        NewCityWeatherInfo city = WeatherCityEditActivity.getCityInfo(activity, position);
        // If no city exists for this position, a reused row keeps whatever it showed before.
        if (city != null) {
            String unit = WeatherStaticMethod.getTempUnit(activity.getApplicationContext());
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView content = (TextView) convertView.findViewById(R.id.content);
            TextView temperature_txt = (TextView) convertView.findViewById(R.id.list_temprature_text);
            ImageView icon_img = (ImageView) convertView.findViewById(R.id.list_weather_icon);
            ImageView imgCurLocation = (ImageView) convertView.findViewById(R.id.current_location_img);
            ImageView arrangeImage = (ImageView) convertView.findViewById(R.id.arrange_image);
            ImageView homeCityImg = (ImageView) convertView.findViewById(R.id.home_city_img);
            title.setText(city.getCityName());

            // The location marker appears only when follow-my-location is on, the city type is 0
            // and the time-zone offset is not 1.
            if (WeatherPreferences.isFollowMyLocation(activity.getApplicationContext()) &&
                    city.getCityType() == 0 && city.getTimeZoneOffset() != 1) {
                imgCurLocation.setVisibility(View.VISIBLE);
            } else {
                imgCurLocation.setVisibility(View.GONE);
            }
            homeCityImg.setVisibility(View.GONE);
            arrangeImage.setVisibility(View.GONE);

            String country = city.getCountry();
            String adminArea = city.getAdminArea();
            // The literal text "null" counts as missing, just as an empty string does.
            if (!TextUtils.isEmpty(adminArea) && !"null".equals(adminArea)) {
                Locale locale = Locale.getDefault();
                activity.language = locale.getLanguage();
                // With a Russian default language, a city for which isCrimea reports true shows no
                // country.
                if (activity.language.equalsIgnoreCase("ru")) {
                    if (WeatherStaticMethod.isCrimea(activity.mContext, adminArea)) {
                        country = "";
                    }
                }
                // This gives "Admin" or "Admin, Country". With no admin area it falls back to the
                // country alone, and with neither the content text is left unchanged.
                if (TextUtils.isEmpty(country) || "null".equals(country)) {
                    content.setText(adminArea);
                } else {
                    content.setText(adminArea + ", " + country);
                }
            } else if (!TextUtils.isEmpty(country) && !"null".equals(country)) {
                content.setText(country);
            }

            icon_img.setBackgroundDrawable(WeatherStaticMethod.getWeatherIcon(city, activity));
            // The value read from getPressure is shown as the temperature. With unit F it goes
            // through celsiusToFahrenheit; otherwise it is rounded. The degree symbol and the unit
            // are then appended.
            float temperature_text = WeatherStaticMethod.toFloat(city.getPressure());
            String disTemp = unit.equalsIgnoreCase("F") ? String.valueOf(WeatherStaticMethod.celsiusToFahrenheit(temperature_text)) : String.valueOf(WeatherStaticMethod.roundToInt(temperature_text));
            temperature_txt.setText(disTemp + WeatherTimeConstants.degreeSymbol + unit);

            RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.radio_bottom);
            radioButton.setVisibility(View.VISIBLE);
            // The tag is rewritten on every bind so the shared listener reads this row's current
            // position. It is set before setChecked so that a listener still attached from an
            // earlier bind sees the right position.
            radioButton.setTag(position);
            if (activity.selectedIndex == position) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            // The listener is attached after setChecked. On a reused row the same listener
            // instance is already present, and its selectedIndex comparison stops binding from
            // counting as a new choice.
            radioButton.setOnCheckedChangeListener(checkedChangeListener);
            // Keeps the radio button from taking focus so the row itself can still receive item
            // clicks.
            radioButton.setFocusable(false);
        }
        return convertView;
    }

}
