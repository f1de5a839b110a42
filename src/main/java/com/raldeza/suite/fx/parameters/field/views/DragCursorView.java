/*
 * A cursor view that follows the finger and reports every step of the drag. On down it records the
 * raw touch point, stops the parent from taking over the gesture and scales itself up. On each
 * move it shifts by the raw change since the last event and calls the drag listener. Up or cancel
 * gives the gesture back to the parent and restores the scale.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.raldeza.suite_ad.R;
import com.raldeza.suite.utils.DebugLog;

public class DragCursorView extends FrameLayout {

  private float downX;
  private float downY;
  private static final DebugLog LOG = new DebugLog(DragCursorView.class);
  /**
   * Defaults to the shared no-op listener, so onDrag can be called before setDragListener.
   */
  private DragListener dragListener = NoopDragListener.getInstance();

  public DragCursorView(Context context) {
    super(context);
    LayoutInflater.from(getContext()).inflate(R.layout.fx_parameter_cursor, this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    boolean result;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Raw screen coordinates are used because view-relative ones would change as the view
        // moves under the finger.
        downX = event.getRawX();
        downY = event.getRawY();
        // Prevents an ancestor, such as a scrolling container, from taking the gesture partway
        // through a drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        animate().scaleX(1.5f).scaleY(1.5f).start();
        result = true;
        break;

      case MotionEvent.ACTION_MOVE:
        float dx = event.getRawX() - downX;
        float dy = event.getRawY() - downY;
        float x = getX();
        float y = getY();
        setX(dx + x);
        setY(y + dy);
        dragListener.onDrag();
        // Resetting the reference makes each move apply only the new change, e.g. raw x of 100,
        // then 110, then 115 moves the view by 10 and then by 5.
        downX = event.getRawX();
        downY = event.getRawY();
        result = true;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        getParent().requestDisallowInterceptTouchEvent(false);
        animate().scaleX(1).scaleY(1).start();
        result = false;
        break;
      default:
        result = super.onTouchEvent(event);
        break;
    }
    return result;
  }

  public void setDragListener(DragListener dragListener) {
    this.dragListener = dragListener;
  }
}
