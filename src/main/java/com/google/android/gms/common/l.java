/*
 * Holds a constant two-element h array, an m then an n, each built from h.fr output when the class
 * initializes.
 */
package com.google.android.gms.common;

final class l {
    static final h[] Qz = new h[]{new m(h.fr("")), new n(h.fr(""))};
}
