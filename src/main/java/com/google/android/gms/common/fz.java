/*
 * Holds a two-element h array with one ga and one gb, built once when the class initializes.
 */
package com.google.android.gms.common;

final class fz {

    static final h[] Qz = new h[]{
            new ga(h.fr("")),
            new gb(h.fr(""))
    };

}
