/*
 * Copies a colour, pixel-size dimensions and integer resources from the source's Context into the
 * matching package-visible fields of a GestureEducationView. getDimensionPixelSize turns the
 * dimensions into whole pixel counts.
 */
package com.raldeza.suite.ui;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class GestureEducationView$$ViewBinder<T extends com.raldeza.suite.ui.GestureEducationView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.rippleColor = res.getColor(R.color.gesture_ripple_color);
    target.circleDiameter = res.getDimensionPixelSize(R.dimen.gesture_circle_size);
    target.circleStroke = res.getDimensionPixelSize(R.dimen.gesture_circle_stroke);
    target.rippleDiameter = res.getDimensionPixelSize(R.dimen.gesture_ripple_size);
    target.longClickRippleScale = res.getInteger(R.integer.gesture_longclick_ripple_scale);
    target.longClickDurationMs = res.getInteger(R.integer.gesture_longclick_duration_ms);
    target.longClickStartDelayMs = res.getInteger(R.integer.gesture_longclick_start_delay_ms);
    target.pinchOpenDuration = res.getInteger(R.integer.gesture_pinchopen_duration_ms);
    target.pinchOpenDelay = res.getInteger(R.integer.gesture_pinchopen_delay_ms);
  }

  /**
   * Nothing needs releasing, because bind stores only int values and no view references.
   */
  @Override public void unbind(T target) {
  }
}
