/*
 * Binds FxApplyFragment's seek bar field from its view and attaches click listeners to the undo
 * and apply buttons. unbind clears only seekBar, because the buttons are never stored in fields.
 */
package com.raldeza.suite.fx.main.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class FxApplyFragment$$ViewBinder<T extends FxApplyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seek, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek, "field 'seekBar'");
    // The buttons are not kept, but they are still required: a layout without undo or apply fails
    // binding.
    view = finder.findRequiredView(source, R.id.undo, "method 'onUndoClicked'");
    view.setOnClickListener(new FxApplyUndoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.apply, "method 'onApplyClicked'");
    view.setOnClickListener(new FxApplyApplyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
  }
}
