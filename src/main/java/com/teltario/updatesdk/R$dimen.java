/*
 * Holds integer IDs of dimension resources: the sizes, margins, paddings and text sizes that the
 * SDK's layouts and code look up through the Android Resources object. A dimension ID is resolved
 * for the current device configuration, so one constant can yield different pixel values on
 * different screens. A value read through getDimensionPixelSize comes back already scaled to
 * pixels. The fields only name resources and carry no sizes themselves.
 */
package com.teltario.updatesdk;

public final class R$dimen {
    /**
     * None of these IDs is a pixel count, so an ID must be resolved through Resources before it is
     * used as a size; passing the raw field to something like setTextSize would treat the ID
     * number itself as the size.
     */
    public static final int ud_sdk_action_bar_title_size = 2131558487;
    public static final int ud_sdk_footer_layout_offset = 2131558442;
    public static final int ud_sdk_important_icon_layout_marginEnd = 2131558474;
    public static final int ud_sdk_important_text_size = 2131558475;
    /**
     * The item_app entries size the parts of one list row, which are its icon, title, rating,
     * rating bar and download count, so changing one shifts only that part of every row.
     */
    public static final int ud_sdk_item_app_downloads_layout_marginTop = 2131558460;
    public static final int ud_sdk_item_app_downloads_text_size = 2131558459;
    public static final int ud_sdk_item_app_rating_bar_layout_height = 2131558457;
    public static final int ud_sdk_item_app_rating_bar_layout_marginBottom = 2131558458;
    public static final int ud_sdk_item_app_rating_layout_marginEnd = 2131558456;
    public static final int ud_sdk_item_app_rating_textSize = 2131558455;
    public static final int ud_sdk_item_app_title_marginBottom = 2131558453;
    public static final int ud_sdk_item_app_title_marginTop = 2131558454;
    public static final int ud_sdk_item_app_title_textSize = 2131558452;
    public static final int ud_sdk_item_image_view_icon_height = 2131558448;
    public static final int ud_sdk_item_image_view_icon_marginBottom = 2131558450;
    public static final int ud_sdk_item_image_view_icon_marginEnd = 2131558449;
    public static final int ud_sdk_item_image_view_icon_marginTop = 2131558451;
    public static final int ud_sdk_item_image_view_icon_width = 2131558447;
    public static final int ud_sdk_item_linearLayout_layout_marginBottom = 2131558441;
    public static final int ud_sdk_item_slogan_text_view_drawablePadding = 2131558444;
    public static final int ud_sdk_item_slogan_text_view_layout_height = 2131558445;
    public static final int ud_sdk_item_slogan_text_view_marginTop = 2131558443;
    public static final int ud_sdk_item_slogan_text_view_textSize = 2131558446;
    /**
     * Fields with the land prefix are separate entries from their unprefixed list view
     * counterparts below, so editing one set of spacings leaves the other unchanged.
     */
    public static final int ud_sdk_land_list_view_footer_layout_paddingEnd = 2131558486;
    public static final int ud_sdk_land_list_view_footer_layout_paddingStart = 2131558485;
    public static final int ud_sdk_land_list_view_layout_marginEnd = 2131558480;
    public static final int ud_sdk_land_list_view_layout_marginStart = 2131558479;
    public static final int ud_sdk_land_list_view_layout_marginTop = 2131558481;
    public static final int ud_sdk_land_list_view_paddingEnd = 2131558483;
    public static final int ud_sdk_land_list_view_paddingStart = 2131558482;
    public static final int ud_sdk_land_slogan_text_view_layout_height = 2131558484;
    /**
     * The list_view_button entries size the action button on each row, while the footer_layout and
     * button_more entries further down size the footer that closes the list.
     */
    public static final int ud_sdk_list_view_button_layout_height = 2131558463;
    public static final int ud_sdk_list_view_button_layout_width = 2131558461;
    public static final int ud_sdk_list_view_button_more_height = 2131558472;
    public static final int ud_sdk_list_view_button_more_text_size = 2131558471;
    public static final int ud_sdk_list_view_button_paddingEnd = 2131558465;
    public static final int ud_sdk_list_view_button_paddingStart = 2131558464;
    public static final int ud_sdk_list_view_button_textSize = 2131558462;
    public static final int ud_sdk_list_view_dividerHeight = 2131558473;
    public static final int ud_sdk_list_view_footer_layout_layout_height = 2131558470;
    public static final int ud_sdk_list_view_footer_layout_paddingBottom = 2131558469;
    public static final int ud_sdk_list_view_footer_layout_paddingEnd = 2131558467;
    public static final int ud_sdk_list_view_footer_layout_paddingStart = 2131558466;
    public static final int ud_sdk_list_view_footer_layout_paddingTop = 2131558468;
    /**
     * The header_pager entries size the pager shown above the list and the row of dots that marks
     * its pages.
     */
    public static final int ud_sdk_list_view_header_pager_dot_marginBottom = 2131558478;
    public static final int ud_sdk_list_view_header_pager_layout_height = 2131558477;
    public static final int ud_sdk_list_view_header_root_layout_height = 2131558476;
    public static final int ud_sdk_portrait_layout_paddingEnd = 2131558440;
    public static final int ud_sdk_portrait_layout_paddingStart = 2131558439;
}
