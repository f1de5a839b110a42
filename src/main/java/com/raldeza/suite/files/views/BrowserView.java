/*
 * Browser screen controls: switch between the file list and progress, close, set the title; it
 * takes a BrowserCallback listener.
 */
package com.raldeza.suite.files.views;

import com.raldeza.suite.callbacks.ListenerSetter;

public interface BrowserView extends ListenerSetter<BrowserCallback> {
    BrowserView DEFAULT = new NoOpBrowserView();

    void showFileBrowser();
    void showProgress();
    void dismiss();
    void setTitle(int resId);
}
