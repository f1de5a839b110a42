/*
 * Edits a FilterParameter with a high-pass switch and a graph. The graph gets a renderer built on
 * this view. setValue stores the parameter, syncs the switch and rebuilds the cursors. A switch
 * change replaces the parameter with one in the new mode, redraws the graph and notifies the
 * listener.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.raldeza.suite.fx.parameters.values.FilterParameter;
import com.raldeza.suite_ad.R;

public class ResonantFilterParameterView extends FrameLayout implements ParameterView<FilterParameter> {

  @Bind(R.id.highPass) Switch highPassSwitch;
  @Bind(R.id.graph) GraphParameterView graphParameterView;
  FilterParameter parameter;
  ValueListener<FilterParameter> listener = ResonantFilterListener.getInstance();
  private final GraphRenderer adapter = new ResonantFilterGraphRenderer(this);
  private static final float sqrtThree = (float) Math.sqrt(3);

  public ResonantFilterParameterView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.fx_parameter_resonant, this, true);
    // Binding must happen before graphParameterView is used, because the bound fields are null
    // until then.
    ButterKnife.bind(this);
    graphParameterView.setAdapter(adapter);

  }

  private float getPeak() {
    return parameter.band.gain;
  }

  @Override
  public void setListener(ValueListener<FilterParameter> listener) {

    this.listener = listener;
  }

  @Override
  public void setValue(FilterParameter value) {

    // The parameter is assigned before setChecked because that call fires the checked-change
    // listener when the state changes, and onHighpassChanged reads parameter.band.
    this.parameter = value;
    highPassSwitch.setChecked(value.highPass);
    graphParameterView.createBandViews();
  }

  @SuppressWarnings("unused")
  @OnCheckedChanged(R.id.highPass)
  public void onHighpassChanged(boolean isChecked) {

    // FilterParameter fields are final, so a new object carries the new mode with the same band.
    this.parameter = new FilterParameter(isChecked, parameter.band);
    // Redraws so the curve shows the new mode.
    this.graphParameterView.invalidate();
    this.listener.onValueChanged(this.parameter);
  }
}
