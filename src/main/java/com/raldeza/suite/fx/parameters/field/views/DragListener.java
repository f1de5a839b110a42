/*
 * Called by DragCursorView after each move repositions it.
 */
package com.raldeza.suite.fx.parameters.field.views;

public interface DragListener {
  void onDrag();
}
