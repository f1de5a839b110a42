/*
 * What the explorer fragment asks of its activity: open files, show titles, close, set save mode.
 */
package com.raldeza.suite.files.views;

import java.io.File;

interface ExplorerHost {
    ExplorerHost DEFAULT = new NoOpExplorerHost();

    void openFile(File file);
    void showTitle(String title);
    void close();
    void setSaveMode(boolean saveMode);
}
