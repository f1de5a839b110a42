/*
 * Orders files before directories, and entries of the same kind by lowercased full path. Example:
 * comparing folder /a with file /z.mp3 returns 1, so the file sorts first.
 */
package com.raldeza.suite.files.mediators;

import java.io.File;
import java.util.Comparator;

final class FileSortComparator implements Comparator<File> {

    private static final FileSortComparator instance = new FileSortComparator();

    private FileSortComparator() {}

    public static Comparator<File> getInstance() {
        return instance;
    }

    @Override
    public final int compare(File f1, File f2) {
        if (f1.isDirectory() == f2.isDirectory()) {
            return f1.getPath().toLowerCase().compareTo(f2.getPath().toLowerCase());
        } else if (f1.isDirectory()) {
            return 1;
        }
        return -1;
    }
}
