/*
 * Ignores both the selection and the listener and serves as FxListView.NONE.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.fx.specs.FxType;

final class NoOpFxListView implements FxListView {
    @Override
    public final void onFxSelected(FxType fx) {
    }

    @Override
    public final void setListener(OnFxClickListener listener) {
    }
}
