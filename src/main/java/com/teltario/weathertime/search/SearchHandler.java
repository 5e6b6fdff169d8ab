/*
 * Handles the messages that CityLookupThread posts back, on the thread of the handler's Looper,
 * and reads and changes fields of the WeatherSearch activity directly. Code 1 carries the
 * looked-up city. In select mode the city is saved, then either sent back to an external caller as
 * the result or opened in the settings screen, and the activity finishes. Otherwise the city opens
 * in the preview page. Code 96 marks a failed lookup: in select mode it returns a failure result
 * to an external caller and finishes. Every code-96 message is logged.
 */
package com.teltario.weathertime.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeSettings;
import com.teltario.weathertime.data.CityWeatherInfo;
import com.teltario.weathertime.db.WeatherDbManager;
import com.teltario.weathertime.search.view.WeatherPreviewPage;

/**
 * SearchHandler - handle the results posted by CityLookupThread.
 */
final class SearchHandler extends Handler {
    final WeatherSearch searchActivity;

    SearchHandler(final WeatherSearch weatherSearch) {
        this.searchActivity = weatherSearch;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1: {
                // The progress view is hidden only if it is still shown, so a repeated message
                // does nothing here.
                if (searchActivity.progressShowing) {
                    searchActivity.progressShowing = false;
                    searchActivity.progressView.setVisibility(View.GONE);
                    searchActivity.mSearchView.clearFocus();
                }

                final CityWeatherInfo cityInfo = (CityWeatherInfo) msg.obj;
                if (searchActivity.mSelectMode) {
                    // A city with no messages list is neither saved nor returned; only the check
                    // further down may then finish the activity.
                    if (cityInfo != null && cityInfo.getMessages() != null) {
                        final WeatherDbManager weatherDbManager = WeatherDbManager
                                .getInstance(searchActivity.getApplicationContext());
                        final int row = weatherDbManager.saveCityWeatherInfo(cityInfo);
                        // The saved row index is passed on plus one, e.g. a returned row 0 becomes
                        // 1; the settings intent below uses the same value.
                        searchActivity.onCityAdded(row + 1);
                        if (searchActivity.mFromExternal) {
                            WeatherStaticMethod.saveSupportedApi(searchActivity.getApplicationContext(),
                                    cityInfo.getCityId(), searchActivity.mIntentAction);
                            Intent retIntent = new Intent(searchActivity.mIntentAction);
                            retIntent.putExtra("content", 1);
                            retIntent.putExtra("cityname", cityInfo.getCityName());
                            retIntent.putExtra("issucceed", true);
                            retIntent.putExtra("cityid", cityInfo.getCityId());
                            retIntent.putExtra("country", cityInfo.getCountry() != null ? cityInfo.getCountry() : "");
                            retIntent.putExtra("lat", WeatherStaticMethod.toDouble(cityInfo.getPostalCode()));
                            retIntent.putExtra("lon", WeatherStaticMethod.toDouble(cityInfo.getLocationKey()));
                            retIntent.putExtra("timezone", 0);
                            // Success and failure both use result code 1; only the "issucceed"
                            // extra tells them apart.
                            searchActivity.setResult(1, retIntent);
                        } else if (30 != searchActivity.key) {
                            Intent intent = new Intent(searchActivity,
                                    WeatherTimeSettings.class);
                            intent.putExtra("SEARCHBACK", true);
                            intent.putExtra("CITYNAME", cityInfo.getCityName());
                            intent.putExtra("NUMBERID", row + 1);
                            searchActivity.startActivity(intent);
                        }

                        // Runs after both the external-result and settings branches, so a saved
                        // city always ends the search activity.
                        searchActivity.finish();

                    }
                    // A city with no messages finishes the activity only when isDaytime() is true;
                    // otherwise the activity stays open with the progress view already hidden.
                    if (cityInfo != null && (cityInfo.getMessages() == null) && cityInfo.isDaytime()) {
                        Log.e("WeatherTimeErrorCode", "10003");
                        searchActivity.finish();
                    }
                } else {
                    if (cityInfo != null) {
                        if (cityInfo.getMessages() != null) {
                            // The displayed city name is replaced by the location key of the first
                            // message before the preview opens.
                            if (cityInfo.getMessages().size() > 0) {
                                cityInfo.setCityName(cityInfo
                                        .getMessages().get(0).getLocationKey());
                            }

                            final Intent intent = new Intent(searchActivity,
                                    WeatherPreviewPage.class);
                            intent.putExtra("CITYWEATHERINFO", cityInfo);
                            intent.putExtra("SELECTHOME", searchActivity.mSelectHome);
                            searchActivity.startActivity(intent);
                        }
                    }
                    if (cityInfo != null && cityInfo.getMessages() == null && cityInfo.isDaytime()) {
                        Log.e("WeatherTimeErrorCode", "10003");
                        searchActivity.finish();
                    }
                }
            }
                break;
            // msg.obj is the object CityLookupThread received, so its fields hold what the
            // suggestion click put in; the progress view is not hidden here.
            case 96: {
                CityWeatherInfo cityInfo = (CityWeatherInfo) msg.obj;
                if (searchActivity.mSelectMode) {
                    if (searchActivity.mFromExternal) {
                        Intent retIntent = new Intent(searchActivity.mIntentAction);
                        retIntent.putExtra("content", 1);
                        retIntent.putExtra("cityname", cityInfo.getCityName());
                        retIntent.putExtra("issucceed", false);
                        retIntent.putExtra("cityid", cityInfo.getCityId());
                        retIntent.putExtra("country", cityInfo.getCountry() != null ? cityInfo.getCountry() : "");
                        retIntent.putExtra("lat", WeatherStaticMethod.toDouble(cityInfo.getPostalCode()));
                        retIntent.putExtra("lon", WeatherStaticMethod.toDouble(cityInfo.getLocationKey()));
                        retIntent.putExtra("timezone", 0);
                        searchActivity.setResult(1, retIntent);
                    }
                    // In select mode the activity finishes even when no result was set.
                    searchActivity.finish();
                }
                // Logged for every failure, in both modes.
                Log.e("WeatherTimeErrorCode", "10002");
            }
                break;
            default:
                break;
        }
    }
}
