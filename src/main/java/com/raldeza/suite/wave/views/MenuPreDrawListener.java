/*
 * Before each draw, centres the menu horizontally on the position given by menu.positionSource.
 * The menu's width is taken off that position, and the result is clamped to stay within its
 * parent.
 */
package com.raldeza.suite.wave.views;

import android.view.View;
import android.view.ViewTreeObserver;

import com.raldeza.suite.utils.UnitFormatter;

final class MenuPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final WaveMenu menu;

    MenuPreDrawListener(WaveMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onPreDraw() {
        final View parent = (View) menu.getParent();
        final float parentWidth = parent.getWidth();
        final float position = menu.positionSource.get();
        final float left = 0;
        final float right = parentWidth - menu.getWidth();
        // Example: position 950 with menu width 200 gives 850; a parent 1000 wide gives a right
        // bound of 800 for the clamp.
        final float adjusted = position - (menu.getWidth() * 0.5F);
        float x = UnitFormatter.clamp(adjusted, left, right);

        menu.setX(x);

        // Returning true lets the pending draw proceed.
        return true;
    }
}
