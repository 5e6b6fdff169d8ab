package com.android.volley.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Borrows its backing array from the given b and hands arrays back to it instead of letting them
 * be dropped.
 */
public final class m extends ByteArrayOutputStream {
    private final b al;

    public m(final b pool, final int size) {
        super();
        this.al = pool;
        // Asks for at least 256 bytes, even when size is smaller, zero or negative.
        buf = this.al.b(Math.max(size, 256));
    }

    /**
     * Runs before every write so the superclass never grows the array itself. It asks for twice
     * the needed size, so count 300 plus delta 10 requests 620 bytes.
     */
    private void c(final int delta) {
        // Check if we have enough capacity, if not, get a bigger buffer from
        // the pool.
        if (this.count + delta > buf.length) {
            final byte[] newbuf = al.b((this.count + delta) * 2);
            System.arraycopy(buf, 0, newbuf, 0, this.count);
            // The old array goes back only after its bytes are copied out, because the copy still
            // reads it.
            al.a(buf);
            buf = newbuf;
        }
    }

    @Override
    public final void close() throws IOException {
        // Return the buffer to pool before closing super.
        al.a(buf);
        buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        // Returns the underlying buffer to the pool. Note that this does NOT
        // close the super.
        al.a(buf);
    }

    @Override
    public final synchronized void write(final int oneByte) {
        // Synchronized like the superclass writes, so the capacity check and the write happen as
        // one step.
        c(1);
        super.write(oneByte);
    }

    @Override
    public final synchronized void write(final byte[] buffer, final int offset, final int len) {
        c(len);
        super.write(buffer, offset, len);
    }
}
