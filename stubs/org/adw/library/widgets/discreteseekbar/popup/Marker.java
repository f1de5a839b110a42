// Stand-in for discreteseekbar's Marker: the bubble of the popup indicator (PopupIndicator, Floater) that shows
// the seek bar's value.
package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class Marker extends TextView {
  private final MarkerDrawable markerDrawable = new MarkerDrawable(Color.GRAY);

  public Marker(Context context, AttributeSet attrs, int defStyleAttr, String maxValue, int thumbSize, int separation) {
    super(context);
    setBackground(markerDrawable);
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    setPadding(separation, separation, separation, separation);
    resetSizes(maxValue);
  }

  public void setValue(CharSequence value) {
    setText(value);
  }

  public void setColor(int color) {
    markerDrawable.setColor(color);
  }

  /**
   * Sizes the bubble to a circle that fits maxValue, the widest text it will show.
   */
  public void resetSizes(String maxValue) {
    setText(maxValue);
    setMinWidth(0);
    setMinHeight(0);
    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    setMinWidth(size);
    setMinHeight(size);
  }
}
