/*
 * Contract for an object that exposes indexed Band items to read and replace, and draws itself
 * onto a Canvas.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.graphics.Canvas;

import com.raldeza.suite.fx.parameters.values.Band;

public interface GraphRenderer {
    /**
     * The singleton implementation representing no graph.
     */
    GraphRenderer NONE  = new NoOpGraphRenderer();

    int size();

    Band getItem(int index);

    void setItem(int index, Band item);

    void draw(Canvas canvas);
}
