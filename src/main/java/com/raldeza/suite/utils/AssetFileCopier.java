/*
 * Gives asset files a real path by copying each one into the app cache directory under the same
 * name, and derives a file extension from a name.
 */
package com.raldeza.suite.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies asset files to cache such that they can be opened using a regular {@link File}
 * instance.
 */
public final class AssetFileCopier {

    public static File copyAssetToCache(Context context, String name) throws IOException {
        File targetFile = new File(context.getCacheDir(), name);
        // An existing cache file is returned without copying again, and try-with-resources closes
        // both streams even if the copy throws.
        if (!targetFile.exists()) {
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(targetFile)) {
                StreamUtils.copy(in, out);
            }
        }
        return targetFile;
    }

    public static String getFileExtension(String filename) {
        int dotPosition = filename.lastIndexOf('.');
        // Keeps the dot and only the last suffix: "a.tar.gz" gives ".gz", and a name with no dot
        // gives an empty string.
        return dotPosition >= 0 ? filename.substring(dotPosition) : "";
    }

}
