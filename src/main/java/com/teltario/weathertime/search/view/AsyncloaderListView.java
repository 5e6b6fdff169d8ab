/*
 * A ListView that fills in row weather in the background, one row at a time, tracked by string
 * tags on the row views. The single AsyncloaderWorker picks a status_pending row, retags it
 * status_running and starts a CityInfoLoaderThread for it. A result arriving as code 0 on mHandler
 * reaches onCityInfoLoaded, which binds the row, tags it status_completed and calls update for the
 * next round. Loading waits while scrolling and stops while mExitTasksEarly is set.
 */
package com.teltario.weathertime.search.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherStaticMethod;
import com.teltario.weathertime.WeatherTimeConstants;
import com.teltario.weathertime.data.CityWeatherInfo;

import java.util.Locale;

public class AsyncloaderListView extends ListView {
    private String mTemperatureUnit;
    private Context mContext;
    /**
     * Monitor on which the worker waits for scrolling to end; setScrolling notifies it.
     */
    final Object mScrollLock;
    /**
     * The running worker or null. update and the worker change it while holding this view's
     * monitor.
     */
    AsyncloaderWorker mWorker;
    /**
     * Set by update and cleared by the worker at the start of each round. Finding it false makes
     * the worker end.
     */
    boolean mPendingUpdate;
    protected boolean mIsScrolling;
    protected boolean mExitTasksEarly;
    private String mHighlightText;
    private String mLanguage;
    Handler mHandler;
    final AbsListView.OnScrollListener mOnScrollListener;

    public AsyncloaderListView(Context context) {
        this(context, null, 0);
        this.mTemperatureUnit = WeatherStaticMethod.getTempUnit(context);
        this.mContext = context;
    }

    public AsyncloaderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mTemperatureUnit = WeatherStaticMethod.getTempUnit(context);
        this.mContext = context;
    }

    public AsyncloaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mScrollLock = new Object();
        this.mWorker = null;
        this.mPendingUpdate = false;
        // Both flags start true, so nothing loads until setExitTasksEarly(false) and
        // setScrolling(false) have been called.
        this.mIsScrolling = true;
        this.mExitTasksEarly = true;
        this.mHighlightText = "";
        this.mContext = null;
        this.mLanguage = "en";
        // The handler binds to the looper of the thread that creates the view, so onCityInfoLoaded
        // runs on that thread.
        this.mHandler = new AsyncloaderHandler(this);
        this.mOnScrollListener = new AsyncloaderScrollListener(this);
        setOnScrollListener(this.mOnScrollListener);
        this.mTemperatureUnit = WeatherStaticMethod.getTempUnit(context);
        this.mContext = context;
    }

    private void bindCityView(View view, CityWeatherInfo cityWeatherInfo) {
        if (cityWeatherInfo != null) {
            TextView textView = (TextView) view.findViewById(R.id.city_weather);
            TextView textView2 = (TextView) view.findViewById(R.id.city_name);
            TextView textView3 = (TextView) view.findViewById(R.id.city_location);
            Drawable weatherIcon = WeatherStaticMethod.getWeatherIcon(cityWeatherInfo, getContext());
            weatherIcon.setBounds(0, 0, weatherIcon.getIntrinsicWidth(), weatherIcon.getIntrinsicHeight());
            textView.setCompoundDrawables(null, weatherIcon, null, null);
            float toFloat = WeatherStaticMethod.toFloat(cityWeatherInfo.getLocalTime());
            // The getLocalTime text is parsed as a float and shown as a temperature. It is
            // converted with celsiusToFahrenheit when the unit is F in any case, otherwise
            // rounded, then followed by the degree symbol and the unit.
            textView.setText((this.mTemperatureUnit.equalsIgnoreCase("F") ? WeatherStaticMethod.celsiusToFahrenheit(toFloat) : WeatherStaticMethod.roundToInt(toFloat)) + WeatherTimeConstants.degreeSymbol + this.mTemperatureUnit);
            String cityName = cityWeatherInfo.getCityName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cityName);
            int i = 0;
            int i2 = 0;
            // Highlight the part of the city name that matches the search text
            if (cityName.toLowerCase().contains(this.mHighlightText.toLowerCase())) {
                // For the name Stockholm and highlight text sto, i is 0 and i2 is 3, colouring the
                // first three letters. With no match both stay 0 and the span is empty.
                i = cityName.toLowerCase().indexOf(this.mHighlightText.toLowerCase());
                i2 = this.mHighlightText.length() + i;
            }
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-106469), i, i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableStringBuilder);
            String adminArea = cityWeatherInfo.getAdminArea();
            String location = cityWeatherInfo.getAdminArea() + ", " + cityWeatherInfo.getCountry();
            this.mLanguage = Locale.getDefault().getLanguage();
            // In the ru locale, an admin area for which isCrimea is true is shown without the
            // country, as the admin name followed by a space.
            if (this.mLanguage.equalsIgnoreCase("ru") && WeatherStaticMethod.isCrimea(this.mContext, adminArea)) {
                location = String.format("%s %s", new Object[]{adminArea, ""});
            }
            textView3.setText(location);
            // The plain tag marks the row done. The keyed R.id.object tag is separate and keeps
            // the city for later equality checks.
            view.setTag("status_completed");
            view.setTag(R.id.object, cityWeatherInfo);
        }
    }

    private void update() {
        // Locks the view itself, the same monitor the worker holds while checking mWorker, so a
        // second worker is never started. A call while a worker runs only sets the flag for
        // another round.
        synchronized (this) {
            this.mPendingUpdate = true;
            if (this.mWorker == null) {
                this.mWorker = new AsyncloaderWorker(this, (byte) 0);
                this.mWorker.start();
            }
        }
    }

    public final void setHighlightText(String text) {
        this.mHighlightText = text;
    }

    final void onCityInfoLoaded(CityWeatherInfo cityWeatherInfo) {
        try {
            // At most one row is running at a time, because the worker starts a load only when no
            // status_running row exists.
            View findViewWithTag = findViewWithTag("status_running");
            if (findViewWithTag != null) {
                CityWeatherInfo cityWeatherInfo2 = (CityWeatherInfo) findViewWithTag.getTag(R.id.object);
                // A running row with no stored city is shown as completed with nothing bound,
                // since bindCityView skips null.
                if (cityWeatherInfo2 == null) {
                    findViewWithTag.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                    findViewWithTag.findViewById(R.id.city_weather).setVisibility(View.VISIBLE);
                    bindCityView(findViewWithTag, null);
                    findViewWithTag.setTag("status_completed");
                } else if (cityWeatherInfo2.equals(cityWeatherInfo)) {
                    findViewWithTag.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                    findViewWithTag.findViewById(R.id.city_weather).setVisibility(View.VISIBLE);
                    bindCityView(findViewWithTag, cityWeatherInfo);
                    findViewWithTag.setTag("status_completed");
                } else {
                    findViewWithTag.setTag("status_pending");
                }
            }
        } catch (Exception e) {
            Log.e("WeatherAsyncView", "Error Typd:" + e.getMessage());
        }
        // Each result schedules the next round unless loading has been stopped.
        if (!this.mExitTasksEarly) {
            update();
        }
    }

    public final void setScrolling(boolean isScrolling) {
        synchronized (this.mScrollLock) {
            this.mIsScrolling = isScrolling;
            // When scrolling stops, the waiting worker is woken and a new round is requested.
            if (!this.mIsScrolling) {
                this.mScrollLock.notifyAll();
                update();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout with rows requests a round, so newly shown pending rows get picked up.
        if (getChildCount() > 0) {
            update();
        }
    }

    public final void setExitTasksEarly(boolean exitTasksEarly) {
        this.mExitTasksEarly = exitTasksEarly;
        // Clearing the flag requests a round at once. Setting it makes the worker end at its next
        // check.
        if (!this.mExitTasksEarly) {
            update();
        }
    }
}
