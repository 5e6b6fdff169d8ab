package com.teltario.weathertime.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.search.view.AsyncloaderListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * City search: suggestions from the world-city table while typing, a network search on submit,
 * and a result list whose rows load their weather one by one. A chosen city is previewed, or
 * saved at once when the caller asks for "addCity".
 */
public class WeatherSearch extends Activity {
    enum VisibilityType { LISTVIEW, NORESULT, PROGRESSBAR }

    SearchView mSearchView;
    WorldCityDatabase mDbHelper;
    Cursor mGeoCursor;
    String mCityNameColumn;
    String mAdminNameColumn;
    String mCountryNameColumn;
    String mCountryId;
    String mLanguage;
    String mHighlighText = "";
    boolean mSkipQueryChange;
    CitySearchThread mSearchTask;
    boolean mFromExternal;
    boolean mSelectMode;
    boolean mSelectHome;
    String mIntentAction;
    int key;
    String mCityId;
    String mPendingQuery;
    boolean mIsLoading;
    final SearchResultHandler mHandler = new SearchResultHandler(this);
    final SearchHandler searchHandler = new SearchHandler(this);
    ResultAdapter mResultAdapter;
    boolean progressShowing;
    View progressView;
    String searchQuery;
    private AsyncloaderListView mResultList;
    private View mNoResultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_search);
        Intent intent = getIntent();
        key = intent.getIntExtra("KEY", 0);
        mSelectMode = intent.getBooleanExtra("addCity", false);
        mSelectHome = intent.getBooleanExtra("SELECTHOME", false);
        mIntentAction = intent.getAction();
        mFromExternal = !TextUtils.isEmpty(mIntentAction);
        Locale locale = Locale.getDefault();
        mLanguage = locale.getLanguage();
        mCountryId = locale.getCountry();
        String suffix = WorldCityDatabase.localColumnSuffix(mLanguage, mCountryId);
        mCityNameColumn = "CityName" + suffix;
        mAdminNameColumn = "AdminName" + suffix;
        mCountryNameColumn = "CountryName" + suffix;
        mDbHelper = WorldCityDatabase.getInstance(getApplicationContext()).open2();

        progressView = findViewById(R.id.progress_view);
        mNoResultView = findViewById(R.id.no_result);
        mResultList = (AsyncloaderListView) findViewById(R.id.search_result_list);
        mResultAdapter = new ResultAdapter(this);
        mResultList.setAdapter(mResultAdapter);
        mResultList.setOnItemClickListener(new SearchResultClickListener(this));
        showVisibility(VisibilityType.LISTVIEW);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weather_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setQueryHint(getString(R.string.search));
        mSearchView.setOnQueryTextListener(new WeatherSearchQueryListener(this));
        mSearchView.setOnSuggestionListener(new SuggestionClickListener(this));
        searchItem.expandActionView();
        searchItem.setOnActionExpandListener(new SearchMenuExpandListener(this));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list starts as scrolling; rows load once it is idle and tasks may run.
        mResultList.setScrolling(false);
        mResultList.setExitTasksEarly(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResultList.setExitTasksEarly(true);
    }

    @Override
    protected void onDestroy() {
        if (mGeoCursor != null) {
            mGeoCursor.close();
            mGeoCursor = null;
        }
        super.onDestroy();
    }

    /**
     * Searches the weather service for the query. While a search runs only the pending query is
     * replaced; the running search then reports a stale result and the handler searches again.
     */
    void runSearch(String query) {
        mPendingQuery = query;
        if (mIsLoading || TextUtils.isEmpty(query)) {
            return;
        }
        mIsLoading = true;
        mHighlighText = query;
        mResultList.setHighlightText(query);
        mResultAdapter.clear();
        showVisibility(VisibilityType.PROGRESSBAR);
        mSearchTask = new CitySearchThread(this, query);
        mSearchTask.start();
    }

    void showVisibility(VisibilityType type) {
        mResultList.setVisibility(type == VisibilityType.LISTVIEW ? View.VISIBLE : View.GONE);
        mNoResultView.setVisibility(type == VisibilityType.NORESULT ? View.VISIBLE : View.GONE);
        progressView.setVisibility(type == VisibilityType.PROGRESSBAR ? View.VISIBLE : View.GONE);
    }

    /** A saved city tells the widgets and the main screen, as the preview's OK does. */
    void onCityAdded(int numberId) {
        Intent intent = new Intent("com.teltario.weathertime.weatherIntentAction");
        intent.putExtra("CONTENT", 180);
        intent.putExtra("NUMBERID", numberId);
        sendBroadcast(intent);
    }

    static void setSkipQueryChange(WeatherSearch search, boolean skip) {
        search.mSkipQueryChange = skip;
    }

    static void setSearchTask(WeatherSearch search, CitySearchThread task) {
        search.mSearchTask = task;
    }

    /** Result rows start "status_pending"; the list view loads their weather one at a time. */
    static final class ResultAdapter extends ArrayAdapter<CityWeatherInfo> {
        ResultAdapter(Context context) {
            super(context, 0, new ArrayList<CityWeatherInfo>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.search_list_item, parent, false);
            }
            CityWeatherInfo city = getItem(position);
            ((TextView) convertView.findViewById(R.id.city_name)).setText(city.getCityName());
            ((TextView) convertView.findViewById(R.id.city_location)).setText(
                    TextUtils.isEmpty(city.getAdminArea()) ? city.getCountry() : city.getAdminArea() + ", " + city.getCountry());
            convertView.findViewById(R.id.city_weather).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
            convertView.setTag("status_pending");
            convertView.setTag(R.id.object, city);
            return convertView;
        }
    }
}
