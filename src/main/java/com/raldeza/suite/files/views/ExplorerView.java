/*
 * Operations driven on the explorer list: adding entries with a count, clearing them, the title,
 * the preloader, the save-name field and closing. DEFAULT is a no-op implementation that ignores
 * every call.
 */
package com.raldeza.suite.files.views;

import com.raldeza.suite.callbacks.ListenerSetter;

import java.io.File;

public interface ExplorerView extends ListenerSetter<ExplorerCallback> {
    ExplorerView DEFAULT = new NoOpExplorerView();

    void openFile(File file);
    void addEntry(File file, int count);
    void showTitle(String title);
    void showPreloader();
    void showSaveLayout();
    void setFilename(String filename);
    void hidePreloader();
    void clearEntries();
    void close();
}
