/*
 * Lets the user choose a city for a home-screen widget and shows cards that point to permission
 * settings. onCreate takes the widget id from saved state or from the launching intent, sets an OK
 * result carrying that id at once, sets up the two lazily built permission cards, and may show a
 * pre-grant dialog. onResume and onPermissionsChanged then decide again which card is visible.
 * List rows are inflated from widget_config_list_item into WidgetConfigViewHolder. The add action
 * opens WeatherSearch and passes the widget id along.
 */
package com.teltario.weathertime;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseListActivity;
import base.ListItemHolder;

import com.teltario.weathertime.search.WeatherSearch;
import com.google.android.gms.internal.measurement.e3_2;

import lazy.LazyValue;

import main.CardFactory;
import main.SettingsClickListener;
import main.WidgetConfigViewHolder;

import permission.PermissionHelper;

import ui.PermissionCard;
import ui.PermissionCardCallback;
import ui.PreGrantPermissionFragment;

import util.WeatherLog;

public final class WeatherWidgetConfigActivity extends BaseListActivity implements PermissionCardCallback {
    /**
     * The value is AppWidgetManager.INVALID_APPWIDGET_ID, so a missing id can be detected in
     * onCreate.
     */
    public static final int DEFAULT_WIDGET_ID = AppWidgetManager.INVALID_APPWIDGET_ID;

    public int appWidgetId = -1;

    /**
     * Each card is built by its CardFactory only on the first getValue(), so a card that is never
     * needed is never created.
     */
    public final LazyValue primaryCard = new LazyValue(new CardFactory(this, 1));
    public final LazyValue secondaryCard = new LazyValue(new CardFactory(this, 0));

    public final void refreshPermissionCards() {
        boolean needsPrimary = PermissionHelper.getPermissionStatus(this) == 0;
        // Because && binds tighter than ||, both cards are hidden when permission status is
        // non-zero and background access is allowed, or when e3_2.M returns false; otherwise at
        // most one card is shown, and the primary card takes priority.
        if (!needsPrimary && PermissionHelper.isBackgroundAllowed(this) || !e3_2.M(this)) {
            ((PermissionCard) primaryCard.getValue()).hide();
            ((PermissionCard) secondaryCard.getValue()).hide();
        } else if (needsPrimary) {
            ((PermissionCard) primaryCard.getValue()).show();
        } else if (!PermissionHelper.isBackgroundAllowed(this)) {
            ((PermissionCard) secondaryCard.getValue()).show();
        }
    }

    @Override
    public final void onPermissionsChanged() {
        // The list is rebuilt before the cards, so rows reflect the new permission state.
        refreshList();
        refreshPermissionCards();
    }

    @Override
    public final void onPermissionCardDismissed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle bundle;
        // Saved state comes first, so after a configuration change the id saved in
        // onSaveInstanceState wins over the intent extras.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            bundle = intent != null ? intent.getExtras() : null;
        } else {
            bundle = savedInstanceState;
        }
        appWidgetId = bundle != null ? bundle.getInt("appWidgetId", DEFAULT_WIDGET_ID) : DEFAULT_WIDGET_ID;

        Intent resultValue = new Intent();
        resultValue.putExtra("appWidgetId", appWidgetId); // 告訴Host哪一個Widget將被配置
        // The result is set before any early finish, so the host always receives the widget id
        // with RESULT_OK.
        setResult(RESULT_OK, resultValue);
        if (appWidgetId == DEFAULT_WIDGET_ID) {
            WeatherLog.logError("WeatherWidgetConfigActivity", "Get an invalid widget id from Launcher.");
            // finish() only schedules the activity to close; the rest of onCreate still runs.
            finish();
        }
        super.onCreate(savedInstanceState);
        // Icons and actions are set only for cards that are needed when the activity is created;
        // refreshPermissionCards later only shows or hides them.
        if (PermissionHelper.getPermissionStatus(this) == 0) {
            PermissionCard card = (PermissionCard) primaryCard.getValue();
            card.setIcon(e3_2.z(this));
            card.setAction(this, getText(R.string.setting), new SettingsClickListener(this, 0));
        }
        if (!PermissionHelper.isBackgroundAllowed(this)) {
            PermissionCard card = (PermissionCard) secondaryCard.getValue();
            card.setIcon(e3_2.y(this));
            card.setAction(this, getText(R.string.setting), new SettingsClickListener(this, 1));
        }
        if (PermissionHelper.getPermissionStatus(this) == 1) {
            if (PermissionHelper.shouldPreGrant()) {
                FragmentManager manager = getSupportFragmentManager();
                // An existing dialog is looked up by its tag so that recreating the activity does
                // not stack a second copy.
                Fragment fragment = manager.findFragmentByTag("PreGrantPermissionDialogFragment");
                if (fragment == null) {
                    fragment = new PreGrantPermissionFragment();
                }
                DialogFragment dialogFragment = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
                if (dialogFragment != null && !dialogFragment.isAdded()) {
                    dialogFragment.show(manager, "PreGrantPermissionDialogFragment");
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshPermissionCards();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The id is saved under two keys; onCreate reads back only "appWidgetId".
        outState.putInt("WidgetID", appWidgetId);
        outState.putInt("appWidgetId", appWidgetId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // On every start, consent is requested again until WeatherLog reports that it has been
        // given.
        if (!WeatherLog.isConsentGiven(this)) {
            WeatherLog.requestConsent(this);
        }
    }

    @Override
    public final ListItemHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.widget_config_list_item, viewGroup, false);
        return new WidgetConfigViewHolder(this, itemView);
    }

    @Override
    public final int getMenuResId(boolean showDisableButton) {
        // The same menu is returned whatever the value of showDisableButton.
        return R.menu.widget_config_menu;
    }

    @Override
    public final String getTitleText() {
        String text = getResources().getString(R.string.select_city);
        return text;
    }

    @Override
    public final void onAddClicked() {
        Intent intent = new Intent(this, WeatherSearch.class);
        // The widget id is forwarded so WeatherSearch can link the chosen city to this widget; the
        // two flags are combined with a bitwise OR.
        intent.putExtra("KEY", 30);
        intent.putExtra("addCity", true);
        intent.putExtra("KEY_WIDGETID", appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
