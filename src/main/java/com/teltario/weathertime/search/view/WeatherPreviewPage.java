/*
 * Shows a full weather page for one city, with OK and Cancel in a custom action bar view. onCreate
 * reads the city and the select-home flag from saved state, or on first launch from the intent
 * extras. onSaveInstanceState writes both back under the same keys. saveCityAndFinish stores the
 * city when it has location or id data and broadcasts the new index. It then opens the settings
 * screen or the home-city picker and closes the page.
 */
package com.teltario.weathertime.search.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherPageView;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.menu.setting.WeatherSelectHomeCityActivity;

public class WeatherPreviewPage extends Activity {
    private TextView mOkButton;
    private TextView mCancelButton;
    private RelativeLayout mPageLayout;
    private View mPageView;
    private ActionBar mActionBar;
    /**
     * One listener, built in the constructor, serves both the OK and Cancel buttons.
     */
    final View.OnClickListener mOnClickListener;
    CityWeatherInfo cityWeatherInfo;
    boolean mSelectHome;

    public WeatherPreviewPage() {
        this.mPageLayout = null;
        this.mPageView = null;
        this.cityWeatherInfo = null;
        this.mCancelButton = null;
        this.mOkButton = null;
        this.mActionBar = null;
        this.mSelectHome = false;
        this.mOnClickListener = new PreviewClickListener(this);
    }

    /**
     * Static, and takes the page it acts on as its argument.
     */
    static void saveCityAndFinish(WeatherPreviewPage page) {
        // -1 stands for not saved, which gives a NUMBERID of 0.
        int i = -1;
        if (page.cityWeatherInfo != null) {
            String latitude = page.cityWeatherInfo.getPostalCode();
            String longitude = page.cityWeatherInfo.getLocationKey();
            String cityId = page.cityWeatherInfo.getCityId();
            // && binds tighter than ||, so the city is saved when both latitude and longitude are
            // non-empty or when cityId is. A latitude with an empty longitude and an empty id is
            // not saved.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(cityId)) {
                i = WeatherDbManager.getInstance(page).saveCityWeatherInfo(page.cityWeatherInfo);
            }
            // A saved index of 3 becomes NUMBERID 4 in the broadcast.
            int numberId = i + 1;
            Intent intent = new Intent();
            intent.setAction("com.teltario.weathertime.weatherIntentAction");
            intent.putExtra("CONTENT", 180);
            intent.putExtra("NUMBERID", numberId);
            page.sendBroadcast(intent);
            // The settings screen receives i plus one, the same value as numberId.
            if (!page.mSelectHome) {
                Intent settingsIntent = new Intent(page, WeatherTimeSettings.class);
                settingsIntent.putExtra("SEARCHBACK", true);
                settingsIntent.putExtra("CITYNAME", page.cityWeatherInfo.getCityName());
                i++;
                settingsIntent.putExtra("NUMBERID", i);
                page.startActivity(settingsIntent);
            } else {
                page.startActivity(new Intent(page, WeatherSelectHomeCityActivity.class));
            }
        }
        // Reached even when no city was passed, so the page closes in every case.
        page.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on phone screens; elsewhere the orientation is left unspecified.
        if (WeatherStaticMethod.isPhoneScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.weather_preview);
        // With no saved state, the intent extras are read instead. Either source is expected to
        // carry CITYWEATHERINFO, whose city name becomes the title.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        this.cityWeatherInfo = (CityWeatherInfo) savedInstanceState.getParcelable("CITYWEATHERINFO");
        this.mSelectHome = savedInstanceState.getBoolean("SELECTHOME", false);
        this.mActionBar = getActionBar();
        this.mActionBar.setDisplayHomeAsUpEnabled(false);
        this.mActionBar.setDisplayShowHomeEnabled(false);
        this.mActionBar.setDisplayShowTitleEnabled(true);
        String cityName = this.cityWeatherInfo.getCityName();
        this.mActionBar.setTitle(cityName);
        // The bar view is inflated without a parent. Its size comes from ActionBar.LayoutParams:
        // wrapped width and full height.
        View inflate = LayoutInflater.from(this).inflate(R.layout.weather_preview_actionbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Gravity.RIGHT puts the OK and Cancel bar on the right.
        layoutParams.gravity = Gravity.RIGHT;
        this.mActionBar.setDisplayShowCustomEnabled(true);
        this.mActionBar.setCustomView(inflate, layoutParams);
        TextView textView = (TextView) findViewById(R.id.preview_statusbar_mask);
        // With a translucent status bar, the mask view is sized to the status bar height;
        // otherwise it is removed from layout.
        if (WeatherStaticMethod.isStatusBarTranslucent(this)) {
            textView.setHeight(WeatherStaticMethod.getStatusBarHeight(this));
        } else {
            textView.setVisibility(View.GONE);
        }
        this.mPageLayout = (RelativeLayout) findViewById(R.id.page_layout);
        // WeatherPageView builds the page for the city, and its root view, when present, fills the
        // page layout.
        WeatherPageView weatherPageView = new WeatherPageView(this, this.cityWeatherInfo);
        this.mPageView = weatherPageView.getRootView();
        if (this.mPageView != null) {
            this.mPageLayout.addView(this.mPageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        this.mCancelButton = (TextView) inflate.findViewById(R.id.cancel_btn);
        this.mOkButton = (TextView) inflate.findViewById(R.id.ok_btn);
        this.mCancelButton.setOnClickListener(this.mOnClickListener);
        this.mOkButton.setOnClickListener(this.mOnClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the keys onCreate reads, so a recreated page restores the same city and select-home
        // flag.
        outState.putParcelable("CITYWEATHERINFO", this.cityWeatherInfo);
        outState.putBoolean("SELECTHOME", this.mSelectHome);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
