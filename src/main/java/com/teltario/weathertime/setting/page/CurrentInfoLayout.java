/*
 * Shows the current-conditions block of a weather page: temperature, weather text, real-feel
 * value, an optional alert and a text-to-speech button. Child views are reached through i_2
 * holders built from CurrentInfoViewLookup selectors, and three animation groups through holders
 * built from CurrentInfoAnimations constants. bindData fills the views from a CityWeatherData,
 * setupAnimations hands the views to an AnimationHandler in three groups for one page position,
 * and setPosition installs the page click listener. The alert's selected state follows window
 * attachment.
 */
package com.teltario.weathertime.setting.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teltario.weathertime.R;
import com.teltario.weathertime.view.AscentAlignedTextView;

import content.CurrentInfoAnimations;
import content.CurrentInfoViewLookup;
import content.PageClickListener;
import content.PageContent;
import content.TtsButtonController;

import data.CityWeatherData;

import helper.TextToSpeechHandler;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import model.WeatherAlert;

import pager.AnimationHandler;
import pager.PageAnimation;

import util.AlertClickListener;
import util.TemperatureConverter;

import y9.i_2;

public final class CurrentInfoLayout extends FrameLayout implements PageContent {
    public static final int DEFAULT_VALUE = 0;
    public final i_2 alertDescriptionLazy;
    public final i_2 animationCurrentTempLazy;
    public final i_2 animationRealFeelLazy;
    public final i_2 animationWeatherStatusLazy;
    public final i_2 currentRealFeelLazy;
    public final i_2 currentRealFeelTitleLazy;
    public final i_2 currentTempLazy;
    public final i_2 currentTempSymbolLazy;
    public final i_2 currentWeatherStatusLazy;
    public final i_2 ttsButtonLazy;
    /**
     * Holds the TTS button, handler and callback; setupTextToSpeech writes all three together.
     */
    public final TtsButtonController ttsController;

    private final TextView getAlertDescription() {
        return (TextView) this.alertDescriptionLazy.getValue();
    }

    private final PageAnimation getAnimationCurrentTemp() {
        return (PageAnimation) this.animationCurrentTempLazy.getValue();
    }

    private final PageAnimation getAnimationRealFeelAndAlert() {
        return (PageAnimation) this.animationRealFeelLazy.getValue();
    }

    private final PageAnimation getAnimationWeatherStatus() {
        return (PageAnimation) this.animationWeatherStatusLazy.getValue();
    }

    private final TextView getCurrentRealFeel() {
        return (TextView) this.currentRealFeelLazy.getValue();
    }

    private final View getCurrentRealFeelTitle() {
        return (View) this.currentRealFeelTitleLazy.getValue();
    }

    private final TextView getCurrentTemp() {
        return (TextView) this.currentTempLazy.getValue();
    }

    private final AscentAlignedTextView getCurrentTempSymbol() {
        return (AscentAlignedTextView) this.currentTempSymbolLazy.getValue();
    }

    private final TextView getCurrentWeatherStatus() {
        return (TextView) this.currentWeatherStatusLazy.getValue();
    }

    private final ImageButton getTtsButton() {
        return (ImageButton) this.ttsButtonLazy.getValue();
    }

    /**
     * Replaces any earlier click listener on the whole layout, so calling setPosition again
     * rebinds it to the new position.
     */
    private final void setupClickAction(int position) {
        setOnClickListener(new PageClickListener(this, position));
    }

    @Override // content.PageContent
    public final void bindData(CityWeatherData cityWeatherData) {
        TextView currentTemp = getCurrentTemp();
        if (currentTemp != null) {
            // The temperature is printed as a plain integer using the default locale's digits,
            // e.g. 23 becomes "23".
            Object[] objArr = {Integer.valueOf(cityWeatherData.temperature)};
            Locale locale = Locale.getDefault();
            currentTemp.setText(String.format(locale, "%d", Arrays.copyOf(objArr, 1)));
        }
        TextView currentTemp2 = getCurrentTemp();
        // The symbol view gets the temperature view as its ascent target, and it is linked only
        // when both views exist.
        if (currentTemp2 != null) {
            AscentAlignedTextView currentTempSymbol = getCurrentTempSymbol();
            if (currentTempSymbol != null) {
                currentTempSymbol.setAscentTarget(currentTemp2);
            }
        }
        TextView currentWeatherStatus = getCurrentWeatherStatus();
        if (currentWeatherStatus != null) {
            currentWeatherStatus.setText(cityWeatherData.weatherText);
        }
        TextView currentRealFeel = getCurrentRealFeel();
        if (currentRealFeel != null) {
            // A leading space separates the value from the text before it, and the number goes
            // through the temperature_with_symbol string resource, e.g. 18 as its argument.
            currentRealFeel.setText(" ".concat(TemperatureConverter.formatString(getContext(), R.string.temperature_with_symbol, Integer.valueOf(cityWeatherData.realFeel))));
        }
        WeatherAlert alertData = cityWeatherData.alert;
        // Show the alert only while it has text, an id and has not expired.
        if (alertData != null && alertData.alertDes.length() > 0 && alertData.alertId.length() > 0 && System.currentTimeMillis() <= alertData.endTime * 1000) {
            TextView alertDescription = getAlertDescription();
            if (alertDescription != null) {
                alertDescription.setText(alertData.alertDes);
            }
            View alertDescription2 = getAlertDescription();
            if (alertDescription2 != null) {
                alertDescription2.setVisibility(View.VISIBLE);
            }
            View alertDescription3 = getAlertDescription();
            if (alertDescription3 != null) {
                // The listener carries this CityWeatherData, so each bind replaces it with the
                // latest data; the return skips the hiding branch below.
                alertDescription3.setOnClickListener(new AlertClickListener(this, cityWeatherData, 1));
                return;
            }
            return;
        }
        View alertDescription4 = getAlertDescription();
        if (alertDescription4 != null) {
            // INVISIBLE rather than GONE keeps the alert's space in the layout, and clearing the
            // listener stops taps on the hidden view from acting on an older alert.
            alertDescription4.setVisibility(View.INVISIBLE);
        }
        View alertDescription5 = getAlertDescription();
        if (alertDescription5 != null) {
            alertDescription5.setOnClickListener(null);
        }
    }

    @Override // content.PageContent
    public final void setupAnimations(int position, AnimationHandler animationHandler) {
        // Each group receives the same page position followed by the views it drives: temperature
        // with its symbol, real feel with its title and the alert, and weather text with the TTS
        // button.
        animationHandler.attach(getAnimationCurrentTemp(), position, getCurrentTemp(), getCurrentTempSymbol());
        animationHandler.attach(getAnimationRealFeelAndAlert(), position, getCurrentRealFeel(), getCurrentRealFeelTitle(), getAlertDescription());
        animationHandler.attach(getAnimationWeatherStatus(), position, getCurrentWeatherStatus(), getTtsButton());
    }

    @Override // content.PageContent
    public final void setPosition(int position) {
        // The position is shifted by one before it reaches the listener, so position 0 passes 1.
        setupClickAction(position + 1);
    }

    public final void setupTextToSpeech(TextToSpeechHandler textToSpeechHandler, Function0 callback) {
        ImageButton ttsButton = getTtsButton();
        // Without a TTS button, the controller keeps whatever it held before and nothing is wired.
        if (ttsButton != null) {
            TtsButtonController controller = this.ttsController;
            controller.getClass();
            controller.button = ttsButton;
            controller.textToSpeechHandler = textToSpeechHandler;
            controller.callback = callback;
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View alertDescription = getAlertDescription();
        // Selection is restored only for a visible alert; TextView marquee scrolling, when
        // enabled, runs only while the view is selected.
        if (alertDescription != null && alertDescription.getVisibility() == View.VISIBLE) {
            TextView alertDescription2 = getAlertDescription();
            if (alertDescription2 != null) {
                alertDescription2.setSelected(true);
            }
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TextView alertDescription = getAlertDescription();
        if (alertDescription != null) {
            // Clearing selection on detach pairs with onAttachedToWindow, which sets it again only
            // if the alert is still visible.
            alertDescription.setSelected(false);
        }
    }

    public CurrentInfoLayout(Context context, AttributeSet attributeSet) {
        // Passes flags 4; 4 & 2 is 0, so the attribute set is kept.
        this(context, attributeSet, 4);
    }

    public CurrentInfoLayout(Context context, AttributeSet attributeSet, int flags) {
        // Bit 2 of flags drops the attribute set, e.g. flags 6 gives 6 & 2 = 2 and the view is
        // built with null attributes; the default style is always 0.
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        this.ttsController = new TtsButtonController();
        // Each number is the selector passed to CurrentInfoViewLookup for its field: 0 alert, 1
        // real feel, 2 real-feel title, 3 temperature, 4 symbol, 5 weather text, 6 TTS button.
        // Keep each number paired with its field.
        CurrentInfoViewLookup currentTempLookup = new CurrentInfoViewLookup(this, 3);
        this.currentTempLazy = new i_2(currentTempLookup);
        CurrentInfoViewLookup currentTempSymbolLookup = new CurrentInfoViewLookup(this, 4);
        this.currentTempSymbolLazy = new i_2(currentTempSymbolLookup);
        CurrentInfoViewLookup currentWeatherStatusLookup = new CurrentInfoViewLookup(this, 5);
        this.currentWeatherStatusLazy = new i_2(currentWeatherStatusLookup);
        CurrentInfoViewLookup currentRealFeelLookup = new CurrentInfoViewLookup(this, 1);
        this.currentRealFeelLazy = new i_2(currentRealFeelLookup);
        CurrentInfoViewLookup currentRealFeelTitleLookup = new CurrentInfoViewLookup(this, 2);
        this.currentRealFeelTitleLazy = new i_2(currentRealFeelTitleLookup);
        CurrentInfoViewLookup ttsButtonLookup = new CurrentInfoViewLookup(this, 6);
        this.ttsButtonLazy = new i_2(ttsButtonLookup);
        CurrentInfoViewLookup alertDescriptionLookup = new CurrentInfoViewLookup(this, 0);
        this.alertDescriptionLazy = new i_2(alertDescriptionLookup);
        // The layout is inflated with attachToRoot true, so its children become children of this
        // FrameLayout; the view then fills its parent in both directions.
        LayoutInflater.from(context).inflate(R.layout.weather_view_page_current_info_layout, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Animation holders are built from enum constants rather than lookups, and
        // getAnimationRealFeelAndAlert reads the REAL_FEEL_AND_ALERT holder.
        CurrentInfoAnimations currentTempAnimation = CurrentInfoAnimations.CURRENT_TEMP;
        this.animationCurrentTempLazy = new i_2(currentTempAnimation);
        CurrentInfoAnimations weatherStatusAnimation = CurrentInfoAnimations.WEATHER_STATUS;
        this.animationWeatherStatusLazy = new i_2(weatherStatusAnimation);
        CurrentInfoAnimations realFeelAnimation = CurrentInfoAnimations.REAL_FEEL_AND_ALERT;
        this.animationRealFeelLazy = new i_2(realFeelAnimation);
    }
}
