/*
 * Maps color resource names to the integer IDs the Android resource system uses, so code can fetch
 * a color from a Context's Resources or pass it to a view's color setters. The class holds only
 * constants. Callers read a field and hand its number to the platform, which resolves it against
 * the packaged resource table at run time. Each field is a compile-time constant, so its number is
 * copied into any class that reads it, and a changed value takes effect there only after that
 * class is recompiled.
 */
package com.teltario.updatesdk;

public final class R$color {
    public static final int ud_sdk_action_bar_color = 2131427393;
    public static final int ud_sdk_action_bar_text_grey = 2131427389;
    public static final int ud_sdk_background_grey = 2131427383;
    public static final int ud_sdk_background_white = 2131427381;
    public static final int ud_sdk_background_white_pure = 2131427382;
    public static final int ud_sdk_divider_grey = 2131427390;
    public static final int ud_sdk_important_remind_color = 2131427392;
    public static final int ud_sdk_item_app_button_color = 2131427397;
    public static final int ud_sdk_item_app_downloads_text_color = 2131427399;
    public static final int ud_sdk_item_app_rating_text_color = 2131427398;
    public static final int ud_sdk_item_app_title_color = 2131427396;
    public static final int ud_sdk_land_content_layout_background_color = 2131427401;
    public static final int ud_sdk_list_view_background_color = 2131427402;
    public static final int ud_sdk_list_view_divider_color = 2131427403;
    public static final int ud_sdk_list_view_footer_button_text_color = 2131427405;
    public static final int ud_sdk_list_view_footer_no_app_text_color = 2131427404;
    public static final int ud_sdk_slogan_text_view_text_color = 2131427395;
    public static final int ud_sdk_sync_layout_background_color = 2131427400;
    public static final int ud_sdk_system_dark_blue = 2131427380;
    public static final int ud_sdk_system_light_blue = 2131427379;
    public static final int ud_sdk_text_black = 2131427385;
    public static final int ud_sdk_text_dark_grey = 2131427386;
    public static final int ud_sdk_text_light_grey = 2131427387;
    public static final int ud_sdk_text_mask_grey = 2131427388;
    public static final int ud_sdk_text_white = 2131427384;
    public static final int ud_sdk_transparent = 2131427391;
    public static final int ud_sdk_view_pager_background_color = 2131427394;
}
