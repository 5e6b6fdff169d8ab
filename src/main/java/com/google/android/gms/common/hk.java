/*
 * Holds a static one-element h array, a single hl, created at class initialization.
 */
package com.google.android.gms.common;

final class hk {

    static final h[] Qz = {
            new hl(h.fr(""))
    };
}
