/*
 * Receives a selection's new start and end positions from
 * HorizontalSelectionDrawer.notifySelection.
 */
package com.raldeza.suite.wave.views;

public interface SelectionListener {

  void onSelectionChanged(float start, float end);
}
