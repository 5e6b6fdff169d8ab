/*
 * Subclass of fg that forwards its bytes to the superclass constructor and answers oY through
 * h.fr.
 */
package com.google.android.gms.common;

final class hd extends fg {

    hd(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected final byte[] oY()
    {
        return h.fr("");
    }
}
