/*
 * Holds the IDs of the layouts inflated for the main screen, a list row, the list footer and the
 * header pager.
 */
package com.teltario.updatesdk;

public final class R$layout {
    public static final int ud_sdk_listview_item = 2130968644;
    public static final int ud_sdk_listview_item_footer_more = 2130968645;
    public static final int ud_sdk_listview_item_header_pager = 2130968646;
    public static final int ud_sdk_zenfamily_activity = 2130968647;
}
