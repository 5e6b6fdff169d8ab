/*
 * Maps each PSIUVAlertNotifyType constant to a fixed case number for use as switch labels. The map
 * is indexed by the constant's ordinal, so the numbers stay the same whatever the enum's
 * declaration order. PSIALERT through ALERTNOTIFY receive 1 to 5, and any other constant keeps 0.
 */
package com.teltario.weathertime;

import com.teltario.weathertime.db.PSIUVAlertNotifyType;

final class PsiUvAlertSwitchMap {
    /**
     * Sized to the enum's constant count, so every ordinal is in range.
     */
    static final int[] $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType = new int[PSIUVAlertNotifyType.values().length];

    static {
        // Each entry sits in its own try so that a constant absent at run time, signalled by
        // NoSuchFieldError, leaves only its own slot at 0.
        try {
            $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType[PSIUVAlertNotifyType.PSIALERT.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType[PSIUVAlertNotifyType.PSINOTIFY.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType[PSIUVAlertNotifyType.UVALERT.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType[PSIUVAlertNotifyType.UVNOTIFY.ordinal()] = 4;
        } catch (NoSuchFieldError ex) {

        }

        try {
            $SwitchMap$com$asus$weathertime$db$PSIUVAlertNotifyType[PSIUVAlertNotifyType.ALERTNOTIFY.ordinal()] = 5;
        } catch (NoSuchFieldError ex) {

        }
    }
}
