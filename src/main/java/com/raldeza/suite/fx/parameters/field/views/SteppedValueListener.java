package com.raldeza.suite.fx.parameters.field.views;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.raldeza.suite.fx.parameters.values.SteppedParameter;

final class SteppedValueListener implements DiscreteSeekBar.OnProgressChangeListener {
    final SteppedParameterView view;
    final SteppedParameter parameter;

    SteppedValueListener(SteppedParameterView view, SteppedParameter parameter) {
        this.view = view;
        this.parameter = parameter;
    }

    @Override
    public final void onProgressChanged(int step) {
        // Step index times stepSize: step 3 with stepSize 0.5 gives 1.5. The parameter is
        // changed in place and then passed on.
        parameter.value = step * parameter.stepSize;

        view.listener.onValueChanged(parameter);

    }
}
