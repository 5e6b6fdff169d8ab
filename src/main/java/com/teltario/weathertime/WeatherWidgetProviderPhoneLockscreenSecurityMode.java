package com.teltario.weathertime;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.teltario.weathertime.theme.AsusThemeInfo;
import com.teltario.weathertime.util.LogHelper;

public class WeatherWidgetProviderPhoneLockscreenSecurityMode extends WeatherWidgetProviderPhone {

    /**
     * Uses the parent's fillWidgetData but inflates the lockscreen security-mode layout. The whole
     * widget is replaced on each update.
     */
    @Override
    public void updateWidgetLayout(Context context, int appWidgetId,
            AppWidgetManager appWidgetManager, AsusThemeInfo holder) {
        final RemoteViews views = createViews(context.getPackageName());
        fillWidgetData(context, appWidgetManager, appWidgetId, views, holder);
        LogHelper.logInfo("WidgetPhoneLsSecurity", "Update LockScreen security mode widget, id = " + appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private RemoteViews createViews(final String packageName) {
        return new RemoteViews(packageName, R.layout.widget_lockscreen_safe_40);
    }
}
