/*
 * Handles explorer callbacks for a FileOpenMediator over its scanned FileTree. Opening a folder
 * pushes the current tree onto history and descends, going up pops back or closes the view at the
 * top, and choosing a file passes it to the view.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.files.views.ExplorerCallback;

import java.io.File;

final class OpenMediatorListener implements ExplorerCallback {

    final FileOpenMediator mediator;

    OpenMediatorListener(FileOpenMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void navigateUp() {
        if (mediator.history.isEmpty()) {
            mediator.view.close();
        } else {
            mediator.currentDir = mediator.history.pop();
            mediator.refresh();
        }
    }

    @Override
    public final void openFile(File file) {
        if (file.isDirectory()) {
            mediator.history.push(mediator.currentDir);
            // file is one of the subtree keys that refresh listed, so the lookup finds its tree.
            mediator.currentDir = mediator.currentDir.getSubtree(file);
            mediator.refresh();
        } else {
            mediator.view.openFile(file);
        }
    }

    @Override
    public final void saveAs(String name) {
        throw new RuntimeException("Trying to save on open mediator");
    }
}
