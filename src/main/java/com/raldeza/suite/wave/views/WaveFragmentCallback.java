/*
 * Adapts the callbacks-package SelectionListener to WaveFragment: each drag with integer start and
 * end goes straight to notifySelectionDrag. That interface is not the one in this package.
 */
package com.raldeza.suite.wave.views;

import com.raldeza.suite.wave.callbacks.SelectionListener;

final class WaveFragmentCallback implements SelectionListener {
    private final WaveFragment fragment;

    private WaveFragmentCallback(WaveFragment fragment) {
        this.fragment = fragment;
    }

    public static SelectionListener create(WaveFragment fragment) {
        return new WaveFragmentCallback(fragment);
    }

    @Override
    public final void onSelectionDrag(int start, int end) {
        fragment.notifySelectionDrag(start, end);
    }
}
