// Stand-in for discreteseekbar's Marker (machine-named popup.a_2): the bubble of the popup indicator (popup/b_2,
// popup/c) that shows the seek bar's value.
package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import org.adw.library.widgets.discreteseekbar.a.b.c;

public class a_2 extends TextView {
  private final c markerDrawable = new c(Color.GRAY);

  public a_2(Context context, AttributeSet attrs, int defStyleAttr, String maxValue, int thumbSize, int separation) {
    super(context);
    setBackground(markerDrawable);
    setGravity(Gravity.CENTER);
    setTextColor(Color.WHITE);
    setPadding(separation, separation, separation, separation);
    a(maxValue);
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
  public void a(String maxValue) {
    setText(maxValue);
    setMinWidth(0);
    setMinHeight(0);
    measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    setMinWidth(size);
    setMinHeight(size);
  }
}
