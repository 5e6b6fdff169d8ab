/*
 * Subclass of fg that hands its byte array to the superclass unchanged and overrides oY to return
 * what h.fr yields.
 */
package com.google.android.gms.common;

final class hr extends fg {

    hr(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
