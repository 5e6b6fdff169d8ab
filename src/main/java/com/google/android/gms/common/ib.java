/*
 * Holds a constant two-element h array, an ic then an id, each built from h.fr output when the
 * class initializes.
 */
package com.google.android.gms.common;

final class ib {
    static final h[] Qz = new h[]{new ic(h.fr("")), new id(h.fr(""))};
}
