/*
 * Turns a click on an effect in the list into a new processor stored on the mediator's shared
 * FxTaskMonitor, gives it the monitor's callback as its listener, then tells the mediator's
 * current view which effect was picked. The monitor is read from the mediator at click time, not
 * when the binding is built.
 */
package com.raldeza.suite.fx.list.mediator;

import com.raldeza.suite.fx.list.views.OnFxClickListener;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.FxProcessListener;
import com.raldeza.suite.fx.processors.FxProcessor;
import com.raldeza.suite.fx.processors.gaussian.GaussianFxProcessor;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.task.FxTaskMonitor;

final class FxListBinding implements OnFxClickListener {
    final FxListMediator mediator;

    FxListBinding(FxListMediator mediator) {
        this.mediator = mediator;
    }

    @Override public final void onFxClick(FxType fxType) {
        FxTaskMonitor fxTaskMonitor = mediator.fxTaskMonitor;
        // Only GAUSSIAN gets its own processor class; every other type goes through the generic
        // FxProcessor built from the type.
        if (fxType == FxType.GAUSSIAN) {
            fxTaskMonitor.processor = new GaussianFxProcessor();
        }
        else {
            fxTaskMonitor.processor = new FxProcessor(fxType);
        }
        BaseFxProcessor processor = fxTaskMonitor.processor;
        FxProcessListener callback = fxTaskMonitor.callback;
        // Falls back to noOpListener so the processor never holds a null listener.
        processor.listener = callback == null ? FxProcessListener.noOpListener : callback;

        mediator.view.onFxSelected(fxType);
    }
}
