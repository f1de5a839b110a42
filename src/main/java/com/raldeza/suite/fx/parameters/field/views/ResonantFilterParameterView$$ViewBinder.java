/*
 * Finds the high-pass switch and the graph by id, stores them in the target's fields and sends the
 * switch's checked changes to the target through HighpassCheckListener. unbind clears both fields.
 * The description strings name the field or method in the error raised when a required view is
 * missing.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

public class ResonantFilterParameterView$$ViewBinder<T extends ResonantFilterParameterView>
    implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.highPass, "field 'highPassSwitch' and method 'onHighpassChanged'");
    target.highPassSwitch = finder.castView(view, R.id.highPass, "field 'highPassSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(new HighpassCheckListener(this, target));
    view = finder.findRequiredView(source, R.id.graph, "field 'graphParameterView'");
    target.graphParameterView = finder.castView(view, R.id.graph, "field 'graphParameterView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references when the target is unbound.
    target.highPassSwitch = null;
    target.graphParameterView = null;
  }
}
