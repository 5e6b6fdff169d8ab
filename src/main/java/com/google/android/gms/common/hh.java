/*
 * Holds a static two-element h array, an hi and an hj, created once at class initialization.
 */
package com.google.android.gms.common;

final class hh {

    static final h[] Qz = {
            new hi(h.fr("")),
            new hj(h.fr(""))
    };
}
