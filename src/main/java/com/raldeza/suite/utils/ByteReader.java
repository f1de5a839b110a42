/*
 * Reads a signed 16-bit little-endian value, where b[off] is the low byte and b[off+1] the high
 * byte.
 */
package com.raldeza.suite.utils;

public final class ByteReader {

    public static short readShortLittleEndian(byte[] b, int off) {
        return (short) (((b[off + 1] & 0xFF) << 8) | (b[off] & 0xFF));
    }

}
