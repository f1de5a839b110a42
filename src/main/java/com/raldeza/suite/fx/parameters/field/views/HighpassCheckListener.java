/*
 * Forwards each check-state change of a compound button to the view's onHighpassChanged, passing
 * the new checked value; the binder is only stored alongside the view.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.widget.CompoundButton;

final class HighpassCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ResonantFilterParameterView$$ViewBinder binder;
    final ResonantFilterParameterView view;

    HighpassCheckListener(ResonantFilterParameterView$$ViewBinder binder, ResonantFilterParameterView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        view.onHighpassChanged(isChecked);
    }
}
