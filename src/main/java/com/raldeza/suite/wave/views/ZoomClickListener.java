/*
 * Forwards a debounced click on the zoom action to WaveMenu.onZoomClicked; the binder is stored
 * but doClick uses only the menu.
 */
package com.raldeza.suite.wave.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ZoomClickListener extends DebouncingOnClickListener {
    final WaveMenu$$ViewBinder binder;
    final WaveMenu menu;

    ZoomClickListener(WaveMenu$$ViewBinder binder, WaveMenu menu) {
        this.binder = binder;
        this.menu = menu;
    }

    @Override
    public final void doClick(View view) {
        this.menu.onZoomClicked();
    }
}
