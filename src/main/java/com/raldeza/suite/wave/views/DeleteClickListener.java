/*
 * Forwards a debounced click on the delete action to WaveMenu.onDeleteClicked; the binder is
 * stored but doClick uses only the menu.
 */
package com.raldeza.suite.wave.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DeleteClickListener extends DebouncingOnClickListener {
    final WaveMenu$$ViewBinder binder;
    final WaveMenu menu;

    DeleteClickListener(WaveMenu$$ViewBinder binder, WaveMenu menu) {
        this.binder = binder;
        this.menu = menu;
    }

    @Override
    public final void doClick(View view) {
        this.menu.onDeleteClicked();
    }
}
