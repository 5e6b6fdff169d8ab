/*
 * Subclass of fg that passes its bytes to the superclass and returns h.fr output from oY; it is
 * the first entry of hv.Qz.
 */
package com.google.android.gms.common;

final class hw extends fg {

    hw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
