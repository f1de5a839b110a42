/*
 * Shared FileFilter for the save explorer's listing: directories always pass, and any other entry
 * passes when its name ends with one of FileSaveMediator's supported extensions, compared
 * case-sensitively.
 */
package com.raldeza.suite.files.mediators;

import com.app.common.stream.Stream;

import java.io.File;
import java.io.FileFilter;

final class SaveFileFilter implements FileFilter {

    private static final SaveFileFilter instance = new SaveFileFilter();

    private SaveFileFilter() {}

    public static FileFilter getInstance() {
        return instance;
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() || ( !file.isDirectory() &&
                (Stream.findIn(
                        FileSaveMediator.supportedExtensions, (String ext) -> file.getName().endsWith(ext)
                ) != null)
        );
    }
}
