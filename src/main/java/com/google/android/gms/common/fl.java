/*
 * Passes its constructor bytes unchanged to fg, and its oY override returns what h.fr gives for a
 * string literal.
 */
package com.google.android.gms.common;

final class fl extends fg {

    fl(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] oY() {
        return h.fr("");
    }
}
