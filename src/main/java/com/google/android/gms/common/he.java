/*
 * Holds a static two-element h array, an hf and an hg, created once at class initialization.
 */
package com.google.android.gms.common;

final class he {

    static final h[] Qz = {
            new hf(h.fr("")),
            new hg(h.fr(""))
    };
}
