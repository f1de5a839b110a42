package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public final class Floater extends FrameLayout implements MarkerAnimationListener {
  final PopupIndicator indicator;
  public Marker marker;
  int offset;

  public Floater(PopupIndicator indicator, Context context, AttributeSet attrs, int defStyleAttr, String maxValue, int thumbSize, int separation) {
    super(context);
    this.indicator = indicator;
    this.marker = new Marker(context, attrs, defStyleAttr, maxValue, thumbSize, separation);
    this.addView(marker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
  }

  public static Marker markerOf(Floater floater) {
    return floater.marker;
  }

  /**
   * Calls listener.onClosingComplete() when a listener is set, then PopupIndicator.dismissComplete(), which removes
   * this view if it is showing.
   */
  @Override
  public final void onClosingComplete() {
    if(this.indicator.listener != null) {
      this.indicator.listener.onClosingComplete();
    }

    this.indicator.dismissComplete();
  }

  @Override
  public final void onOpeningComplete() {
    if(this.indicator.listener != null) {
      this.indicator.listener.onOpeningComplete();
    }

  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int bottom) {
    // Centers the marker on offset. With offset 120 and width 60, it spans 90 to 150, with top 0.
    int left = this.offset - this.marker.getMeasuredWidth() / 2;
    this.marker.layout(left, 0, this.marker.getMeasuredWidth() + left, this.marker.getMeasuredHeight());
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    // Width takes the full spec size; height matches the marker.
    this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), this.marker.getMeasuredHeight());
  }

  public final void setFloatOffset(int offset) {
    this.offset = offset;
    // Shifts the marker by the difference, giving the same centering as onLayout without a new
    // layout pass.
    int dx = (offset - this.marker.getMeasuredWidth() / 2) - this.marker.getLeft();
    this.marker.offsetLeftAndRight(dx);
    // Hardware-accelerated views redraw moved children themselves; otherwise invalidate so the
    // move becomes visible.
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || !this.isHardwareAccelerated()) {
      this.invalidate();
    }

  }
}
