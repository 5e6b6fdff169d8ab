/*
 * Holds a two-element h array with one fr and one fs, built once when the class initializes.
 */
package com.google.android.gms.common;

final class fq {


    static final h[] Qz = new h[]{
            new fr(h.fr("")),
            new fs(h.fr(""))
    };
}
