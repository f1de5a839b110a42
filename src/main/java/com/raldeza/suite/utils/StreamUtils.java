/*
 * Stream helpers that each work through their own 8192-byte buffer. copy drains a stream until a
 * read returns zero or less. copyBytes moves an exact byte count. readFully and readInChunks also
 * need the full count, and throw EOFException if the stream ends first.
 */
package com.raldeza.suite.utils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        while(true) {
            int r = from.read(buf, 0, buf.length);
            // A zero-length read also ends the copy, so total counts only the bytes written.
            if (r <= 0) break;
            to.write(buf,0,r);
            total += r;
        }
        return total;
    }

    public static void readInChunks(InputStream from, int segmentSize, ChunkListener listener) throws IOException {
        byte[] buf = new byte[8192];
        // The listener gets the same buffer on every call, so it must use the bytes before
        // returning. For 20000 bytes it sees 8192, 8192, then 3616.
        for(int bytesRead = 0; bytesRead < segmentSize;) {
            int current = Math.min(buf.length, segmentSize - bytesRead);
            readFully(from, buf, current);
            bytesRead += current;
            listener.onChunk(buf, current);
        }
    }

    public static void copyBytes(InputStream from, OutputStream to, int segmentSize) throws IOException {
        byte[] buf = new byte[8192];
        for(int bytesCopied = 0; bytesCopied < segmentSize;) {
            int length = Math.min(buf.length, segmentSize - bytesCopied);
            // Short reads are allowed, and bytesCopied only grows by the bytes actually read.
            int read = from.read(buf, 0, length);
            if (read < 0) throw new EOFException("Could not copy more than " + bytesCopied + " bytes.");
            to.write(buf, 0, read);
            bytesCopied += read;
        }
    }

    public static void readFully(InputStream from, byte[] buf, int length) throws IOException {
        for(int i=0; i < length;) {
            int read = from.read(buf, i, length - i);
            if (read < 0) throw new EOFException("Could not copy more than " + i + " bytes.");
            i += read;
        }
    }
}
