/*
 * Relays FxApplyFragment's seek bar touch start, user-made progress changes and touch stop to the
 * fragment's callback. The callback field is read at each event, not captured once.
 */
package com.raldeza.suite.fx.main.views;

import android.widget.SeekBar;

final class FxApplySeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final FxApplyFragment fragment;

  FxApplySeekBarListener(FxApplyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // only changes made by the user are forwarded
    if (fromUser) {
      // Programmatic setProgress calls, such as FxApplyFragment.setProgress, arrive with fromUser
      // false and are not forwarded.
      fragment.callback.onProgress(seekBar.getProgress());
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    fragment.callback.onTrackingStart();
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    fragment.callback.onTrackingStop();
  }
}
