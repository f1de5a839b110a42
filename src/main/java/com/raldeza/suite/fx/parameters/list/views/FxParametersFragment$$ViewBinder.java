/*
 * Binds the fragment's parameterListView to the view with id parameters inside the given source,
 * and clears that field again on unbind.
 */
package com.raldeza.suite.fx.parameters.list.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

public class FxParametersFragment$$ViewBinder<T extends FxParametersFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the string names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.parameters, "field 'parameterListView'");
    target.parameterListView = finder.castView(view, R.id.parameters, "field 'parameterListView'");
  }

  @Override public void unbind(final T target) {
    target.parameterListView = null;
  }
}
