/*
 * Forwards a debounced click on the crop action to WaveMenu.onCropClicked; the binder is stored
 * but doClick uses only the menu.
 */
package com.raldeza.suite.wave.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CropClickListener extends DebouncingOnClickListener {
    final WaveMenu$$ViewBinder binder;
    final WaveMenu menu;

    CropClickListener(WaveMenu$$ViewBinder binder, WaveMenu menu) {
        this.binder = binder;
        this.menu = menu;
    }

    @Override
    public final void doClick(View view) {
        this.menu.onCropClicked();
    }
}
