/*
 * Holds a static two-element h array, an hn and an ho, created once at class initialization.
 */
package com.google.android.gms.common;

final class hm {

    static final h[] Qz = {
            new hn(h.fr("")),
            new ho(h.fr(""))
    };
}
