/*
 * Single-method callback that receives a gesture type as a plain int.
 */
package com.raldeza.suite.ui;

public interface OnGestureTypeListener {
    void onTypeChanged(int gestureType);
}
