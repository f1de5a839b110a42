// Stand-in for discreteseekbar's MarkerDrawable (machine-named a.b.c): the round bubble behind the popup value.
package org.adw.library.widgets.discreteseekbar.a.b;

import android.graphics.drawable.GradientDrawable;

public class c extends GradientDrawable {
  public c(int color) {
    setShape(OVAL);
    setColor(color);
  }
}
