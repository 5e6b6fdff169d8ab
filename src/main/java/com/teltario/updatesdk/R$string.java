/*
 * Maps string resource names to the IDs that code passes to getString or to a text view's setText,
 * covering button labels, the downloads label and the no-network messages. The platform picks the
 * translation for the current locale, so the same ID can produce different text on different
 * devices.
 */
package com.teltario.updatesdk;

public final class R$string {
    public static final int android_support_v4_version = 2131296352;
    public static final int ud_sdk_all_app_update = 2131296365;
    public static final int ud_sdk_asus_app_slogan = 2131296355;
    public static final int ud_sdk_downloads = 2131296356;
    public static final int ud_sdk_free_download = 2131296357;
    public static final int ud_sdk_important_remind_text = 2131296366;
    public static final int ud_sdk_install = 2131296359;
    public static final int ud_sdk_more_zen_family = 2131296358;
    public static final int ud_sdk_no_network_connection_content = 2131296363;
    public static final int ud_sdk_no_network_connection_title = 2131296362;
    public static final int ud_sdk_open = 2131296361;
    public static final int ud_sdk_update = 2131296360;
    public static final int ud_sdk_update_sdk = 2131296353;
    public static final int ud_sdk_update_sdk_asus = 2131296354;
    public static final int ud_sdk_wifi_settings = 2131296364;
}
