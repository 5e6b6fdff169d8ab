/*
 * Holds a two-element h array with one fx and one fy, built once when the class initializes.
 */
package com.google.android.gms.common;

final class fw {

    static final h[] Qz = new h[]{
            new fx(h.fr("")),
            new fy(h.fr(""))
    };

}
