/*
 * Holds the seek bar's value popup: a Floater that wraps the Marker, and the WindowManager that
 * removes it from the window. moveIndicator and setValue pass positions and text through the
 * Floater to the Marker. When the marker finishes closing, the Floater calls listener and then
 * dismissComplete, and showing records whether the view is still attached.
 */
package org.adw.library.widgets.discreteseekbar.popup;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

public final class PopupIndicator {
  public final WindowManager windowManager;
  public MarkerAnimationListener listener;
  public boolean showing;
  public Floater popupView;
  public int[] drawingLocation = new int[2];
  public Point screenSize = new Point();

  public PopupIndicator(Context context, AttributeSet attrs, int defStyleAttr, String maxValue, int thumbSize, int separation) {
    this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    this.popupView = new Floater(this, context, attrs, defStyleAttr, maxValue, thumbSize, separation);
  }

  public final void dismissComplete() {
    // The showing check keeps a second dismiss, such as updateSizes followed by the closing
    // callback, from calling removeViewImmediate on a view already taken out of the window.
    if(this.showing) {
      this.showing = false;
      this.windowManager.removeViewImmediate(this.popupView);
    }
  }

  /**
   * Offset is relative to drawingLocation[0]. For example, drawingLocation[0] 40 with offset 15 gives 55.
   */
  public final void moveIndicator(int offset) {
    this.popupView.setFloatOffset(this.drawingLocation[0] + offset);
  }

  public final void setValue(CharSequence value) {
    Floater.markerOf(this.popupView).setValue(value);
  }

  public final void updateSizes(String maxValue) {
    // Calls dismissComplete() first, which removes the view if it is showing.
    this.dismissComplete();
    if(this.popupView != null) {
      Floater.markerOf(this.popupView).resetSizes(maxValue);
    }

  }
}
