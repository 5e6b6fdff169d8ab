/*
 * Subclass of fg that passes its bytes to the superclass and returns h.fr output from oY; it is
 * the second entry of hv.Qz.
 */
package com.google.android.gms.common;

final class hx extends fg {

    hx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
