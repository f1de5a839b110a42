/*
 * Empty BrowserCallback used as DEFAULT, so a holder can call it before any listener is set.
 */
package com.raldeza.suite.files.views;

import android.net.Uri;

import java.io.File;

final class NoOpBrowserCallback implements BrowserCallback {
    @Override public final void navigateUp() {}
    @Override public final void selectFile(File file, boolean toSave) {}
    @Override public final void openUri(Uri uri) {}
}
