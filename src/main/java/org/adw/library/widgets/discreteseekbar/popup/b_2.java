package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

import org.adw.library.widgets.discreteseekbar.a.b.e;

public final class b_2 {
  public final WindowManager a;
  public e d;
  public boolean b;
  public c c_2;
  public int[] e = new int[2];
  public Point f = new Point();

  public b_2(Context context, AttributeSet attrs, int resId, String text, int defStyleRes, int textStyle) {
    // "window" is the value of Context.WINDOW_SERVICE.
    this.a = (WindowManager)context.getSystemService("window");
    this.c_2 = new c(this, context, attrs, resId, text, defStyleRes, textStyle);
  }

  public final void a() {
    // The flag is cleared before removal, so repeated calls remove the view only once.
    if(this.b) {
      this.b = false;

      try {
        this.a.removeViewImmediate(this.c_2);
      } catch (Throwable t) {
        throw t;
      }

    }
  }

  /**
   * Offset is relative to e[0]. For example, e[0] 40 with offset 15 gives 55.
   */
  public final void a(int offset) {
    c floater;
    (floater = this.c_2).setFloatOffset(this.e[0] + offset);
  }

  public final void a(CharSequence value) {
    c.a(this.c_2).setValue(value);
  }

  public final void a(String text) {
    // Calls a() first, which removes the view if b is set.
    this.a();
    if(this.c_2 != null) {
      c.a(this.c_2).a(text);
    }

  }
}
