/*
 * Explorer list actions sent to the listener: navigate up, open a file, save under a name.
 */
package com.raldeza.suite.files.views;

import java.io.File;

public interface ExplorerCallback {
    ExplorerCallback DEFAULT = new NoOpExplorerCallback();

    void navigateUp();
    void openFile(File file);
    void saveAs(String filename);
}
