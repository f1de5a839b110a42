package com.raldeza.suite.progress.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends DebouncingOnClickListener, so rapid repeated taps do not call cancel more than once.
 */
final class ProgressCancelClickListener extends DebouncingOnClickListener {
  final ProgressFragment$$ViewBinder binder;
  final ProgressFragment fragment;

  ProgressCancelClickListener(ProgressFragment$$ViewBinder binder, ProgressFragment fragment) {  
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.cancel();
  }
}
