/*
 * Fragment mediator whose members are injected during construction by the component that
 * ComponentHolder.getComponent() returns.
 */
package com.raldeza.suite.fx.parameters.list.injection;

import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.injection.ComponentHolder;

public final class ListFragmentMediator extends BaseFragmentMediator {
    public ListFragmentMediator() {
        super();
        ComponentHolder.getComponent().inject(this);
    }
}
