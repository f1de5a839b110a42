/*
 * Shared predicate that accepts a file whose name ends with one of FileOpenMediator's supported
 * extensions; RootScanTask gives it to each FileTree. Matching is case-sensitive.
 */
package com.raldeza.suite.files.mediators;

import com.app.common.stream.Predicate;
import com.app.common.stream.Stream;

import java.io.File;

final class AudioFileFilter implements Predicate<File> {

    private static final AudioFileFilter instance = new AudioFileFilter();

    private AudioFileFilter() {}

    public static Predicate<File> getInstance() {
        return instance;
    }

    @Override
    public final boolean test(File file) {
        return Stream.findIn(
                FileOpenMediator.supportedExtensions, (String ext) -> file.getName().endsWith(ext)
        ) != null;
    }
}
