/*
 * List adapter for city search results that shows each city's name with the typed query
 * highlighted, its area and country, and either its current weather or a loading view. getView
 * recycles rows through a Holder that looks up each child view once and caches it. bindLoadView
 * picks between the two states by whether the item has a temperature. It stores the state and the
 * bound item as tags on the weather layout, so a later bind can tell what the row already shows.
 * Filtering matches the lower-cased city name against mFilterList when set, otherwise against the
 * superclass list.
 */
package com.teltario.weathertime.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltario.weathertime.P;
import com.teltario.weathertime.R;
import com.teltario.weathertime.StaticMethod;
import com.teltario.weathertime.data.CityWeatherInfo;

import java.util.List;

public class AsyncloaderAdapter extends ArrayAdapter<CityWeatherInfo> {

    private List<CityWeatherInfo> mFilterList;
    /**
     * Current query, used only for highlighting; an empty string matches at index 0 with length 0
     * and so highlights nothing.
     */
    private String mStrCitySearch = "";
    /**
     * Read once at construction, so this adapter shows the unit that was set when it was built.
     */
    private String mUnit = null;

    public AsyncloaderAdapter(Context context, List<CityWeatherInfo> objects) {
        super(context, 0, objects);
        mUnit = StaticMethod.getTemperatureUnit(context);
    }
    public void setmStrCitySearch(String mStrCitySearch)
    {
        this.mStrCitySearch = mStrCitySearch;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Binding errors are logged and swallowed, so the failing row is still returned, possibly
        // showing content from its previous item.
        try {
            Holder holder = null;
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.search_list_item, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder)convertView.getTag();
            }
            bindItemView(position, holder);
        } catch (Exception e) {
            Log.e("WeatherAsyncloader", "Error type:" + e.getMessage());
        }

        return convertView;
    }

    @Override
    protected String getFilterToString(CityWeatherInfo value) {
        // Filtering compares against the city name in lower case.
        return value.getmCityName().toLowerCase();
    }

    @Override
    protected List<CityWeatherInfo> getFilterList() {
        return mFilterList == null ? super.getFilterList() : mFilterList;
    }

    void bindItemView(int position, Holder holder) {
        CityWeatherInfo i = getItem(position);
        setCityNameHighlight(holder.getVCityName(), i.getmCityName());
        // With no admin area the row shows the country alone instead of a leading comma.
        if (TextUtils.isEmpty(i.getmAdminArea()))
        {
            holder.getVCityLocation().setText(i.getmCountry());
        }
        else
        {
            holder.getVCityLocation().setText(i.getmAdminArea()+", "+i.getmCountry());
        }
        bindLoadView(holder, i);
    }
    /**
     * Highlights the first case-insensitive occurrence of the query. Example: name "Paris" and
     * query "AR" give start 1 and end 3, colouring "ar". With no match both stay 0 and the
     * zero-length span colours nothing.
     */
    private void setCityNameHighlight(TextView name_text,String name_str){
        SpannableStringBuilder styleT = new SpannableStringBuilder(name_str);
        int iLightStart = 0;
        int iLightEnd = 0;
        if (name_str.toLowerCase().contains(mStrCitySearch.toLowerCase()))
        {
            iLightStart = name_str.toLowerCase().indexOf(mStrCitySearch.toLowerCase());
            iLightEnd = iLightStart + mStrCitySearch.length();
        }
        styleT.setSpan(new ForegroundColorSpan(-106469), iLightStart, iLightEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name_text.setText(styleT);
    }

    void bindLoadView(Holder holder, CityWeatherInfo i) {
        View v = holder.getVCityLayout();
        View lv = holder.getVLoadind();
        TextView tv = holder.getVCityWeather();
        TextView cityv = holder.getVCityName();
        TextView adminv = holder.getVCityLocation();
        // Weather present: put the condition icon above the temperature, convert the value for
        // display, and mark the layout status_completed with the item attached.
        if(checkWeatherInfo(i)) {
            Drawable drawable = StaticMethod.getListDrawable(i,getContext());
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv.setCompoundDrawables(null, drawable, null, null);
            float temperatureF = StaticMethod.convertStringToFloat(i.getmTemperature());
            int temperature;
            // The stored temperature is treated as Celsius: converted for F, otherwise rounded
            // with halfGradeFloatToInt.
            if (mUnit.equalsIgnoreCase("F")){
                temperature = StaticMethod.getTempUnitFFromC(temperatureF);
            }else{
                temperature = StaticMethod.halfGradeFloatToInt(temperatureF);
            }
            tv.setText(temperature + P.C_UNIT_STR + mUnit);
            setCityNameHighlight(cityv,i.getmCityName());
            adminv.setText(i.getmAdminArea() + ", " + i.getmCountry());

            v.setTag("status_completed");
            v.setTag(R.id.object, i);
            tv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        } else {
            // No weather yet. Unless the row is already pending, a row bound to an equal item that
            // had weather is left as is instead of switching back to the loading view.
            String statusTag = (String) v.getTag();
            if(!"status_pending".equals(statusTag)) {
                CityWeatherInfo tag = (CityWeatherInfo) v.getTag(R.id.object);
                if (tag != null && tag.equals(i) && checkWeatherInfo(tag))
                    return;
            }
            // Clears the icon and text and shows the loading layout; the tag pair lets the next
            // bind recognise this row as pending.
            tv.setCompoundDrawables(null, null, null, null);
            tv.setText("");
            v.setTag("status_pending");
            v.setTag(R.id.object, i);
            tv.setVisibility(View.INVISIBLE);
            lv.setVisibility(View.VISIBLE);
       }
    }

    /**
     * An item counts as loaded once its temperature is non-null.
     */
    boolean checkWeatherInfo(CityWeatherInfo i) {

        return (i.getmTemperature() != null);
    }

    /**
     * Caches child lookups per row, so findViewById runs at most once per field for each recycled
     * view.
     */
    final class Holder {
        View v;
        TextView vCityName;
        TextView vCityLocation;
        TextView vCityWeather;
        View vLayout;
        View vLoadind;
        public Holder (View _v) {
            v = _v;
        }

        public TextView getVCityName() {
            if(vCityName == null) {
                vCityName = (TextView)v.findViewById(R.id.city_name);
            }
            return vCityName;
        }

        public TextView getVCityLocation() {
            if(vCityLocation == null) {
                vCityLocation = (TextView)v.findViewById(R.id.city_location);
            }
            return vCityLocation;
        }

        public TextView getVCityWeather() {
            if(vCityWeather == null) {
                vCityWeather = (TextView)v.findViewById(R.id.city_weather);
            }
            return vCityWeather;
        }

        public View getVCityLayout() {
            if(vLayout == null) {
                vLayout = v.findViewById(R.id.city_weather_layout);
            }
            return vLayout;
        }

        public View getVLoadind() {
            if (vLoadind == null)
            {
                vLoadind = v.findViewById(R.id.loading_layout);
            }
            return vLoadind;
        }

    }
}
