/*
 * Maps each WidgetCategory constant to a fixed case number for switch labels, keyed by ordinal so
 * the numbers hold regardless of declaration order. HOMESCREEN gets 1, KEYGUARD 2, TRANSCOVER 3,
 * FLIPCOVER 4, FLIPCOVERFORECAST 5 and FLIPCOVERTHREEMAIN 6; any other constant reads 0.
 */
package com.teltario.weathertime;

import com.teltario.weathertime.data.WidgetCategory;

final class WidgetCategorySwitchMap {
    /**
     * One slot per enum constant, so every ordinal is in range.
     */
    static final int[] $SwitchMap$com$asus$weathertime$data$WidgetCategory = new int[WidgetCategory.values().length];

    static {
        // Separate try blocks let a constant missing at run time fail alone with NoSuchFieldError
        // while the remaining entries are still filled.
        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.HOMESCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.KEYGUARD.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.TRANSCOVER.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.FLIPCOVER.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.FLIPCOVERFORECAST.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$data$WidgetCategory[WidgetCategory.FLIPCOVERTHREEMAIN.ordinal()] = 6;
        } catch (NoSuchFieldError ex) {

        }
    }
}
