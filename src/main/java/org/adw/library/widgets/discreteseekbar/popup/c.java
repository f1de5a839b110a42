package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.adw.library.widgets.discreteseekbar.a.b.e;

public final class c extends FrameLayout implements e {
  final b_2 c;
  public a_2 a;
  int b;

  public c(b_2 popup, Context context, AttributeSet attrs, int defStyleAttr, String text, int defStyleRes, int textStyle) {
    super(context);
    this.c = popup;
    this.a = new a_2(context, attrs, defStyleAttr, text, defStyleRes, textStyle);
    this.addView(a, new LayoutParams(-2, -2, 51));
  }

  public static a_2 a(c layout) {
    return layout.a;
  }

  /**
   * Calls d.a() when d is set, then b_2.a(), which removes this view if b is set.
   */
  @Override
  public final void a() {
    if(this.c.d != null) {
      this.c.d.a();
    }

    this.c.a();
  }

  @Override
  public final void b() {
    if(this.c.d != null) {
      this.c.d.b();
    }

  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int bottom) {
    // Centers the child on b. With b 120 and width 60, it spans 90 to 150, with top 0.
    int left = this.a.getMeasuredWidth() / 2;
    left = this.b - left;
    this.a.layout(left, 0, this.a.getMeasuredWidth() + left, this.a.getMeasuredHeight());
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    // Width takes the full spec size; height matches the child.
    this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.a.getMeasuredHeight());
  }

  public final void setFloatOffset(int offset) {
    this.b = offset;
    // Shifts the child by the difference, giving the same centering as onLayout without a new
    // layout pass.
    int dx = (offset - this.a.getMeasuredWidth() / 2) - this.a.getLeft();
    this.a.offsetLeftAndRight(dx);
    // Hardware-accelerated views redraw moved children themselves; otherwise invalidate so the
    // move becomes visible.
    if(Build.VERSION.SDK_INT < 11 || !this.isHardwareAccelerated()) {
      this.invalidate();
    }

  }
}
