/*
 * Connects an EqualizerParameterView's BandsParameter to its graph. It reports the band count,
 * reads bands, writes edited bands back with their frequency kept between the neighbouring bands,
 * and draws the response line.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.graphics.Canvas;

import com.raldeza.suite.fx.parameters.values.Band;
import com.raldeza.suite.utils.UnitFormatter;

final class EqualizerAdapter implements GraphRenderer {
  final EqualizerParameterView view;

  EqualizerAdapter(EqualizerParameterView view) {
    this.view = view;
  }


  @Override public final int size() {
    // Returns 0 while no parameter is set, so the graph creates no cursors before setValue.
    return view.parameter == null ? 0 : view.parameter.bands.length;
  }

  @Override public final Band getItem(int n) {
    return view.parameter.bands[n];
  }

  @Override public final void setItem(int n, Band band) {

    // Each neighbour limits how far a band can move, so bands stay in order; e.g. with neighbours
    // at 100 and 1000 Hz, a drag to 1500 Hz is held at 1000. An edge band uses its own frequency
    // for the missing bound.
    float min = n > 0 ? view.parameter.bands[n - 1].frequency : band.frequency;
    float max = n < view.parameter.bands.length - 1 ? view.parameter.bands[n + 1].frequency
        : band.frequency;
    float frequency = UnitFormatter.clamp(band.frequency, min, max);
    view.parameter.bands[n] = new Band(frequency, band.gain);
    // Listeners receive the parameter that holds the replaced band.
    view.listener.onValueChanged(view.parameter);
  }

  @Override public final void draw(Canvas canvas) {
    // The line begins at 20 Hz at the first band's gain and ends flat at 22000 Hz, so it spans the
    // whole axis. An empty band array would throw at bands[0].
    float prevX = view.graph.frequencyToX(20);
    float prevY = view.graph.magnitudeToY(view.parameter.bands[0].gain);
    for (Band band : view.parameter.bands) {

      float x = view.graph.frequencyToX(band.frequency);
      float y = view.graph.magnitudeToY(band.gain);
      canvas.drawLine(prevX, prevY, x, y, view.graph.curvePaint);
      prevX = x;
      prevY = y;
    }
    float maxX = view.graph.frequencyToX(22000);
    canvas.drawLine(prevX, prevY, maxX, prevY, view.graph.curvePaint);
  }
}
