/*
 * Does nothing for every explorer action; FileExplorerFragment uses it until setListener supplies
 * a listener.
 */
package com.raldeza.suite.files.views;

import java.io.File;

final class NoOpExplorerCallback implements ExplorerCallback {
    @Override public final void navigateUp() {}
    @Override public final void openFile(File file) {}
    @Override public final void saveAs(String filename) {}
}
