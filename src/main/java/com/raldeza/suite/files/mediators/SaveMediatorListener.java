/*
 * Handles explorer callbacks for a FileSaveMediator over real folders. Opening a folder pushes the
 * current one onto history and enters it, and going up pops back or closes the view at the top.
 * Picking a file copies its name into the filename field, and saveAs hands the view a File of that
 * name in the current folder.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.files.views.ExplorerCallback;

import java.io.File;

final class SaveMediatorListener implements ExplorerCallback {
    final FileSaveMediator mediator;

    SaveMediatorListener(FileSaveMediator mediator) {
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
            mediator.currentDir = file;
            mediator.refresh();
        } else {
            mediator.view.setFilename(file.getName());
        }
    }

    @Override
    public final void saveAs(String name) {
        mediator.view.openFile(new File(mediator.currentDir, name));
    }
}
