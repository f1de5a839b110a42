/*
 * Callback given each filled chunk by StreamUtils.readInChunks, with its valid byte count.
 */
package com.raldeza.suite.utils;

import java.io.IOException;

public interface ChunkListener {
    void onChunk(byte[] buf, int length) throws IOException;
}
