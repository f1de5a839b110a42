/*
 * Defines the effect list view: it takes a click listener and receives the selected FxType. NONE
 * does nothing.
 */
package com.raldeza.suite.fx.list.views;

import com.raldeza.suite.callbacks.ListenerSetter;
import com.raldeza.suite.fx.specs.FxType;

public interface FxListView extends ListenerSetter<OnFxClickListener> {
    FxListView NONE = new NoOpFxListView();

    void onFxSelected(FxType fx);
}
