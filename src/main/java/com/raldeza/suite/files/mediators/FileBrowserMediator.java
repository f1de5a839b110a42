/*
 * Connects one BrowserView at a time to a FileBrowserListener, which reads the injected services
 * and fields here. register attaches the view, clears deepLinkHandled and publishes ioTaskMonitor
 * through TaskMonitorHolder. clear detaches the listener and puts BrowserView.DEFAULT in place of
 * the view.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.views.BrowserCallback;
import com.raldeza.suite.files.views.BrowserView;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.task.BackgroundTask;
import com.raldeza.suite.task.TaskMonitorHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import javax.inject.Inject;

public class FileBrowserMediator implements ListenerRegistry<BrowserView> {
    private final BrowserCallback listener = new FileBrowserListener(this);

    @Inject ExceptionHandler exceptionHandler;
    @Inject BackgroundTask ioTaskMonitor;
    @Inject AnalyticsTracker analytics;

    BrowserView view;
    boolean deepLinkHandled;

    public FileBrowserMediator() {
        // Fills the @Inject fields through the app component before the listener can use them.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public final void clear() {
        view.setListener(null);
        view = BrowserView.DEFAULT;
    }

    @Override
    public final void register(BrowserView newView) {
        view = newView;
        view.setListener(listener);
        deepLinkHandled = false;

        TaskMonitorHolder.setInstance(ioTaskMonitor);
    }
}
