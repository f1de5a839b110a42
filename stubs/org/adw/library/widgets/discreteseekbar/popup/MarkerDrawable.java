// Stand-in for discreteseekbar's MarkerDrawable: the round bubble behind the popup value.
package org.adw.library.widgets.discreteseekbar.popup;

import android.graphics.drawable.GradientDrawable;

public class MarkerDrawable extends GradientDrawable {
  public MarkerDrawable(int color) {
    setShape(OVAL);
    setColor(color);
  }
}
