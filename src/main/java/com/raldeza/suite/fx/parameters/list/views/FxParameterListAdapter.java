/*
 * Builds one editor view per parameter of the chosen effect and writes each edit back into the
 * shared parameter model. The constructor fills the injected model and then attaches the effect's
 * spec to it. getView reads the model's parameters array by position and picks a view class
 * through ViewTypeMap from the parameter's type. Each view's listener replaces that array slot and
 * stores each float value of the edited parameter in the model's store.
 */
package com.raldeza.suite.fx.parameters.list.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raldeza.suite.callbacks.ValueProvider;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.parameters.field.views.EqualizerParameterView;
import com.raldeza.suite.fx.parameters.field.views.ParameterView;
import com.raldeza.suite.fx.parameters.field.views.ResonantFilterParameterView;
import com.raldeza.suite.fx.parameters.field.views.SteppedParameterView;
import com.raldeza.suite.fx.parameters.values.BandsParameter;
import com.raldeza.suite.fx.parameters.values.FilterParameter;
import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.injection.ComponentHolder;

import javax.inject.Inject;

public class FxParameterListAdapter extends BaseAdapter {
    @Inject FxParameterModel fxParameterModel;

    private final FxType fxGroup;
    private final Context context;

    public FxParameterListAdapter(Context context, FxType fxGroup) {
        ComponentHolder.getComponent().inject(this);
        this.fxGroup = fxGroup;
        this.context = context;
        this.fxParameterModel.attachEffect(fxGroup.spec);
    }

    /**
     * Generic over both the parameter and its view type, so the cast in getView fixes the value
     * given to setValue and the type the listener hands back. The factory is called once per call,
     * so every call yields a new view.
     */
    private <U extends Parameter, V extends ParameterView<U>> V createParameterView(final int index,
            U parameter, ValueProvider<V> createView) {
        V view = createView.get();
        view.setValue(parameter);

        // Every value of the changed parameter is stored under a key built from its position
        view.setListener(updatedParameter -> {
            // Replacing the slot means later reads of parameters[index], including the next
            // getView, see the edited value.
            fxParameterModel.parameters[index] = updatedParameter;
            float[] values = updatedParameter.toValues();
            // For example, a parameter at index 2 with three values writes formatKey(2, 0),
            // formatKey(2, 1) and formatKey(2, 2).
            for (int i = 0; i < values.length; i++) {
                fxParameterModel.store.putFloat(FxParameterModel.formatKey(index, i), values[i]);
            }
        });

        return view;
    }

    @Override public int getCount() {
        // The count comes from the spec while getView indexes the model's array, so both must
        // agree in length.
        return fxGroup.spec.parameterCount();
    }

    @Override public Object getItem(int i) {
        return fxGroup.spec.parameterAt(i);
    }

    @Override public long getItemId(int i) {
        // The position doubles as the stable id.
        return i;
    }

    @Override public View getView(int i, View view, ViewGroup viewGroup) {
        Parameter parameter = fxParameterModel.parameters[i];

        // getType() is 1-based: type value t reads slot t - 1. Types with no entry in ViewTypeMap
        // hold 0 and match no case.
        switch (ViewTypeMap.ordinalIndex[parameter.getType() - 1]) {
            case 1:
                return createParameterView(i, (SteppedParameter) parameter, () -> new SteppedParameterView(context));
            case 3:
                return createParameterView(i, (BandsParameter) parameter, () -> new EqualizerParameterView(context));
            case 2:
                return createParameterView(i, (FilterParameter) parameter, () -> new ResonantFilterParameterView(context));
        }

        // For an unmatched type the passed-in view is returned unchanged; the fragment passes null
        // here.
        return view;
    }
}
