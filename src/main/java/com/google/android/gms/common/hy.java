/*
 * Holds a constant two-element h array, an hz then an ia, each built from h.fr output when the
 * class initializes.
 */
package com.google.android.gms.common;

final class hy {
    static final h[] Qz = new h[]{new hz(h.fr("")), new ia(h.fr(""))};
}
