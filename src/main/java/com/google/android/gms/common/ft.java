/*
 * Holds a two-element h array with one fu and one fv, built once when the class initializes.
 */
package com.google.android.gms.common;

final class ft {

    static final h[] Qz = new h[]{
            new fu(h.fr("")),
            new fv(h.fr(""))
    };

}
