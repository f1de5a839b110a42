/*
 * Shows a SteppedParameter as a name label and a discrete seek bar. The bar works in whole steps,
 * which are the value divided by stepSize and rounded. setValue sets the step size, writes the
 * label, converts the bounds and the current value to steps, and installs a formatter and a
 * progress listener for this parameter. Each setValue call replaces that listener, so the bar
 * reports to the latest parameter only.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite.ui.ScaleValueFormatter;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite_ad.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SteppedParameterView extends FrameLayout implements ParameterView<SteppedParameter> {

  @Bind(R.id.name) TextView nameView;
  @Bind(R.id.seek) DiscreteSeekBar rangeView;
  private SteppedParameter parameter = null;
  ValueListener<SteppedParameter> listener = NoOpValueListener.getInstance();
  /**
   * A default of 1 makes toStep plain rounding until setValue supplies the real step.
   */
  private float stepSize = 1;


  public SteppedParameterView(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.fx_parameter_stepped, this);
    ButterKnife.bind(this);
    // Reads the accent color from the current theme.
    int color = ThemeHelper.getThemeAttrValue(context, R.attr.colorAccent);
    // tint the thumb and the indicator marker with the accent color
    this.rangeView.setThumbColor(color, color);
  }

  private int toStep(float parameterValue) {
    // Converts a value to a step index, e.g. 2.5 with step 0.5 gives 5, and 0.26 with step 0.5
    // gives round(0.52) = 1.
    return Math.round(parameterValue / stepSize);
  }

  @Override
  public void setListener(ValueListener<SteppedParameter> listener) {
    this.listener = listener;
  }

  @Override
  public void setValue(SteppedParameter steppedParameter) {

    this.parameter = steppedParameter;
    // The step size must be set before any toStep call below, because each call divides by it.
    this.stepSize = steppedParameter.stepSize;
    // The int overload treats nameRes as a string resource id.
    this.nameView.setText(steppedParameter.nameRes);
    this.rangeView.setMin(toStep(steppedParameter.minValue));
    this.rangeView.setMax(toStep(steppedParameter.maxValue));
    // The formatter gets the step size so it can work with the same scale as the bar.
    this.rangeView.setNumericTransformer(new ScaleValueFormatter(stepSize));
    // Progress is set only after the range and formatter are in place.
    this.rangeView.setProgress(toStep(steppedParameter.value));
    this.rangeView.setOnProgressChangeListener(
        new SteppedValueListener(this, steppedParameter));
  }
}
