/*
 * On each scroll change in the observed tree, reports the horizontal scroll offset of the
 * fragment's scroll view to fragment.listener.
 */
package com.raldeza.suite.wave.views;

import android.view.ViewTreeObserver;

final class WaveScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final WaveFragment fragment;

    WaveScrollListener(WaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        fragment.listener.onScroll(fragment.scrollView.getScrollX());
    }
}
