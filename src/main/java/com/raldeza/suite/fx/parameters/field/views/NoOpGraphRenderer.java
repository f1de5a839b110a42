/*
 * Empty GraphRenderer: reports zero items, returns null for every index, ignores setItem, and
 * draws nothing.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.graphics.Canvas;

import com.raldeza.suite.fx.parameters.values.Band;

final class NoOpGraphRenderer implements GraphRenderer {
    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Band getItem(final int index) {
        return null;
    }

    @Override
    public final void setItem(final int index, final Band item) {

    }

    @Override
    public final void draw(final Canvas canvas) {

    }
}
