package com.teltario.weathertime.browser;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.teltario.weathertime.R;
import com.teltario.weathertime.accuWeather.Message;
import com.teltario.weathertime.analytics.AnalyticsTracker;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the weather provider's page of one link type for a city (or a given URL for PSI), with a
 * spinner in the action bar to switch link type and a banner ad area over the page.
 */
public class BrowserActivity extends AppCompatActivity {

    /** The page of each link type on the provider's site, in BrowserLinkType order. */
    private static final String[] LINK_PAGES = {
            "current-weather", "hourly-weather-forecast", "extended-weather-forecast", "uv-index-forecast",
            "daily-weather-forecast", "three-day-weather-forecast", "weekend-weather", "month-weather",
            "weather-warnings", "health-forecasts", "travel-forecasts", "outdoor-forecasts",
            "home-garden-forecasts", "weather-maps"};

    ActionBar mActionBar;
    BrowserLinkType linkType = BrowserLinkType.CURRENTWEATHER;
    CustomWebView webView;
    ProgressBar mProgressBar;
    BrowserHandler mHandler;

    float scrollDeltaX;
    float scrollDeltaY;
    float lastTouchX;
    float lastTouchY;
    boolean isScrolled;
    boolean scrollForwardX;
    boolean scrollForwardY;

    /** Set while the spinner is moved to the opened link type, whose page is already loading. */
    boolean skipLinkUpdate;
    /** The city's page link on the provider's site; each link type's page is made from it. */
    String currentLinkData;

    private String adLinkType;
    private View bannerLayout;
    private View cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_browser);
        mHandler = new BrowserHandler(this);
        Intent intent = getIntent();
        BrowserLinkType type = (BrowserLinkType) intent.getSerializableExtra("LINKTYPE");
        if (type != null) {
            linkType = type;
        }
        adLinkType = intent.getStringExtra("ADLINKTYPE");
        // A previewed city comes with its weather; a saved city's page only gives its page number.
        CityWeatherInfo cityWeather = intent.getParcelableExtra("CITYWEATHERINFO");
        currentLinkData = intent.getStringExtra("URL");
        String cityName = null;
        if (cityWeather != null) {
            cityName = cityWeather.getCityName();
            List<Message> messages = cityWeather.getMessages();
            if (messages != null && messages.size() > 0) {
                currentLinkData = messages.get(0).getUrl();
            }
        } else if (intent.hasExtra("PAGENUM")) {
            NewCityWeatherInfo city = WeatherDbManager.getInstance(this).getCityWeather(intent.getIntExtra("PAGENUM", 1) - 1);
            if (city != null) {
                cityName = city.getCityName();
                currentLinkData = city.getUrl();
            }
        }

        mProgressBar = (ProgressBar) findViewById(R.id.browser_progress);
        webView = (CustomWebView) findViewById(R.id.browser_webview);
        webView.owner = this;
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setOnTouchListener(new TouchScrollListener(this));

        bannerLayout = findViewById(R.id.browser_banner);
        bannerLayout.setOnClickListener(new HideBannerClickListener(this));
        ViewGroup adContainer = (ViewGroup) findViewById(R.id.browser_ad_container);
        adContainer.setOnClickListener(new EmptyClickListener(this));
        cancelButton = findViewById(R.id.browser_banner_cancel);
        cancelButton.setOnClickListener(new HideButtonClickListener(this));
        AdView adView = new AdView(this);
        adView.setAdListener(new AdEventListener(this));
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());

        mActionBar = getSupportActionBar();
        // PSI and TripAdvisor pages come as a plain URL and have no link types to switch between.
        if (mActionBar != null && cityName != null && linkType.ordinal() < LINK_PAGES.length) {
            String[] names = getResources().getStringArray(R.array.browser_link_type);
            Spinner spinner = new Spinner(mActionBar.getThemedContext());
            spinner.setAdapter(new CitySpinnerAdapter(this,
                    Arrays.copyOf(names, LINK_PAGES.length), cityName));
            skipLinkUpdate = true;
            spinner.setSelection(linkType.ordinal());
            spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
            mActionBar.setCustomView(spinner);
        }
        updateLink(currentLinkData);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.reportActivityStart2(getApplicationContext(), this);
    }

    @Override
    protected void onStop() {
        AnalyticsTracker.reportActivityStop2(getApplicationContext(), this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * Loads the page of the current link type made from the given page link; PSI and TripAdvisor
     * links load as they are.
     */
    void updateLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        String url = link;
        if (linkType.ordinal() < LINK_PAGES.length) {
            url = link.replace("/" + LINK_PAGES[0], "/" + LINK_PAGES[linkType.ordinal()]);
        }
        webView.loadUrl(url);
    }

    /** Counts the link type shown, labelled with where on the page the user came from. */
    void sendLinkTypeEvent(BrowserLinkType type) {
        AnalyticsTracker.sendEvent(getApplicationContext(), "WebLink", type.name(), adLinkType, null,
                "Weathertime_WebLink");
    }

    /** Shows the loaded banner; its cancel button appears after 3 s and it closes after 10 s. */
    void show() {
        bannerLayout.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
        if (mHandler != null) {
            mHandler.removeMessages(2);
            mHandler.removeMessages(3);
            mHandler.sendEmptyMessageDelayed(3, 3000);
            mHandler.sendEmptyMessageDelayed(2, 10000);
        }
    }

    void hide() {
        bannerLayout.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeMessages(2);
            mHandler.removeMessages(3);
        }
    }

    void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    /** Carries the page on in the direction of the last drag, slowing to a stop. */
    void onTouchScrollEnd() {
        isScrolled = false;
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(500);
        animator.addUpdateListener(new ScrollAnimatorListener(this));
        animator.start();
    }
}
