/*
 * Plots the magnitude response of one resonant low-pass or high-pass band on the view's
 * graphParameterView, and writes edits back to the view. size, getItem and setItem treat the
 * view's single FilterParameter band as the only item and ignore the index. setItem rebuilds the
 * parameter so the high-pass flag is kept. draw samples the response once per pixel column and
 * joins successive points with line segments.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.graphics.Canvas;

import com.raldeza.suite.fx.parameters.values.Band;
import com.raldeza.suite.fx.parameters.values.FilterParameter;

final class ResonantFilterGraphRenderer implements GraphRenderer {
    final ResonantFilterParameterView view;

    ResonantFilterGraphRenderer(final ResonantFilterParameterView view) {
        this.view = view;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Band getItem(final int index) {
        return view.parameter.band;
    }

    @Override
    public final void setItem(final int index, final Band item) {
        // The band is replaced and the high-pass flag kept; the listener is told afterwards.
        view.parameter = new FilterParameter(view.parameter.highPass, item);
        view.listener.onValueChanged(view.parameter);
    }

    @Override
    public final void draw(final Canvas canvas) {
        // Calculate initial constants
        float 	a;
        float	b;

        float gain  = view.parameter.band.gain;
        float bandOmega = (float) (2.0 * Math.PI * view.parameter.band.frequency);
        float omega;

        float y1    = 0;
        float x1    = 0;
        float y2;
        float x2;

        // Every integer frequency is tried, but the response is only computed when the rounded x
        // reaches a new pixel column.
        for (int i = 20; i < 22000; ++i) {
            x2  = view.graphParameterView.frequencyToX(i);

            if (Math.round(x2) != Math.round(x1)) {
                omega = (float) (2 * Math.PI * i);

                if (!view.parameter.highPass) {
                    // b is the frequency ratio f/f0, inverted and negated for high-pass. Only b²
                    // and (b/gain)² affect the result.
                    b   = omega / bandOmega;
                } else {
                    b   = -bandOmega / omega;
                }

                a   = 1 - b * b;
                b   = b/gain;

                // Second-order magnitude 1/sqrt((1−r²)² + (r/gain)²); at the band frequency a is
                // 0, so the result equals gain, which sets the peak height.
                float newGain = (float) (1 / Math.sqrt(a*a+b*b));

                // Points below minGain are skipped without updating x1 and y1, so the next kept
                // point is joined to the last kept one.
                if (newGain < GraphParameterView.minGain) {
                    continue;
                }

                y2  = view.graphParameterView.magnitudeToY(newGain);

                // x1 is still 0 only before the first kept point, which has no earlier point to
                // join.
                if (x1 != 0) {
                    canvas.drawLine(x1, y1, x2, y2,
                            view.graphParameterView.curvePaint);
                }

                x1  = x2;
                y1  = y2;
            }
        }
    }
}
