package com.raldeza.suite.files.mediators;

import com.app.common.stream.d;
import com.app.common.stream.h;

import java.io.File;

final class AudioFileFilter implements h<File> {

    private static final AudioFileFilter instance = new AudioFileFilter();

    private AudioFileFilter() {}

    public static h<File> getInstance() {
        return instance;
    }

    @Override
    public final boolean a(File file) {
        // Matching is a case-sensitive suffix test on the name, so song.MP3 is rejected.
        return d.a(
                FileOpenMediator.supportedExtensions, (String ext) -> file.getName().endsWith(ext)
        ) != null;
    }
}
