/*
 * Provides the view IDs that code passes to findViewById to reach widgets inside the SDK's
 * inflated layouts, such as the list, its rows, the header pager, the footer and the sync
 * indicator. An ID finds a view only in a hierarchy whose layout declares it, so lookups must run
 * after the matching R$layout file is inflated; otherwise findViewById returns null.
 */
package com.teltario.updatesdk;

public final class R$id {
    public static final int ud_sdk_background = 2131362086;
    public static final int ud_sdk_content_layout = 2131362089;
    public static final int ud_sdk_important_icon = 2131362079;
    public static final int ud_sdk_important_relativeLayout = 2131362072;
    public static final int ud_sdk_important_text = 2131362080;
    /**
     * Row-level IDs occur once in every inflated row, so lookups must run on that row's own view
     * rather than on the whole list.
     */
    public static final int ud_sdk_item_app_downloads = 2131362074;
    public static final int ud_sdk_item_app_rating = 2131362073;
    public static final int ud_sdk_item_app_rating_bar = 2131362075;
    public static final int ud_sdk_item_app_title = 2131362071;
    public static final int ud_sdk_item_button_relativeLayout = 2131362076;
    public static final int ud_sdk_item_image_view_icon = 2131362070;
    public static final int ud_sdk_list_view = 2131362090;
    public static final int ud_sdk_list_view_button = 2131362077;
    public static final int ud_sdk_list_view_button_more = 2131362083;
    public static final int ud_sdk_list_view_button_text = 2131362078;
    public static final int ud_sdk_list_view_footer = 2131362081;
    public static final int ud_sdk_list_view_footer_no_app_text = 2131362082;
    public static final int ud_sdk_list_view_header_pager = 2131362084;
    public static final int ud_sdk_list_view_header_pager_dot = 2131362085;
    public static final int ud_sdk_slogan_text_view = 2131362069;
    public static final int ud_sdk_sync_icon = 2131362088;
    public static final int ud_sdk_sync_layout = 2131362087;
}
