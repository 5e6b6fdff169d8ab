package com.teltario.weathertime;

/**
 * Posted by DailyForecast when the ThemeManager reports a change: the screen is built again in
 * the new theme (its list goes through onSaveInstanceState).
 */
final class DailyThemeUpdateRunnable implements Runnable {
    final DailyForecast activity;

    DailyThemeUpdateRunnable(DailyForecast dailyForecast) {
        activity = dailyForecast;
    }

    public final void run() {
        activity.recreate();
    }
}
