/*
 * Manages temporary .pcm files in the app's cache directory: createTempFile makes them, keep and
 * release pin and unpin them, and deleteUnused removes every cache entry whose name contains
 * ".pcm" unless it is pinned or passed as in use. The constructor runs deleteUnused with nothing
 * in use and nothing pinned yet, so all such leftovers are cleared at once.
 */
package com.raldeza.suite.files;

import android.content.Context;

import com.app.common.stream.ArrayIterable;
import com.app.common.stream.CollectionStream;
import com.app.common.stream.Predicate;
import com.app.common.stream.Stream;
import com.raldeza.suite.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

// Note: Needs to be instantiated by a Context to get the temporary folder
// for Android cache files.
public class TempFileManager {
    private static final DebugLog logger = new DebugLog(TempFileManager.class);

    /**
     * Pinned files; the HashSet compares File paths, so a pin must use the same path form that
     * listFiles produces under cacheDir.
     */
    private final Set<File> keptFiles = new HashSet<>();

    public final File cacheDir;

    public TempFileManager(Context context) {
        cacheDir = context.getCacheDir();
        //noinspection RedundantArrayCreation
        deleteUnused(new File[]{});
    }

    public final File createTempFile() throws IOException {
        File tempFile = File.createTempFile("ssaudiofile", ".pcm", cacheDir);
        // The VM is also asked to delete the file when it exits, on top of deleteUnused.
        tempFile.deleteOnExit();
        return tempFile;
    }

    public final void keep(File file) {
        keptFiles.add(file);
    }

    public final void deleteUnused(File... usedFiles) {
        if (cacheDir.exists()) {
            final Stream<File> liveFiles = new Stream<>(new ArrayIterable<>(usedFiles));
            final ArrayIterable<File> cacheContents = new ArrayIterable<>(cacheDir.listFiles());

            // Uses contains, not endsWith, so any name with ".pcm" anywhere in it qualifies.
            Predicate<File> pred = file -> (
                    file.getName().contains(".pcm") &&
                            !liveFiles.contains(file) &&
                            !keptFiles.contains(file)
            );

            Stream<File> cacheStream = new Stream<>(cacheContents);
            List<File> unusedFiles = new LinkedList<>();
            for (File file : cacheStream.source) {
                if (pred.test(file)) {
                    unusedFiles.add(file);
                }
            }
            new CollectionStream<>(unusedFiles).forEach(FileDeleter.getInstance());
        }
    }

    public final void release(File file) {
        keptFiles.remove(file);
    }
}
