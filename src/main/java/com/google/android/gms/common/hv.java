/*
 * Holds a constant two-element h array, an hw then an hx, built at class initialization; both are
 * fg subclasses, so fg is a subtype of h.
 */
package com.google.android.gms.common;

final class hv {
    static final h[] Qz = new h[]{new hw(h.fr("")), new hx(h.fr(""))};
}
