/*
 * Holds a static two-element h array, an hq and an hr, created once at class initialization.
 */
package com.google.android.gms.common;

final class hp {

    static final h[] Qz = {
            new hq(h.fr("")),
            new hr(h.fr(""))
    };
}
