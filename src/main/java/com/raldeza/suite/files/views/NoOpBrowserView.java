package com.raldeza.suite.files.views;

/**
 * Used when no browser view is present. Every call, setListener included, is ignored.
 */
final class NoOpBrowserView implements BrowserView {
    @Override public final void setListener(BrowserCallback listener) {}

    @Override public final void showFileBrowser() {}

    @Override public final void showProgress() {}

    @Override public final void dismiss() {}

    @Override public final void setTitle(int resId) {}
}
