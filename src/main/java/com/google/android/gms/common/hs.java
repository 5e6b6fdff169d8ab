/*
 * Holds a constant two-element h array, an ht then an hu, each built from h.fr output when the
 * class initializes.
 */
package com.google.android.gms.common;

final class hs {
    static final h[] Qz = new h[]{new ht(h.fr("")), new hu(h.fr(""))};
}
