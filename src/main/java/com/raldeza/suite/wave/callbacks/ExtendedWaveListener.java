/*
 * Joins the wave, edit and selection callbacks, adds scroll position reports, and offers a no-op
 * instance.
 */
package com.raldeza.suite.wave.callbacks;

public interface ExtendedWaveListener extends WaveListener, EditListener, SelectionListener {
    void onScroll(int position);

    final ExtendedWaveListener NO_OP_EXTENDED = new NoOpExtendedWaveListener();
}
