/*
 * Click listener that FxApplyFragment$$ViewBinder attaches to the apply button.
 * DebouncingOnClickListener calls doClick, which forwards to FxApplyFragment.onApplyClicked.
 */
package com.raldeza.suite.fx.main.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FxApplyApplyClickListener extends DebouncingOnClickListener {
  final FxApplyFragment$$ViewBinder binder;
  final FxApplyFragment fragment;

  FxApplyApplyClickListener(FxApplyFragment$$ViewBinder binder, FxApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onApplyClicked();
  }
}
