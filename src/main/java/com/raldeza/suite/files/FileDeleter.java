package com.raldeza.suite.files;

import com.app.common.stream.a_2;

import java.io.File;

final class FileDeleter implements a_2<File> {

    private static final FileDeleter instance = new FileDeleter();

    private FileDeleter() {}

    public static a_2<File> getInstance() {
        return instance;
    }

    @Override
    public final void a(File file) {
        // The result of delete is ignored; a file that cannot be removed just stays.
        file.delete();
    }
}
