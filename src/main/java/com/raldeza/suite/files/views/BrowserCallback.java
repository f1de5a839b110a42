/*
 * Receives browser actions: navigate up, select a file to load or save, or open a URI.
 */
package com.raldeza.suite.files.views;

import android.net.Uri;

import java.io.File;

public interface BrowserCallback {
    BrowserCallback DEFAULT = new NoOpBrowserCallback();

    void navigateUp();
    void selectFile(File file, boolean toSave);
    void openUri(Uri uri);
}
