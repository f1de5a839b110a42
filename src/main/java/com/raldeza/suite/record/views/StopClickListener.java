/*
 * Debounced click handler for the stop button; each click it accepts calls
 * RecordActivity.onStopClick, which also sends a toggle.
 */
package com.raldeza.suite.record.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class StopClickListener extends DebouncingOnClickListener
{
  final RecordActivity$$ViewBinder binder;
  final RecordActivity activity;

  StopClickListener(RecordActivity$$ViewBinder binder, RecordActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public final void doClick(View view)
  {
    activity.onStopClick();
  }
}
