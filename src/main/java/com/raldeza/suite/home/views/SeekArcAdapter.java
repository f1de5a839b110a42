/*
 * Forwards SeekArc touches to the fragment's current listener. The listener is read on each call,
 * so a later setListener takes effect.
 */
package com.raldeza.suite.home.views;

import com.triggertrap.seekarc.SeekArc;

final class SeekArcAdapter implements SeekArc.OnSeekArcChangeListener {
    final HomeFragment fragment;

    SeekArcAdapter(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch() {
        fragment.listener.onSeekStart();
    }

    @Override
    public final void onProgressChanged(final int seekArcProgress, final boolean fromUser) {
        // Progress set by setPlayProgress isn't forwarded, because fromUser is false for it. For
        // example, 500 at resolution 1000 gives 0.5.
        if (fromUser) fragment.listener.onSeek((float) seekArcProgress / fragment.playSeekResolution);
    }

    @Override
    public final void onStopTrackingTouch() {
        fragment.listener.onSeekStop();
    }
}
