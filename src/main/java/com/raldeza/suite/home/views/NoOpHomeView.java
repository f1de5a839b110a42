/*
 * Null-object HomeView behind HomeView.EMPTY; it ignores progress and listeners.
 */
package com.raldeza.suite.home.views;

final class NoOpHomeView implements HomeView {
    @Override
    public final void setPlayProgress(final float normalized) {

    }

    @Override
    public final void setListener(HomeListener listener) {

    }
}
