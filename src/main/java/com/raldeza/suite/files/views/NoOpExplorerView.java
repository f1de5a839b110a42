/*
 * ExplorerView whose methods, including setListener, all do nothing. It is the value of
 * ExplorerView.DEFAULT, so code holding that constant can call any method and nothing happens.
 */
package com.raldeza.suite.files.views;

import java.io.File;

final class NoOpExplorerView implements ExplorerView {
    @Override public final void openFile(File file) {}

    @Override public final void addEntry(File file, int count) {}

    @Override public final void showTitle(String title) {}

    @Override public final void showPreloader() {}

    @Override public final void setFilename(String filename) {}

    @Override public final void setListener(ExplorerCallback listener) {}

    @Override public final void hidePreloader() {}

    @Override public final void showSaveLayout() {}

    @Override public final void clearEntries() {}

    @Override public final void close() {}
}
