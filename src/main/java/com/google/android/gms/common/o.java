/*
 * Holds a constant two-element h array, a p then a q, each built from h.fr output when the class
 * initializes.
 */
package com.google.android.gms.common;

final class o {
    static final h[] Qz = new h[]{new p(h.fr("")), new q(h.fr(""))};
}
