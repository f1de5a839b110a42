/*
 * Attaches one FxListView at a time to a single FxListBinding, so clicks on that view reach the
 * injected FxTaskMonitor; register installs the listener and clear removes it.
 */
package com.raldeza.suite.fx.list.mediator;

import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.fx.list.views.FxListView;
import com.raldeza.suite.fx.list.views.OnFxClickListener;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.task.FxTaskMonitor;

import javax.inject.Inject;

public class FxListMediator extends BaseFragmentMediator implements ListenerRegistry<FxListView> {

    @Inject FxTaskMonitor fxTaskMonitor;
    /**
     * Starts as FxListView.NONE and returns to it on clear, so the binding can call onFxSelected
     * on it without a null check.
     */
    FxListView view = FxListView.NONE;

    /**
     * Created once per mediator and handed to every view that registers, so all of them share the
     * same binding.
     */
    private final OnFxClickListener listener = new FxListBinding(this);

    public FxListMediator() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override public final void clear() {
        view.setListener(null);
        view = FxListView.NONE;

        super.clear();
    }

    @Override public final void register(FxListView view) {
        super.startTracking(view);
        this.view = view;
        view.setListener(listener);
    }
}
