/*
 * Lets the user pick which city stands as the current location from a city list. onCreate restores
 * the check index, then loads either the stored selected city's weather or the plain city list on
 * an IO thread and hands the result to a result handler on the main thread. onPause runs a list
 * load with the current check index the same way. onStart registers the search launcher that
 * launchSearch needs, and the index survives recreation through the saved-state bundle.
 */
package com.teltario.weathertime.menu.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;

import com.teltario.weathertime.R;
import com.teltario.weathertime.menu.WeatherSettingsPrefs;
import com.teltario.weathertime.search.WeatherSearch;

import handlers.ResultHandler;
import handlers.SearchResultCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import common.CityEditViewHolder;

import citylist.CityListBaseActivity;
import citylist.CityListSource;
import citylist.CityWeatherSource;
import citylist.ListItemHolder;
import citylist.OnResultAction;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherSelectCurrentLocationManuallyActivity extends CityListBaseActivity {
    public static final int DEFAULT_INT = 0;

    public String selectedCityId = "";
    public int checkIndex;

    public androidx.activity.result.ActivityResultLauncher searchCityLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state takes priority over the launching intent's extras, so after recreation the
        // index saved in onSaveInstanceState wins; with neither, the index falls back to 0.
        Bundle it = savedInstanceState == null
                ? (this.getIntent() != null ? this.getIntent().getExtras() : null)
                : savedInstanceState;
        this.checkIndex = it != null
                ? it.getInt("CHECKINDEX", DEFAULT_INT)
                : DEFAULT_INT;

        String cityId = WeatherSettingsPrefs.getSelectedLocationCityId(this);
        // Kotlin's check throws a NullPointerException if the preference comes back null, so
        // selectedCityId is never null; an empty string means no city has been chosen yet.
        Intrinsics.checkNotNullExpressionValue(cityId, "getSelectedLocatinCityId(...)");
        this.selectedCityId = cityId;
        // A non-empty id loads that city's weather, and an empty one loads the city list from
        // position 0; either callable runs on the IO scheduler.
        Single task = this.selectedCityId.length() > 0
                ? Single.fromCallable(new CityWeatherSource(this.getRepository(), this.selectedCityId, 0))
                        .subscribeOn(Schedulers.io())
                : Single.fromCallable(new CityListSource(0, this.getRepository(), 0))
                        .subscribeOn(Schedulers.io());
        // Results are posted to the main thread, so they are handled only after this onCreate,
        // including the super.onCreate call below, has returned.
        Single observable = task.observeOn(AndroidSchedulers.mainThread());
        ResultHandler resultHandler = new ResultHandler(this, 4);
        observable.subscribe(new OnResultAction(1, resultHandler));

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause and carries the current checkIndex, using the same
        // IO-then-main-thread path as onCreate.
        Single task = Single.fromCallable(new CityListSource(this.checkIndex, this.getRepository(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ResultHandler resultHandler = new ResultHandler(this, 5);
        task.subscribe(new OnResultAction(2, resultHandler));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putInt("CHECKINDEX", this.checkIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final ListItemHolder createItemHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false: parent only supplies layout parameters, and the list adds the
        // view itself.
        View view = layoutInflater.inflate(R.layout.city_edit_item_type_appcompat, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new CityEditViewHolder(this, view);
    }

    @Override
    public final int getMenuResId(boolean isEdit) {
        // isEdit is ignored, so normal and edit modes share one menu.
        return R.menu.menu_select_current_location;
    }

    @Override
    public final String getTitleText() {
        String title = this.getString(R.string.select_city);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        SearchResultCallback callback = new SearchResultCallback(this);
        // The launcher is registered again on every onStart, each time under a new key, so
        // repeated onStart calls do not clash. launchSearch relies on this having run first.
        searchCityLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void launchSearch() {
        Intent intent = new Intent(this, WeatherSearch.class)
                .putExtra("KEY", 30)
                .putExtra("addCity", true)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intrinsics.checkNotNullExpressionValue(intent, "setFlags(...)");
        androidx.activity.result.ActivityResultLauncher launcher = searchCityLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            // This Kotlin helper always throws UninitializedPropertyAccessException, so the throw
            // null below is never reached; this branch runs only if launchSearch is called before
            // the first onStart.
            Intrinsics.throwUninitializedPropertyAccessException("searchCityLauncher");
            throw null;
        }
    }
}
