/*
 * Null-object HomeListener behind HomeListener.EMPTY; all three callbacks do nothing.
 */
package com.raldeza.suite.home.views;

final class NoOpHomeListener implements HomeListener {
    @Override
    public final void onSeekStart() {
    }

    @Override
    public final void onSeek(final float normalized) {

    }

    @Override
    public final void onSeekStop() {

    }
}
