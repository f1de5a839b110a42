/*
 * A shared do-nothing DragListener that serves as the default for DragCursorView.
 */
package com.raldeza.suite.fx.parameters.field.views;

final class NoopDragListener implements DragListener {

  private static final NoopDragListener INSTANCE = new NoopDragListener();

  public static DragListener getInstance() {
    return INSTANCE;
  }

  private NoopDragListener() {

  }

  @Override public final void onDrag() {

  }
}
