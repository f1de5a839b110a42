/*
 * Binds FxActivity's toolbar, floating action button and wave display from the activity's content
 * into its fields, and attaches the button's click listener. unbind sets all three fields back to
 * null.
 */
package com.raldeza.suite.fx.main.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class FxActivity$$ViewBinder<T extends FxActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, so the layout must contain toolbar, fab
   * and wave_display.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClicked'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new FxActivityFabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.wave_display, "field 'waveDisplayView'");
    target.waveDisplayView = finder.castView(view, R.id.wave_display, "field 'waveDisplayView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fab = null;
    target.waveDisplayView = null;
  }
}
