/*
 * Maps a value's runtime type to a new writer on each call: String to StringWriter, Long to
 * LongWriter, and anything else, including null, to null.
 */
package com.teltario.abcdatasdk.store;

public final class WriterHolder {

    final ValueWriter owner;
    public WriterHolder(final ValueWriter owner) {
        super();
        this.owner = owner;
    }

    public final WriteStrategy getWriteStrategy(final Object value) {
        if (value instanceof String) {
            return new StringWriter(this.owner, (byte) 0);
        } else {
            return (value instanceof Long)
                    ? new LongWriter(this.owner, (byte) 0)
                    : (WriteStrategy) null;
        }
    }
}
