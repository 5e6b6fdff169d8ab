/*
 * Holds a shared static array of exactly two h entries, one fo and one fp, each built from h.fr's
 * result.
 */
package com.google.android.gms.common;

final class fn {
    static final h[] Qz = new h[]{
        new fo(h.fr("")),
        new fp(h.fr(""))
    };
}
