/*
 * Click handler for the cancel button that calls the fragment's cancel, with repeat clicks
 * debounced by DebouncingOnClickListener.
 */
package com.raldeza.suite.progress.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ProgressCancelClickListener extends DebouncingOnClickListener {
  final ProgressFragment fragment;

  ProgressCancelClickListener(ProgressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.cancel();
  }
}
