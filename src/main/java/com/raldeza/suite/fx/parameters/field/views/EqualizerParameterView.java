/*
 * Edits a BandsParameter on a GraphParameterView. The adapter reads this view's parameter, graph
 * and listener fields directly. Cursor drags flow through the adapter into the parameter and then
 * out to the listener.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.raldeza.suite.fx.parameters.values.BandsParameter;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite_ad.R;

public class EqualizerParameterView extends FrameLayout implements ParameterView<BandsParameter> {

  private static final DebugLog LOG = new DebugLog(EqualizerParameterView.class);

  BandsParameter parameter;
  /**
   * A no-op default, so edits made before setListener still have a target.
   */
  ValueListener<BandsParameter> listener = NoopParameterListener.getInstance();
  private final GraphRenderer adapter = new EqualizerAdapter(this);
  GraphParameterView graph;

  public EqualizerParameterView(Context context) {
    super(context);

    this.graph = new GraphParameterView(context, null, R.attr.equalizerStyle);
    super.addView(graph);
    // setAdapter builds cursors immediately; with no parameter set yet, the count is zero.
    graph.setAdapter(adapter);
  }

  @Override
  public void setListener(ValueListener<BandsParameter> listener) {
    this.listener = listener;
  }

  @Override
  public void setValue(BandsParameter value) {
    // parameter is assigned before createBandViews so the cursor count matches the bands.
    this.parameter = value;
    graph.createBandViews();
  }
}
