/*
 * Shared stateless consumer that deletes each File it is given and discards delete's boolean
 * result; TempFileManager uses it on unused cache files.
 */
package com.raldeza.suite.files;

import com.app.common.stream.Consumer;

import java.io.File;

final class FileDeleter implements Consumer<File> {

    private static final FileDeleter instance = new FileDeleter();

    private FileDeleter() {}

    public static Consumer<File> getInstance() {
        return instance;
    }

    @Override
    public final void accept(File file) {
        file.delete();
    }
}
