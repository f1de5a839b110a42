/*
 * Finds the name text view and the seek bar by id and stores them in the target's fields; unbind
 * sets both to null. The strings name each field in the error raised if the view is missing.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

public class SteppedParameterView$$ViewBinder<T extends SteppedParameterView> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.seek, "field 'rangeView'");
    target.rangeView = finder.castView(view, R.id.seek, "field 'rangeView'");
  }

  @Override
  public void unbind(T target) {
    target.nameView = null;
    target.rangeView = null;
  }
}
