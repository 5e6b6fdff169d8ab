/*
 * Holds a constant two-element h array, a j then a k, each built from h.fr output when the class
 * initializes.
 */
package com.google.android.gms.common;

final class i {
    static final h[] Qz = new h[]{new j(h.fr("")), new k(h.fr(""))};
}
