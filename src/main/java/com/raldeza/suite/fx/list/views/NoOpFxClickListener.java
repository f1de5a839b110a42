/*
 * Ignores every click and serves as OnFxClickListener.NONE.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.fx.specs.FxType;

final class NoOpFxClickListener implements OnFxClickListener {
    @Override
    public final void onFxClick(FxType fx) {
    }
}
