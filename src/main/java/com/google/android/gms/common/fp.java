/*
 * Passes its constructor bytes up to fg and overrides oY to return the result of h.fr.
 */
package com.google.android.gms.common;

final class fp
        extends fg {


    fp(byte[] bytes) {
        super(bytes);

    }


    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
