/*
 * Ignores every selection and serves as OnFxSelectListener.NONE.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.fx.specs.FxType;

final class NoOpFxSelectListener implements OnFxSelectListener {
    @Override
    public final void onFxSelected(FxType fx) {}
}
