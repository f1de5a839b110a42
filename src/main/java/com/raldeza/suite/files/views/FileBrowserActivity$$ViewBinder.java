/*
 * Binds the activity's toolbar field to the required R.id.toolbar view, failing with the field
 * name if that view is missing; unbind sets the field back to null.
 */
package com.raldeza.suite.files.views;

import android.view.View;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class FileBrowserActivity$$ViewBinder<T extends FileBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
