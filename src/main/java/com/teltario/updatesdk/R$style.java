/*
 * Holds the IDs of the theme and the action bar styles applied to the SDK's screen.
 */
package com.teltario.updatesdk;

public final class R$style {
    public static final int AsusUpdateSdkTheme = 2131230728;
    public static final int ud_sdk_ActionBarStyle = 2131230729;
    public static final int ud_sdk_ActionBarTitleTextStyle = 2131230730;
}
