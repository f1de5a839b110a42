package com.raldeza.suite.wave.views;

import com.raldeza.suite.wave.callbacks.SelectionDragListener;

/**
 * Passes selection drag updates to the fragment unchanged.
 */
final class WaveFragmentCallback implements SelectionDragListener {
    private final WaveFragment fragment;

    private WaveFragmentCallback(WaveFragment fragment) {
        this.fragment = fragment;
    }

    public static SelectionDragListener create(WaveFragment fragment) {
        return new WaveFragmentCallback(fragment);
    }

    @Override
    public final void onSelectionDrag(int start, int end) {
        fragment.setSelection(start, end);
    }
}
