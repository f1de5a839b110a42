/*
 * Receives the FxType of a tapped cell in the effect list.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.fx.specs.FxType;

public interface OnFxClickListener {
    OnFxClickListener NONE = new NoOpFxClickListener();

    void onFxClick(FxType fx);
}
