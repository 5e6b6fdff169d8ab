/*
 * Chooses the menu button's icon from the settings state. It finds the button by text inside the
 * decor view and applies the first icon whose condition holds.
 */
package com.teltario.weathertime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.teltario.weathertime.util.WeatherPreferences;

import java.util.ArrayList;

final class MenuIconUpdater implements Runnable {
    final WeatherTimeSettings settings;
    final ViewGroup decor;
    final String targetText;

    MenuIconUpdater(WeatherTimeSettings settings, ViewGroup decor, String targetText) {
        this.settings = settings;
        this.decor = decor;
        this.targetText = targetText;
    }

    @Override
    public final void run() {
        ArrayList<View> views = new ArrayList<View>();
        // Flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so the match is made on content
        // description, not on visible text.
        this.decor.findViewsWithText(views, this.targetText, 2);
        if(!views.isEmpty()) {
            // Precondition: the first match must be an ImageButton, or the cast throws; no match
            // leaves every view untouched.
            ImageButton button = (ImageButton)views.get(0);
            if(!WeatherStaticMethod.isChinaProduct() && !WeatherStaticMethod.isVzwProduct()) {
                // Priority order is the new-feature icon first, then menu_sync while
                // syncInProgress is set, then the plain icon. When either product check in
                // WeatherStaticMethod is true, only the plain icon is used.
                if(WeatherPreferences.isEncourageNewFeature(this.settings.context)) {
                    button.setImageResource(R.drawable.asus_ic_menu_n);
                } else if(this.settings.syncInProgress) {
                    button.setImageResource(R.drawable.menu_sync);
                } else {
                    button.setImageResource(R.drawable.menu);
                }

            } else {
                button.setImageResource(R.drawable.menu);
            }
        }
    }
}
