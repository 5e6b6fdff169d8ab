package com.teltario.weathertime;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.menu.WeatherSettingsPrefs;

import java.util.Locale;

/**
 * The widget's city picker and configuration screen: one radio per saved city, a button that adds
 * a city through the search, and the background transparency with its preview.
 */
public class WeatherCityEditActivity extends Activity {
    WeatherDbManager dbManager;
    LayoutInflater mInflater;
    Context mContext;
    String language;
    int selectedIndex;
    int widgetId;
    int alpha;
    int alphaMax = 255;
    private CityEditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_city_edit);
        mContext = this;
        mInflater = LayoutInflater.from(this);
        language = Locale.getDefault().getLanguage();
        dbManager = WeatherDbManager.getInstance(getApplicationContext());
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                getIntent().getIntExtra("KEY_WIDGETID", AppWidgetManager.INVALID_APPWIDGET_ID));
        // Leaving without Done does not place a widget the launcher is configuring.
        setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));

        alpha = WeatherSettingsPrefs.getPreferences(this).getInt(WeatherSettingsPrefs.KEY_BACKGROUND_ALPHA, 0);
        ImageView preview = (ImageView) findViewById(R.id.widget_alpha_preview);
        preview.setAlpha((float) (alpha / 255.0));
        SeekBar seekBar = (SeekBar) findViewById(R.id.widget_alpha_seekbar);
        seekBar.setMax(alphaMax);
        seekBar.setProgress(alphaMax - alpha);
        seekBar.setOnSeekBarChangeListener(new ScreenAlphaSeekBarListener(this, preview));

        CityEditClickListener clickListener = new CityEditClickListener(this);
        findViewById(R.id.widgetsettingAddCity).setOnClickListener(clickListener);
        findViewById(R.id.btndone).setOnClickListener(clickListener);
        adapter = new CityEditAdapter(this);
        ListView list = (ListView) findViewById(R.id.city_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The widget's city is marked; a city added by the search shows up in the list.
        selectedIndex = 0;
        WidgetCityInfo widgetCity = dbManager.getWidgetCity(widgetId);
        for (int i = 0; widgetCity != null && i < dbManager.getCityCount(); i++) {
            NewCityWeatherInfo city = getCityInfo(this, i);
            if (city != null && city.getCityId() != null && city.getCityId().equals(widgetCity.getCityId())) {
                selectedIndex = i;
            }
        }
        adapter.notifyDataSetChanged();
    }

    static NewCityWeatherInfo getCityInfo(WeatherCityEditActivity activity, int position) {
        return activity.dbManager.getCityWeather(position);
    }

    /** Stores the selected city for the widget and moves the radio to it. */
    static void onCityChanged(WeatherCityEditActivity activity) {
        activity.dbManager.syncWidgetCity(activity.widgetId, activity.selectedIndex);
        activity.adapter.notifyDataSetChanged();
    }

    /** Keeps the city and transparency, redraws the widget and hands it back to the launcher. */
    static void finishEdit(WeatherCityEditActivity activity) {
        activity.dbManager.syncWidgetCity(activity.widgetId, activity.selectedIndex);
        WeatherSettingsPrefs.setBackgroundAlpha(activity, activity.alpha);
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        AppWidgetProviderInfo info = manager == null ? null : manager.getAppWidgetInfo(activity.widgetId);
        if (info != null) {
            activity.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{activity.widgetId}));
        }
        activity.setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.widgetId));
        activity.finish();
    }
}
