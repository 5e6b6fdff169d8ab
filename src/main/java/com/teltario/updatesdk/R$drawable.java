/*
 * Lists the integer IDs of drawable resources used by the SDK's screen, such as icons, star
 * images, a divider, a button shape and a rating bar style. Code passes them to image views or to
 * Resources to load the images. Only the IDs live here, and each one is resolved from the packaged
 * resources.
 */
package com.teltario.updatesdk;

public final class R$drawable {
    public static final int ud_sdk_asus_ic_up = 2130837965;
    public static final int ud_sdk_asus_icon_star_full = 2130837966;
    public static final int ud_sdk_asus_icon_star_normal = 2130837967;
    public static final int ud_sdk_asus_important_icon = 2130837968;
    public static final int ud_sdk_asus_update_icon = 2130837969;
    public static final int ud_sdk_asus_zenui_family_indicator_dot = 2130837970;
    public static final int ud_sdk_asus_zenui_family_indicator_pager = 2130837971;
    public static final int ud_sdk_divider = 2130837972;
    public static final int ud_sdk_empty_photo = 2130837973;
    public static final int ud_sdk_item_button_shape = 2130837974;
    public static final int ud_sdk_rating_bar = 2130837975;
}
