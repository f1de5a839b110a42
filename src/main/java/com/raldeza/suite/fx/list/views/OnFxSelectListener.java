/*
 * Receives the FxType chosen in the effect list.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.fx.specs.FxType;

public interface OnFxSelectListener {
    OnFxSelectListener NONE = new NoOpFxSelectListener();

    void onFxSelected(FxType fx);
}
