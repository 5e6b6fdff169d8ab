/*
 * Shows one extra weather reading in a tile of icon, title, value and unit: precipitation,
 * humidity, UV level or visibility. bindInfo sets the title and icon from an ExtraInfoType, then
 * dispatches on its ordinal to a setter that reads the matching CityWeatherData field, falling
 * back to 0 when the field is missing or not parsed. Setters route the value text through
 * updateText, which collapses the value view's width, sets the text and posts a k_2 runnable
 * carrying a follow-up callback. Child views come from i_2 holders built with ExtraInfoCallback
 * selectors.
 */
package com.teltario.weathertime.setting.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.text.k_2;

import com.teltario.weathertime.R;
import com.google.android.gms.internal.measurement.e3_2;

import content.ExtraInfoCallback;
import content.ExtraInfoType;
import content.PrecipitationInfo;
import content.UnitSystem;

import data.CityWeatherData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import model.UvInfo;

import p.h0_2;

import sa.g_2;

import u7.s3_2;

import util.TemperatureConverter;

import y9.i_2;

public final class WeatherExtraInfoItem extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final i_2 dataDesLazy;
    public final i_2 dataUnitLazy;
    public final i_2 dataValueLazy;
    public final i_2 infoImageLazy;

    public static void invokeCallback(Function0 callback) {
        setTextWrapContent$lambda$3$lambda$2(callback);
    }

    public static final TextView access$getDataUnit(WeatherExtraInfoItem item) {
        return item.getDataUnit();
    }

    // Collapses the view's width before the new text is set; the callback runs after the view is laid out again.
    public static void updateText(TextView view, String text, Function0 callback) {
        // When s3_2.d(current text, new text) is true, the method returns before touching width or
        // text, and the callback is not run.
        if (s3_2.d(view.getText(), text)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width 0 is written back through setLayoutParams so the change takes effect on the next
        // layout pass.
        layoutParams.width = 0;
        view.setLayoutParams(layoutParams);
        view.setText(text);
        view.post(new k_2(view, text, callback, 2));
    }

    private final TextView getDataDes() {
        return (TextView) this.dataDesLazy.getValue();
    }

    private final TextView getDataUnit() {
        return (TextView) this.dataUnitLazy.getValue();
    }

    private final TextView getDataValue() {
        return (TextView) this.dataValueLazy.getValue();
    }

    private final ImageView getInfoImage() {
        return (ImageView) this.infoImageLazy.getValue();
    }

    private final void setCurrentHumidity(CityWeatherData cityWeatherData) {
        int humidity;
        String str = cityWeatherData.humidity;
        Integer parsed;
        // A null string or a null result from g_2.a1 shows 0, so missing humidity reads "0" rather
        // than blank.
        if (str == null || (parsed = g_2.a1(str)) == null) {
            humidity = 0;
        } else {
            humidity = parsed;
        }
        TextView dataValue = getDataValue();
        if (dataValue != null) {
            // ExtraInfoCallback 4 is the follow-up passed to updateText for humidity; 5 plays that
            // role for precipitation.
            updateText(dataValue, String.valueOf(humidity), new ExtraInfoCallback(this, 4));
        }
    }

    private final void setCurrentProb(CityWeatherData cityWeatherData) {
        int intValue;
        // Without precipitation data, the value shows "--" through setText directly, bypassing
        // updateText. No width reset or follow-up callback happens, and the title and icon from
        // bindInfo stay.
        if (cityWeatherData.precipitation != null) {
            Context context = getContext();
            String str = cityWeatherData.weatherCode;
            HashMap typeMap = TemperatureConverter.getWeatherTypeMap(context);
            // The stored type id for this weather code is used when the map exists and has the
            // code; otherwise -1 goes to e3_2.J.
            if (typeMap != null && typeMap.containsKey(str)) {
                intValue = ((Integer) typeMap.get(str)).intValue();
            } else {
                intValue = -1;
            }
            PrecipitationInfo precipitationInfo = e3_2.J(intValue, cityWeatherData);
            // The type id from the PrecipitationInfo is saved under the weather code only when
            // e3_2.Q accepts the code.
            if (e3_2.Q(cityWeatherData.weatherCode)) {
                TemperatureConverter.saveWeatherType(precipitationInfo.typeId, getContext(), cityWeatherData.weatherCode);
            }
            ImageView infoImage = getInfoImage();
            if (infoImage != null) {
                // The icon and title set here overwrite the ones bindInfo took from the
                // ExtraInfoType.
                infoImage.setImageResource(precipitationInfo.iconRes);
            }
            TextView dataDes = getDataDes();
            if (dataDes != null) {
                dataDes.setText(getContext().getString(precipitationInfo.titleRes));
            }
            TextView dataValue = getDataValue();
            if (dataValue == null) {
                return;
            } else {
                // The displayed value comes from the PrecipitationInfo's own formatter applied to
                // the whole CityWeatherData.
                updateText(dataValue, (String) precipitationInfo.valueFormatter.invoke(cityWeatherData), new ExtraInfoCallback(this, 5));
            }
        } else {
            TextView dataValue2 = getDataValue();
            if (dataValue2 != null) {
                dataValue2.setText("--");
            }
        }
    }

    private final void setCurrentUVLevel(CityWeatherData cityWeatherData) {
        int uvIndex;
        Context context = getContext();
        String str = cityWeatherData.uvIndex;
        Integer parsed;
        // A missing or unparsed UV index counts as 0 before TemperatureConverter.getUvInfo picks
        // the level.
        if (str != null && (parsed = g_2.a1(str)) != null) {
            uvIndex = parsed;
        } else {
            uvIndex = 0;
        }
        UvInfo uvInfo = TemperatureConverter.getUvInfo(context, uvIndex);
        TextView dataUnit = getDataUnit();
        if (dataUnit != null) {
            // Unit text autosizes from 2sp to 16sp in 2sp steps; the last argument 2 is
            // TypedValue.COMPLEX_UNIT_SP.
            dataUnit.setAutoSizeTextTypeUniformWithConfiguration(2, 16, 2, 2);
        }
        TextView dataValue = getDataValue();
        if (dataValue != null) {
            updateText(dataValue, String.valueOf(uvInfo.value), new h0_2(this, 10, uvInfo));
        }
    }

    private final void setCurrentVisibility(CityWeatherData cityWeatherData) {
        float visibilityValue;
        String str = cityWeatherData.visibility;
        String string;
        Float parsed;
        // A null or unparsed visibility becomes 0.0, which then falls into the one-decimal branch
        // below.
        if (str == null || (parsed = g_2.Z0(str)) == null) {
            visibilityValue = 0.0f;
        } else {
            visibilityValue = parsed;
        }
        String unitSystemName = e3_2.I(getContext());
        s3_2.m(unitSystemName);
        UnitSystem[] values = UnitSystem.values();
        int length = values.length;
        int i10 = 0;
        UnitSystem unitSystem = null;
        // Picks the first unit system whose name matches the configured one.
        while (i10 < length) {
            int i11 = i10 + 1;
            UnitSystem candidate = values[i10];
            if (sa.i_2.c1(candidate.unitName, unitSystemName)) {
                unitSystem = candidate;
                break;
            }
            i10 = i11;
        }
        // When no unit system matches, Metric's factor is used instead.
        float f10 = visibilityValue * (unitSystem == null ? UnitSystem.Metric : unitSystem).visibilityFactor;
        // Values of 2 and up go through s3_2.u0; smaller values keep one decimal, e.g. 1.5 prints
        // "1.5" and 0 prints "0.0".
        if (f10 >= 2.0f) {
            string = String.valueOf(s3_2.u0(f10));
        } else {
            // String.format without a Locale uses the default locale, so the decimal separator can
            // be a comma, e.g. "1,5".
            string = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(f10)}, 1));
        }
        String string2 = string;
        String language = Locale.getDefault().getLanguage();
        // When sa.i_2.b1 matches the language against "zh", the unit text autosizes up to 16sp;
        // other languages go up to 18sp. Both start at 2sp and grow in 2sp steps.
        if (sa.i_2.b1(language, "zh", false)) {
            TextView dataUnit = getDataUnit();
            if (dataUnit != null) {
                dataUnit.setAutoSizeTextTypeUniformWithConfiguration(2, 16, 2, 2);
            }
        } else {
            TextView dataUnit3 = getDataUnit();
            if (dataUnit3 != null) {
                dataUnit3.setAutoSizeTextTypeUniformWithConfiguration(2, 18, 2, 2);
            }
        }
        TextView dataValue = getDataValue();
        if (dataValue != null) {
            // The follow-up callback gets the configured unit-system name along with this item.
            updateText(dataValue, string2, new h0_2(unitSystemName, 11, this));
        }
    }

    private static final void setTextWrapContent$lambda$3$lambda$2(Function0 callback) {
        callback.invoke();
    }

    public final void bindInfo(ExtraInfoType type, CityWeatherData cityWeatherData) {
        TextView dataDes = getDataDes();
        if (dataDes != null) {
            dataDes.setText(getContext().getString(type.titleRes));
        }
        ImageView infoImage = getInfoImage();
        if (infoImage != null) {
            infoImage.setImageResource(type.iconRes);
        }
        // Dispatch depends on ExtraInfoType constant order: 0 precipitation, 1 humidity, 2 UV, 3
        // visibility. Any other ordinal gets only the title and icon set above, and reordering the
        // enum changes which setter runs.
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        setCurrentVisibility(cityWeatherData);
                        return;
                    }
                    return;
                }
                setCurrentUVLevel(cityWeatherData);
                return;
            }
            setCurrentHumidity(cityWeatherData);
            return;
        }
        setCurrentProb(cityWeatherData);
    }

    public WeatherExtraInfoItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflation happens before the holders are built, and the layout fills its parent in both
        // directions.
        LayoutInflater.from(context).inflate(R.layout.weather_extra_info_item_view, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Selectors 0 to 3 serve the title, unit, value and image holders; 4 and 5 are used
        // elsewhere as updateText callbacks.
        ExtraInfoCallback dataValueLookup = new ExtraInfoCallback(this, 2);
        this.dataValueLazy = new i_2(dataValueLookup);
        ExtraInfoCallback dataDesLookup = new ExtraInfoCallback(this, 0);
        this.dataDesLazy = new i_2(dataDesLookup);
        ExtraInfoCallback dataUnitLookup = new ExtraInfoCallback(this, 1);
        this.dataUnitLazy = new i_2(dataUnitLookup);
        ExtraInfoCallback infoImageLookup = new ExtraInfoCallback(this, 3);
        this.infoImageLazy = new i_2(infoImageLookup);
    }
}
