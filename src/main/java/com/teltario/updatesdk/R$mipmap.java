/*
 * Holds the single mipmap resource ID, an icon image loaded through Resources.
 */
package com.teltario.updatesdk;

public final class R$mipmap {
    public static final int ud_sdk_none_image_icon = 2130903042;
}
