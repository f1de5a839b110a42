/*
 * Static holder for the active explorer mediator: createMediator replaces it with a save or an
 * open mediator, and getMediator returns null until the first createMediator call.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.views.ExplorerView;

public final class FileMediators {
    private static ListenerRegistry<ExplorerView> mediator = null;

    public static ListenerRegistry<ExplorerView> getMediator() {
        return mediator;
    }

    public static void createMediator(boolean save) {
        if (save) {
            mediator = new FileSaveMediator();
        } else {
            mediator = new FileOpenMediator();
        }
    }
}
