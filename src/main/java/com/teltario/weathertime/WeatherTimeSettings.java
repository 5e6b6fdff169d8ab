package com.teltario.weathertime;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SearchView;

import androidx.viewpager.widget.ViewPager;

import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.db.data.NewCityWeatherInfo;
import com.teltario.weathertime.db.data.WidgetCityInfo;
import com.teltario.weathertime.menu.setting.WeatherFragmentSettings;
import com.teltario.weathertime.search.WorldCityDatabase;
import com.teltario.weathertime.tripAdvisor.CityAttractionsActivity;
import com.teltario.weathertime.util.WeatherPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Main screen: a pager of city pages (page 1 is the current location), the city search in the
 * action bar, and the location-off and no-signal banners.
 */
public class WeatherTimeSettings extends Activity {
    /** 1-based page a notification asked for, the notification type (-1 none), and whether it is still to be shown. */
    static int pendingPage;
    static boolean hasPendingSwitch;
    static int pendingTarget = -1;

    Context context;
    Context appContext;
    Handler handler;
    SearchView searchView;
    View progressView;
    boolean awaitingCityInfo;
    String selectedKey;
    String lastQuery;
    String queryText;
    boolean searchClosed;
    String language;
    String countryId;
    String cityNameColumn;
    String adminNameColumn;
    String countryNameColumn;
    WorldCityDatabase worldCityDb;
    Cursor cursor;
    WeatherPagerAdapter pagerAdapter;
    int cityNumberId;
    boolean isAnimating;
    ArrayList<Integer> pendingNumberIds = new ArrayList<Integer>();
    boolean notifyChecked;
    Menu menuState;
    boolean syncInProgress;
    private ViewPager pager;
    private MenuItem searchItem;
    private SettingsBroadcastReceiver receiver;
    private boolean settingsVisible;
    private int updateItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appContext = getApplicationContext();
        handler = new SettingsHandler(this);
        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        countryId = locale.getCountry();
        String suffix = WorldCityDatabase.localColumnSuffix(language, countryId);
        cityNameColumn = "CityName" + suffix;
        adminNameColumn = "AdminName" + suffix;
        countryNameColumn = "CountryName" + suffix;

        setContentView(R.layout.weather_time_settings);
        pager = (ViewPager) findViewById(R.id.weather_pager);
        progressView = findViewById(R.id.progress_view);
        SettingsClickListener clickListener = new SettingsClickListener(this);
        findViewById(R.id.statusbar_layout).setOnClickListener(clickListener);
        findViewById(R.id.enable_loc_tv).setOnClickListener(clickListener);
        findViewById(R.id.no_signal_settings).setOnClickListener(clickListener);
        findViewById(R.id.location_img_trip).setOnClickListener(clickListener);
        pagerAdapter = new WeatherPagerAdapter(this, WeatherDbManager.getInstance(this).getCityCount());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCityName();
            }
        });
        showPage(1);

        IntentFilter filter = new IntentFilter("com.teltario.weathertime.weatherIntentAction");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new SettingsBroadcastReceiver(this);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        new VersionCheckThread(this, this).start();
        handleIntent(getIntent());
        refreshWeather();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        pagerAdapter.clearPages();
        super.onDestroy();
    }

    /** Handles the extras of the launcher, widget, notification, city list, search and permission intents. */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        WeatherDbManager db = WeatherDbManager.getInstance(this);
        if (intent.getBooleanExtra("SEARCHBACK", false)) {
            cityNumberId = intent.getIntExtra("NUMBERID", 1);
            onCityChanged();
        } else if (intent.hasExtra("KEY_CITYID")) {
            int page = pageOfCity(intent.getStringExtra("KEY_CITYID"));
            if (intent.getBooleanExtra("IS_NOTIFY", false)) {
                pendingPage = page;
                pendingTarget = intent.getIntExtra("NOTIFY_TYPE", -1);
                hasPendingSwitch = true;
                pagerAdapter.refreshPage(page - 1);
            }
            showPage(page);
        } else if (intent.hasExtra("KEY_WIDGETID")) {
            WidgetCityInfo widgetCity = db.getWidgetCity(intent.getIntExtra("KEY_WIDGETID", -1));
            if (widgetCity != null) {
                showPage(widgetCity.getCurrentLocation() == 0 ? 1 : pageOfCity(widgetCity.getCityId()));
            }
            if (intent.getBooleanExtra("FROM_PERMISSION_PAGE", false) && Build.VERSION.SDK_INT >= 23
                    && !WeatherStaticMethod.hasLocationPermission(this)) {
                requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        }
    }

    /** 1-based page of the city with this id; page 1 (the current location) when it is not saved. */
    private int pageOfCity(String cityId) {
        NewCityWeatherInfo city = TextUtils.isEmpty(cityId) ? null
                : WeatherDbManager.getInstance(this).getCityWeatherById(cityId);
        return city != null ? city.getNumberId() + 1 : 1;
    }

    /** Shows the 1-based page near the middle of the endless pager. */
    private void showPage(int page) {
        int numViews = pagerAdapter.getNumViews();
        int position = 0;
        if (numViews > 1) {
            int cycle = numViews <= 3 ? numViews * 2 : numViews;
            position = 5000 - 5000 % cycle;
        }
        if (page >= 1 && page <= numViews) {
            position += page - 1;
        }
        pager.setCurrentItem(position, false);
        showCityName();
    }

    /** The title names the city of the page shown. */
    void showCityName() {
        NewCityWeatherInfo city = WeatherDbManager.getInstance(this)
                .getCityWeather(pager.getCurrentItem() % pagerAdapter.getNumViews());
        String name = city != null ? city.getCityName() : null;
        setTitle(TextUtils.isEmpty(name) || "null".equalsIgnoreCase(name) ? getString(R.string.app_name) : name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weather_time_settings, menu);
        menuState = menu;
        updateMenuItem(this, menu, updateItemId);
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnQueryTextListener(new CitySuggestionListener(this));
        searchView.setOnSuggestionListener(new SuggestionClickListener(this));
        searchItem.setOnActionExpandListener(new SearchCollapseListener(this));
        int overflowId = Resources.getSystem().getIdentifier("action_menu_overflow_description", "string", "android");
        if (overflowId != 0) {
            handler.post(new MenuIconUpdater(this, (ViewGroup) getWindow().getDecorView(), getString(overflowId)));
        }
        return true;
    }

    /** Settings opens the settings screen; "Update available" the app's page in the app store. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, WeatherFragmentSettings.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_updatesdk) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static void openLocationSettings(WeatherTimeSettings settings) {
        settings.startSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    static void openNoSignalSettings(WeatherTimeSettings settings) {
        settings.startSettings(Settings.ACTION_WIRELESS_SETTINGS);
    }

    private void startSettings(String action) {
        try {
            startActivity(new Intent(action));
        } catch (Exception e) {
            WeatherStaticMethod.logDebug("WeatherTimeSettings", "no settings screen: " + action);
        }
    }

    /** Opens the attractions of the city on the current page. */
    static void openTripadvisor(WeatherTimeSettings settings) {
        NewCityWeatherInfo city = WeatherDbManager.getInstance(settings)
                .getCityWeather(settings.pager.getCurrentItem() % settings.pagerAdapter.getNumViews());
        if (city != null) {
            Intent intent = new Intent(settings, CityAttractionsActivity.class);
            intent.putExtra("CITYID", city.getCityId());
            intent.putExtra("CITYNAME", city.getCityName());
            settings.startActivity(intent);
        }
    }

    /** Leaving search mode drops the suggestions, clears the query and collapses the search item. */
    static void setSearchMode(WeatherTimeSettings settings, boolean searching) {
        settings.searchClosed = false;
        if (!searching) {
            if (settings.cursor != null) {
                settings.cursor.close();
                settings.cursor = null;
            }
            settings.queryText = "";
            if (settings.searchView != null) {
                settings.searchView.setSuggestionsAdapter(null);
                settings.searchView.setQuery("", false);
            }
            if (settings.searchItem != null && settings.searchItem.isActionViewExpanded()) {
                settings.searchItem.collapseActionView();
            }
        }
    }

    static void initWorldCityDb(WeatherTimeSettings settings) {
        settings.worldCityDb = WorldCityDatabase.getInstance(settings.appContext).open2();
    }

    static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 28) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    void onStatusBarClicked() {
        refreshWeather();
    }

    /** Re-reads the stored settings after the GPS-only dialog was declined. */
    void refreshSettings() {
        refreshWeather();
    }

    /** Mode 0 updates every city now. */
    void applySyncMode(int mode) {
        WeatherStaticMethod.sendWeatherBroadcast(appContext, mode);
    }

    void setSettingsVisible(boolean visible) {
        settingsVisible = visible;
    }

    /** Asks whether to locate with GPS alone while the network location is off. */
    private void showGpsOnlyDialog() {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(R.string.do_not_show_again);
        checkBox.setOnCheckedChangeListener(new SettingsCheckListener(this));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.gps_only_title)
                .setMessage(R.string.gps_only_message)
                .setView(checkBox)
                .setPositiveButton(R.string.ok, new ConfirmDialogListener(this, checkBox))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this, checkBox))
                .create();
        dialog.setOnDismissListener(new SettingsDismissListener(this));
        setSettingsVisible(true);
        dialog.show();
    }

    /** A new city list: rebuilds the pages and shows page cityNumberId. */
    void onCityChanged() {
        pagerAdapter.setNumViews(WeatherDbManager.getInstance(this).getCityCount());
        pagerAdapter.rebuildViews();
        pagerAdapter.setForceRefresh(true);
        pagerAdapter.notifyDataSetChanged();
        pagerAdapter.setForceRefresh(false);
        showPage(cityNumberId);
    }

    /** Re-reads the sync state for the menu icon and the location and no-signal banners. */
    void refreshWeather() {
        WeatherDbManager db = WeatherDbManager.getInstance(this);
        boolean syncing = false;
        for (int i = 0; i < pagerAdapter.getNumViews(); i++) {
            NewCityWeatherInfo city = db.getCityWeather(i);
            syncing |= city != null && "true".equalsIgnoreCase(city.getCityKey());
        }
        syncInProgress = syncing;
        invalidateOptionsMenu();
        boolean locationOn = isLocationEnabled(appContext);
        boolean following = WeatherPreferences.isFollowMyLocation(this);
        findViewById(R.id.enable_loc_tv).setVisibility(following && !locationOn ? View.VISIBLE : View.GONE);
        findViewById(R.id.no_signal_settings).setVisibility(
                WeatherStaticMethod.isNetworkAvailable(appContext) ? View.GONE : View.VISIBLE);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (following && locationOn && !settingsVisible && !WeatherPreferences.isGpsOnly(this)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showGpsOnlyDialog();
        }
    }

    /**
     * Marks the menu item as having an update. The item is remembered, since the update can arrive
     * before the menu is made, and every rebuild of the menu (invalidateOptionsMenu) hides it again.
     */
    void updateMenuItem(Context context, Menu menu, int itemId) {
        updateItemId = itemId;
        if (menu != null && menu.findItem(itemId) != null) {
            menu.findItem(itemId).setVisible(true);
        }
    }

    /** The date may have changed while the screen was away: every page redraws its dates. */
    @Override
    protected void onResume() {
        super.onResume();
        pagerAdapter.reloadAllPages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 101 || grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            WeatherStaticMethod.sendWeatherBroadcast(appContext, 0);
            pagerAdapter.stopAnimations();
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                getSharedPreferences("PREF_WEATHERTIME", Context.MODE_MULTI_PROCESS).edit()
                        .putBoolean("DENY_PERMISSION", true).commit();
            }
            pagerAdapter.startAnimations();
        }
    }
}
