/*
 * Immutable pair of a File and an int count, both set at construction.
 */
package com.raldeza.suite.files.entry;

import java.io.File;

public final class FileEntry {
    public final File file;
    public final int count;

    public FileEntry(File file, int count) {
        this.file = file;
        this.count = count;
    }
}
