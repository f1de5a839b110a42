/*
 * Handles a BrowserView's callbacks for a FileBrowserMediator through the mediator's package
 * fields. selectFile starts an audio save or load task on the shared BackgroundTask, sets a
 * matching title and shows progress. openUri marks the deep link as handled, sends two analytics
 * events and loads the file at the URI's path. navigateUp reads that deep-link flag.
 */
package com.raldeza.suite.files.mediators;

import android.net.Uri;

import com.raldeza.suite.codec.AudioLoadTask;
import com.raldeza.suite.codec.AudioSaveTask;
import com.raldeza.suite.files.views.BrowserCallback;
import com.raldeza.suite.task.BackgroundTask;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.utils.AssetFileCopier;
import com.raldeza.suite_ad.R;

import java.io.File;

final class FileBrowserListener implements BrowserCallback {

    final FileBrowserMediator mediator;

    FileBrowserListener(FileBrowserMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void navigateUp() {
        // Once a URI has been opened, going up dismisses the view instead of returning to the
        // browser; register clears the flag.
        if (!mediator.deepLinkHandled) {
            mediator.view.showFileBrowser();
        } else {
            mediator.view.dismiss();
        }
    }

    @Override
    public final void openUri(Uri uri) {
        mediator.deepLinkHandled = true;

        AnalyticsTracker analytics = mediator.analytics;
        // The debug event carries the whole URI string, and the other event only the file
        // extension of the path.
        analytics.sendEvent("DeepLinkOpenDebug", String.valueOf(uri), null);
        analytics.sendEvent("DeepLinkOpen", AssetFileCopier.getFileExtension(uri.getPath()), null);

        selectFile(new File(uri.getPath()), false);
    }

    @Override
    public final void selectFile(File file, boolean toSave) {
        if (toSave) {
            BackgroundTask ioTaskMonitor = mediator.ioTaskMonitor;
            ioTaskMonitor.codec = new AudioSaveTask(file);
            // Hooked up before execute so the task reports through the monitor's callback and
            // listener.
            ioTaskMonitor.codec.callback = ioTaskMonitor.codecCallback;
            ioTaskMonitor.codec.listener = ioTaskMonitor.codecListener;
            ioTaskMonitor.codec.execute();
            mediator.view.setTitle(R.string.saving);
        } else {
            BackgroundTask ioTaskMonitor = mediator.ioTaskMonitor;
            ioTaskMonitor.codec = new AudioLoadTask(file);
            ioTaskMonitor.codec.callback = ioTaskMonitor.codecCallback;
            ioTaskMonitor.codec.listener = ioTaskMonitor.codecListener;
            ioTaskMonitor.codec.execute();
            mediator.view.setTitle(R.string.loading);
        }
        mediator.view.showProgress();
    }
}
