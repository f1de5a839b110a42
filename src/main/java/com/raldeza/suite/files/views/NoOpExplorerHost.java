package com.raldeza.suite.files.views;

import java.io.File;

/**
 * Host used before the fragment is attached and after onDetach runs. Every call is ignored.
 */
final class NoOpExplorerHost implements ExplorerHost {
    @Override public final void openFile(File file) {}
    @Override public final void showTitle(String title) {}
    @Override public final void close() {}
    @Override public final void setSaveMode(boolean saveMode) {}
}
