/*
 * Click listener that FxActivity$$ViewBinder attaches to the floating action button.
 * DebouncingOnClickListener calls doClick, which forwards to FxActivity.onFabClicked.
 */
package com.raldeza.suite.fx.main.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FxActivityFabClickListener extends DebouncingOnClickListener {
  final FxActivity$$ViewBinder binder;
  final FxActivity activity;

  FxActivityFabClickListener(FxActivity$$ViewBinder binder, FxActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onFabClicked();
  }
}
