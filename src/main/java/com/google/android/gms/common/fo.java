/*
 * Passes its constructor bytes unchanged to fg, and its oY override returns what h.fr gives for a
 * literal; fn stores one instance.
 */
package com.google.android.gms.common;

final class fo extends fg {

    fo(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
