/*
 * Lets the user choose the weather that was really observed from a four-column grid of options and
 * submit it as feedback for a location. The intent supplies the message id, coordinates, the
 * reported weather and a title. Tapping an option toggles a single selection, which enables or
 * disables the submit button. postWeather sends the choice through FeedbackHelper, turns the
 * result code into user-facing text and delivers it to uiHandler. workerHandler is static and
 * backed by a HandlerThread; onDestroy clears both handlers and stops observing ThemeManager.
 */
package com.teltario.weathertime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teltario.weathertime.feedback.FeedbackHelper;
import com.teltario.weathertime.theme.ThemeManager;
import com.teltario.weathertime.util.ViewUtils;

import common.ui.theme.ThemeHelper;

import java.util.Observable;
import java.util.Observer;

public class WeatherFeedbackActivity extends Activity implements Observer {
    Context context = null;
    Button submitButton;
    private RecyclerView optionalWeatherView;
    private TextView reselectText;
    private TextView incorrectText;
    /**
     * These stay null until onCreate reads the intent extras; postWeather refuses to post unless
     * msgId, lat, lon, fromWeatherDesc and fromWeather are all set.
     */
    private String msgId = null;
    private String lat = null;
    private String lon = null;
    private String fromWeather = null;
    private String fromWeatherDesc = null;
    private String locationName = null;
    /**
     * -1 means no option is selected; otherwise it is the grid position of the highlighted option.
     */
    private int selectedPos = -1;
    /**
     * Both colours are first resolved from theme attributes in onCreate and are overwritten by
     * applyTheme when ThemeManager is in theme mode 2.
     */
    private int defaultTextColor = -1;
    private int selectedTextColor = -1;
    private ThemeManager settings;

    private Handler uiHandler = null;
    /**
     * Shared by all instances: initWorkerHandler builds one only when none exists, so a later
     * instance reuses it until onDestroy clears it.
     */
    static Handler workerHandler;
    /**
     * Each instance owns a thread object, but it is started only when that instance is the one
     * that creates workerHandler.
     */
    private HandlerThread handlerThread = new HandlerThread("PostHandlerThread");

    /**
     * Idempotent, so repeated calls keep the first handler.
     */
    private void initUiHandler() {
        if (this.uiHandler != null) {
            return;
        }
        this.uiHandler = new FeedbackUiHandler(this);
    }

    private void initWorkerHandler() {
        if (workerHandler != null) {
            return;
        }
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        this.handlerThread.start();
        workerHandler = new FeedbackPostHandler(this, this.handlerThread.getLooper());
    }

    final void postWeather() {
        boolean keepFinish = false;
        // The message uses what = 1, and arg1 = 0 marks that no post was attempted; it is
        // delivered to uiHandler at the end rather than to workerHandler.
        Message message = workerHandler.obtainMessage(1);
        message.arg1 = 0;
        // In this case the method returns without sending any message, so the UI gets no result.
        if (this.context == null) {
            Log.e("WeatherFeedbackActivity", "postWeather: abnormal! mContext is null!");
            return;
        }
        String msg = this.context.getResources().getString(R.string.weather_feedback_error_unknown);
        if (this.selectedPos >= 0) {
            // Missing intent data closes the activity, and keepFinish sends control into the error
            // branch below, so FeedbackHelper is never called.
            if (msgId == null || lat == null || lon == null || fromWeatherDesc == null || fromWeather == null) {
                keepFinish = true;
                msg = this.context.getResources().getString(R.string.weather_feedback_error_load_info);
                finish();
            }
            // Maps the grid position to the weather code and label sent to the server; -1 or null
            // marks a position with no mapping.
            int weatherValue = FeedbackHelper.getIconIndex(this.selectedPos);
            String weatherText = FeedbackHelper.getIconText(this.selectedPos);
            if (-1 == weatherValue || weatherText == null || keepFinish) {
                Log.e("WeatherFeedbackActivity", "onClick: iconIndex = " + weatherValue + ", iconText = " + weatherText + " contain error!");
                msg = this.context.getResources().getString(R.string.weather_feedback_error_wrong_index);
            } else {
                // The code is sent as a decimal string, for example 7 becomes "7".
                Pair<Integer, String> pair = FeedbackHelper.postFeedback(this, msgId, lat, lon, fromWeatherDesc, fromWeather, weatherText, weatherValue + "");
                if (pair != null) {
                    if (pair.first != null) {
                        // Result text by code: 0 gives the success string; -1 with an empty second
                        // value gives the JSON-parse error; -2, or -1 with any other text, keeps
                        // the unknown-error string; any other code shows the returned message when
                        // it is non-null. A null pair or a null code also keeps the unknown-error
                        // string.
                        switch (pair.first.intValue()) {
                            case -2:
                                break;
                            case -1:
                                if ("".equals(pair.second)) {
                                    msg = this.context.getResources().getString(R.string.weather_feedback_error_json_parse);
                                }
                                break;
                            case 0:
                                msg = this.context.getResources().getString(R.string.weather_feedback_success);
                                break;
                            default:
                                if (pair.second != null) {
                                    msg = pair.second;
                                    break;
                                }
                                break;
                        }
                    }
                }
                // Set whenever a post was made, whatever its outcome, so the receiver can tell an
                // attempted post from input errors.
                message.arg1 = 1;
            }
        } else {
            Log.e("WeatherFeedbackActivity", "onClick: mSelectedPos " + this.selectedPos + " error!");
            msg = this.context.getResources().getString(R.string.weather_feedback_error_wrong_index);
        }
        message.obj = msg;
        // uiHandler is null after onDestroy, so a result that arrives for a destroyed activity is
        // dropped.
        Handler handler = this.uiHandler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    private void applyTheme() {
        // Only theme mode 2 takes colours from ThemeManager; other modes keep the theme-attribute
        // colours resolved in onCreate.
        if (this.settings.getThemeMode() == 2) {
            int colorPrimary = this.settings.getBackgroundColor();
            ThemeHelper.applyStatusBar(this, this.settings.getStatusBarStyle(), colorPrimary);
            getWindow().setStatusBarColor(colorPrimary);
            getWindow().getDecorView().setBackgroundColor(colorPrimary);
            ViewUtils.setTextColor(this.incorrectText, this.settings.getPrimaryTextColor());
            this.defaultTextColor = this.settings.getSecondaryTextColor();
            ViewUtils.setTextColor(this.reselectText, this.defaultTextColor);
            this.selectedTextColor = this.settings.getAccentColor();
            ViewUtils.setSystemBarColors(this, ThemeManager.getInstance(this).getSystemBarColors().getStatusBarColor(), ThemeManager.getInstance(this).getSystemBarColors().getNavigationBarColor());
        }
        // Runs in every mode, so the submit button always uses the current selected colour, either
        // the theme accent or ThemeManager's accent.
        ViewUtils.setButtonColors(this.submitButton, this.selectedTextColor, getResources().getColor(R.color.white));
    }

    /**
     * Toggles a single selection: tapping a new option clears the previous holder, which must be
     * looked up before selectedPos changes, and then highlights the new one. Tapping the selected
     * option clears it and resets selectedPos to -1. Submit is enabled only while an option is
     * selected. The casts assume every holder comes from WeatherOptionAdapter.
     */
    public void myItemClick(View view) {
        boolean isSubmitEnable;
        int position = this.optionalWeatherView.f(view);
        if (this.selectedPos != position) {
            if (this.selectedPos >= 0) {
                WeatherOptionAdapter.OptionHolder oldHolder = (WeatherOptionAdapter.OptionHolder) this.optionalWeatherView.b(this.selectedPos);
                oldHolder.iconView.setSelected(false);
                oldHolder.textView.setTextColor(this.defaultTextColor);
            }
            this.selectedPos = position;
            WeatherOptionAdapter.OptionHolder newHolder = (WeatherOptionAdapter.OptionHolder) this.optionalWeatherView.b(this.selectedPos);
            newHolder.iconView.setSelected(true);
            newHolder.textView.setTextColor(this.selectedTextColor);
            isSubmitEnable = true;
        } else {
            WeatherOptionAdapter.OptionHolder newHolder2 = (WeatherOptionAdapter.OptionHolder) this.optionalWeatherView.b(this.selectedPos);
            newHolder2.iconView.setSelected(false);
            newHolder2.textView.setTextColor(this.defaultTextColor);
            this.selectedPos = -1;
            isSubmitEnable = false;
        }
        this.submitButton.setEnabled(isSubmitEnable);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onCreate(Bundle savedInstanceState) {
        int accentColor;
        this.settings = ThemeManager.getInstance(this);
        // The theme and the light or dark overlay are applied before super.onCreate so the
        // inflated layout uses them.
        setTheme(ThemeHelper.getThemeResId(this));
        getTheme().applyStyle(!ThemeManager.getInstance(this).isLightTheme() ? R.style.FeedbackActivityDark : R.style.FeedbackActivityLight, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_feedback_layout);
        this.context = this;
        // Both handlers exist before any click can reach postWeather, which uses workerHandler and
        // uiHandler.
        initUiHandler();
        initWorkerHandler();
        Intent startIntent = getIntent();
        if (startIntent != null) {
            this.msgId = startIntent.getStringExtra("msgId");
            this.lat = startIntent.getStringExtra("lat");
            this.lon = startIntent.getStringExtra("lon");
            this.fromWeatherDesc = startIntent.getStringExtra("fromWeatherDesc");
            this.fromWeather = startIntent.getStringExtra("fromWeather");
            this.locationName = startIntent.getStringExtra("name");
            if (this.locationName != null) {
                setTitle(this.locationName);
            }
        }
        ActionBar bar = getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        WeatherUtils.initActionBar(this);
        this.optionalWeatherView = (RecyclerView) findViewById(R.id.optional_weather_view);
        this.optionalWeatherView.setLayoutManager(new GridLayoutManager((Context) this, 4));
        this.optionalWeatherView.setAdapter(new WeatherOptionAdapter(this.context));
        this.submitButton = (Button) findViewById(R.id.submit_weather);
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        // Disabled until myItemClick selects an option.
        this.submitButton.setEnabled(false);
        this.incorrectText = (TextView) findViewById(R.id.weather_incorrect);
        this.reselectText = (TextView) findViewById(R.id.weather_reselect);
        TypedValue textColorSecondary = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.textColorSecondary, textColorSecondary, true);
        // resourceId is 0 when the attribute resolves to a literal colour rather than a resource,
        // so a fixed resource is used in that case.
        int texSeondaryColor = textColorSecondary.resourceId;
        if (texSeondaryColor == 0) {
            texSeondaryColor = R.color.black_797979;
        }
        this.defaultTextColor = getResources().getColor(texSeondaryColor);
        TypedValue colorAccent = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.colorAccent, colorAccent, true);
        int colorAccentRes = colorAccent.resourceId;
        if (colorAccentRes == 0) {
            accentColor = R.color.feedback_checked_orage_ffde6231;
        } else {
            accentColor = colorAccentRes;
        }
        this.selectedTextColor = getResources().getColor(accentColor);
        // Balanced by deleteObserver in onDestroy.
        this.settings.addObserver(this);
        // Runs after the default colours are resolved, so theme mode 2 can override them.
        applyTheme();
    }

    protected void onDestroy() {
        if (this.uiHandler != null) {
            // Pending messages are discarded, and the null field makes postWeather skip sending
            // once the activity is gone.
            this.uiHandler.removeCallbacksAndMessages(null);
            this.uiHandler = null;
        }
        // Clearing the static handler lets the next activity create a fresh worker, and this
        // instance's HandlerThread is quit.
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler = null;
        }
        this.handlerThread.quit();
        this.settings.deleteObserver(this);
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
        invalidateOptionsMenu();
        WeatherUtils.updateSystemUi(this);
        WeatherUtils.applyConfiguration(getWindow(), getResources().getConfiguration());
    }

    public void update(Observable o, Object arg) {
        if (o instanceof ThemeManager) {
            // The refresh is posted to the decor view so it runs on the UI thread at the next
            // frame, whatever thread ThemeManager notified from.
            getWindow().getDecorView().postOnAnimation(new FeedbackThemeUpdateRunnable(this));
        }
    }
}
