package com.teltario.weathertime.tripAdvisor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.accuWeather.address.Attraction;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.AttractionInfo;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists a city's attractions from TripAdvisor (cached in weather.db for a day), sorted by
 * ranking or rating, with native ad rows at fixed places in the list.
 * Extras: CITYID (the city's id, "cityId:" + key) and CITYNAME.
 */
public class CityAttractionsActivity extends AppCompatActivity {
    static final int SORT_RANKING = 0;
    static final int SORT_RATING = 1;

    static List<Attraction> attractionList = new ArrayList<>();
    static List<AttractionInfo> attractionInfoList = new ArrayList<>();

    Context mContext;
    LayoutInflater mInflater;
    WeatherDbManager dbManager;
    String locationKey;
    String tripAdvisorLocationId;
    String tripAdvisorKey = "YOUR_TRIPADVISOR_API_KEY";
    String cityName;
    AttractionsHandler uiHandler;
    int checkedRadio = SORT_RANKING;

    boolean showPrimaryContentAd = true;
    boolean showSecondaryContentAd = true;
    boolean showPrimaryAppInstallAd = false;
    boolean showSecondaryAppInstallAd = false;
    int primaryContentAdPosition = 2;
    int secondaryContentAdPosition = 7;
    int primaryAppInstallAdPosition = 4;
    int secondaryAppInstallAdPosition = 9;
    boolean primaryContentAdLoaded;
    boolean secondaryContentAdLoaded;
    boolean primaryAppInstallAdLoaded;
    boolean secondaryAppInstallAdLoaded;
    View primaryContentAdView;
    View secondaryContentAdView;
    View primaryAppInstallAdView;
    View secondaryAppInstallAdView;
    View primaryContentEmptyView;
    View secondaryContentEmptyView;
    View primaryAppInstallEmptyView;
    View secondaryAppInstallEmptyView;
    NativeContentAd primaryContentAd;
    NativeContentAd secondaryContentAd;
    NativeAppInstallAd primaryAppInstallAd;
    NativeAppInstallAd secondaryAppInstallAd;

    private AttractionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_attractions);
        mContext = getApplicationContext();
        mInflater = getLayoutInflater();
        uiHandler = new AttractionsHandler(this);
        locationKey = getIntent().getStringExtra("CITYID");
        tripAdvisorLocationId = locationKey != null ? locationKey.replace("cityId:", "") : "";
        cityName = getIntent().getStringExtra("CITYNAME");
        if (!TextUtils.isEmpty(cityName)) {
            setTitle(cityName);
        }

        primaryContentAdView = mInflater.inflate(R.layout.attraction_ad_item, null);
        secondaryContentAdView = mInflater.inflate(R.layout.attraction_ad_item, null);
        primaryAppInstallAdView = mInflater.inflate(R.layout.attraction_ad_item, null);
        secondaryAppInstallAdView = mInflater.inflate(R.layout.attraction_ad_item, null);
        primaryContentEmptyView = new View(this);
        secondaryContentEmptyView = new View(this);
        primaryAppInstallEmptyView = new View(this);
        secondaryAppInstallEmptyView = new View(this);

        // The static list still holds the last city's rows, and the loader redraws only a non-empty
        // list: start from an empty one, so a city without attractions shows the empty text.
        attractionList = new ArrayList<>();
        adapter = new AttractionsAdapter(this);
        ListView listView = (ListView) findViewById(R.id.attractions_list);
        listView.setEmptyView(findViewById(R.id.attractions_empty));
        listView.setAdapter(adapter);
        ((CompoundButton) findViewById(R.id.attractions_sort_ranking)).setOnCheckedChangeListener(adapter.checkedChangeListener);
        ((CompoundButton) findViewById(R.id.attractions_sort_rating)).setOnCheckedChangeListener(adapter.checkedChangeListener);

        loadAds();
        new AttractionsLoaderThread(this).start();
    }

    private void loadAds() {
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        if (showPrimaryContentAd) {
            new AdLoader.Builder(this, adUnitId).forContentAd(new PrimaryContentLoadedListener(this))
                    .withAdListener(new PrimaryContentAdListener(this)).build().loadAd(request);
        }
        if (showSecondaryContentAd) {
            new AdLoader.Builder(this, adUnitId).forContentAd(new SecondaryContentLoadedListener(this))
                    .withAdListener(new SecondaryContentAdListener(this)).build().loadAd(request);
        }
        if (showPrimaryAppInstallAd) {
            new AdLoader.Builder(this, adUnitId).forAppInstallAd(new PrimaryAppInstallLoadedListener(this))
                    .withAdListener(new AppInstallAdListener(this)).build().loadAd(request);
        }
        if (showSecondaryAppInstallAd) {
            new AdLoader.Builder(this, adUnitId).forAppInstallAd(new SecondaryAppInstallLoadedListener(this))
                    .withAdListener(new AppInstallAdListener(this)).build().loadAd(request);
        }
    }

    /**
     * Sorts the attractions by the chosen order, keeps each ad row at its own place, and redraws
     * the list.
     */
    void updateAttractionList() {
        List<Attraction> items = new ArrayList<>();
        List<Attraction> ads = new ArrayList<>();
        for (Attraction attraction : attractionList) {
            if (attraction.getListIndex() >= 0) {
                ads.add(attraction);
            } else {
                items.add(attraction);
            }
        }
        Collections.sort(items, (a, b) -> {
            if (checkedRadio == SORT_RATING) {
                int byRating = Float.compare(WeatherStaticMethod.toFloat(b.getRating()),
                        WeatherStaticMethod.toFloat(a.getRating()));
                if (byRating != 0) {
                    return byRating;
                }
            }
            return Integer.compare(a.getPosition(), b.getPosition());
        });
        Collections.sort(ads, (a, b) -> Integer.compare(a.getListIndex(), b.getListIndex()));
        for (Attraction ad : ads) {
            items.add(Math.min(ad.getListIndex(), items.size()), ad);
        }
        attractionList = items;
        adapter.notifyDataSetChanged();
    }

    void setPrimaryContentAdLoaded(boolean loaded) {
        primaryContentAdLoaded = loaded;
    }

    void setSecondaryContentAdLoaded(boolean loaded) {
        secondaryContentAdLoaded = loaded;
    }

    void setPrimaryAppInstallAdLoaded(boolean loaded) {
        primaryAppInstallAdLoaded = loaded;
    }

    void setSecondaryAppInstallAdLoaded(boolean loaded) {
        secondaryAppInstallAdLoaded = loaded;
    }

    void populateContentAdView(NativeContentAd ad, View adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        adapter.notifyDataSetChanged();
    }

    void populateAppInstallAdView(NativeAppInstallAd ad, View adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        adapter.notifyDataSetChanged();
    }
}
