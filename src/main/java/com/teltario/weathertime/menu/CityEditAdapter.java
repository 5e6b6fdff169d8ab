/*
 * Feeds the city edit/delete list from the activity's city manager and its getCityInfo lookup. In
 * list mode 0, each row shows name, region, weather icon and temperature, plus a drag handle wired
 * to the activity's drag-sort touch listener. In any other mode the first city is skipped, and
 * each row gets a checkbox whose id is the city index; CityCheckedChangeListener feeds its toggles
 * into the activity's checkedIds. Every bind clears the row and inflates a fresh child layout,
 * then tags the row with its position for the activity's click listener.
 */
package com.teltario.weathertime.menu;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.util.WeatherPreferences;

import java.util.Locale;

public final class CityEditAdapter
  extends BaseAdapter
{
  /**
   * Shared with the row listeners, which reach the activity's checked list, mode and inflater
   * through it.
   */
  final WeatherCityEditDeleteActivity activity;
  
  public CityEditAdapter(WeatherCityEditDeleteActivity paramWeatherCityEditDeleteActivity)
  {
    this.activity = paramWeatherCityEditDeleteActivity;
  }
  
  @Override
  public final int getCount()
  {
    int j = this.activity.cityManager.getCityCount();
    int i;
    // outside edit mode the first city is not listed
    if (this.activity.listMode != 0) {
      i = j - 1;
    } else {
      i = j;
    }
    return i;
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    // Rows are never fetched through here; getView asks the activity for each city directly.
    return null;
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // The unit string decides below whether the value is converted to Fahrenheit.
    String str1 = WeatherStaticMethod.getTempUnit(this.activity.getApplicationContext());
    View localView;
    if (paramView == null)
    {
      localView = this.activity.mInflater.inflate(R.layout.city_edit_item_parent, paramViewGroup, false);
    }
    else
    {
      // A recycled row drops its cached drawing before its children are replaced.
      paramView.destroyDrawingCache();
      localView = paramView;
    }
    ViewGroup localViewGroup = (ViewGroup)localView;
    NewCityWeatherInfo localNewCityWeatherInfo;
    if (this.activity.listMode == 0) {
      localNewCityWeatherInfo = this.activity.getCityInfo(paramInt);
    } else {
      // Shifting by one skips the first city in checkbox mode, matching getCount's reduced count.
      localNewCityWeatherInfo = this.activity.getCityInfo(paramInt + 1);
    }
    if (localNewCityWeatherInfo != null)
    {
      if (this.activity.listMode == 0)
      {
        // Children are rebuilt on every bind, so the location and home icons, set only one way
        // below, start from the layout's defaults each time.
        localViewGroup.removeAllViews();
        this.activity.mInflater.inflate(R.layout.city_edit_item_type, localViewGroup, true);
        TextView localTextView1 = (TextView)localViewGroup.findViewById(R.id.title);
        TextView localTextView2 = (TextView)localViewGroup.findViewById(R.id.content);
        TextView localTextView3 = (TextView)localViewGroup.findViewById(R.id.list_temprature_text);
        ImageView localImageView1 = (ImageView)localViewGroup.findViewById(R.id.list_weather_icon);
        ImageView localImageView2 = (ImageView)localViewGroup.findViewById(R.id.current_location_img);
        ImageView localImageView3 = (ImageView)localViewGroup.findViewById(R.id.arrange_image);
        ImageView localImageView4 = (ImageView)localViewGroup.findViewById(R.id.home_city_img);
        localTextView1.setText(localNewCityWeatherInfo.getCityName());
        // The top row's handle stays invisible but keeps its space, so rows remain aligned.
        if (paramInt == 0) {
          localImageView3.setVisibility(View.INVISIBLE);
        } else {
          localImageView3.setVisibility(View.VISIBLE);
        }
        // The location icon shows only when follow-my-location is on, the city type is 0 and the
        // offset is not 1.
        if ((WeatherPreferences.isFollowMyLocation(this.activity.getApplicationContext())) && (localNewCityWeatherInfo.getCityType() == 0) && (localNewCityWeatherInfo.getTimeZoneOffset() != 1)) {
          localImageView2.setVisibility(View.VISIBLE);
        }
        if (localNewCityWeatherInfo.getTimeZoneOffset() != 1) {
          localImageView4.setVisibility(View.GONE);
        }
        String str2 = localNewCityWeatherInfo.getCountry();
        String str3 = localNewCityWeatherInfo.getAdminArea();
        // The literal string "null" counts as missing, just like an empty value.
        if ((!TextUtils.isEmpty(str3)) && (!"null".equals(str3)))
        {
          Locale localLocale = Locale.getDefault();
          this.activity.language = localLocale.getLanguage();
          // For a Russian default locale and an admin area matched by isCrimea, the country is
          // dropped, so only the admin area appears; otherwise admin "A" with country "B" reads
          // "A, B".
          if ((this.activity.language.equalsIgnoreCase("ru")) && (WeatherStaticMethod.isCrimea(this.activity.mContext, str3))) {
            str2 = "";
          }
          if ((!TextUtils.isEmpty(str2)) && (!"null".equals(str2))) {
            localTextView2.setText(str3 + ", " + str2);
          } else {
            localTextView2.setText(str3);
          }
        }
        else if ((!TextUtils.isEmpty(str2)) && (!"null".equals(str2)))
        {
          localTextView2.setText(str2);
        }
        localImageView1.setBackgroundDrawable(WeatherStaticMethod.getWeatherIcon(localNewCityWeatherInfo, this.activity));
        float f = WeatherStaticMethod.toFloat(localNewCityWeatherInfo.getPressure());
        // An "F" unit sends the value through celsiusToFahrenheit; any other unit only goes
        // through roundToInt.
        int i = str1.equalsIgnoreCase("F") ? WeatherStaticMethod.celsiusToFahrenheit(f) : WeatherStaticMethod.roundToInt(f);
        localTextView3.setText(i + WeatherTimeConstants.DEGREE_SYMBOL + str1);
        // The handle is removed and no drag listeners are attached when editState equals
        // lockedState and is nonzero.
        if ((this.activity.editState == this.activity.lockedState) && (this.activity.editState != 0))
        {
          localImageView3.setVisibility(View.GONE);
        }
        else
        {
          localViewGroup.setOnTouchListener(this.activity.dragSortController.touchListener);
          localImageView3.setOnTouchListener(new ActionDownTagListener());
        }
      }
      else
      {
        // Same region text rules as the list-mode branch, but with a checkbox instead of icons and
        // temperature.
        localViewGroup.removeAllViews();
        this.activity.mInflater.inflate(R.layout.city_edit_check_button_item, localViewGroup, true);
        TextView localTextView1 = (TextView)localViewGroup.findViewById(R.id.title);
        TextView localTextView2 = (TextView)localViewGroup.findViewById(R.id.content);
        CheckBox localCheckBox = (CheckBox)localViewGroup.findViewById(R.id.item_checkbox);
        localTextView1.setText(localNewCityWeatherInfo.getCityName());
        String str2 = localNewCityWeatherInfo.getCountry();
        String str3 = localNewCityWeatherInfo.getAdminArea();
        if ((!TextUtils.isEmpty(str3)) && (!"null".equals(str3)))
        {
          Locale localLocale = Locale.getDefault();
          this.activity.language = localLocale.getLanguage();
          if ((this.activity.language.equalsIgnoreCase("ru")) && (WeatherStaticMethod.isCrimea(this.activity.mContext, str3))) {
            str2 = "";
          }
          if ((!TextUtils.isEmpty(str2)) && (!"null".equals(str2))) {
            localTextView2.setText(str3 + ", " + str2);
          } else {
            localTextView2.setText(str3);
          }
        }
        else if ((!TextUtils.isEmpty(str2)) && (!"null".equals(str2)))
        {
          localTextView2.setText(str2);
        }
        // the checkbox id carries the city index used by the checked list
        localCheckBox.setId(paramInt + 1);
        // The box is freshly inflated on each bind, so only the checked case needs setting.
        if (this.activity.isCityChecked(paramInt + 1)) {
          localCheckBox.setChecked(true);
        }
        // The listener is attached after the checked state is restored, so restoring does not fire
        // it and re-add the id.
        localCheckBox.setOnCheckedChangeListener(new CityCheckedChangeListener(this));
      }
      // In checkbox mode this tag is the adapter position, one less than the city index held in
      // the checkbox id.
      localViewGroup.setTag(R.id.position, Integer.valueOf(paramInt));
      localViewGroup.setOnClickListener(this.activity.itemClickListener);
    }
    return localViewGroup;
  }
}
