/*
 * A graph that shows one draggable cursor for each adapter item. Each draw moves the cursors to
 * their bands' positions. A drag turns the cursor's centre back into a band by reversing the
 * log-frequency and decibel axes, then passes that band to the adapter. createBandViews must run
 * again whenever the item count changes.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.common.stream.Stream;
import com.raldeza.suite.fx.parameters.values.Band;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.utils.UnitFormatter;

import java.util.LinkedList;
import java.util.List;

public class GraphParameterView extends GraphView {

  private static final DebugLog LOG = new DebugLog(GraphParameterView.class);

  /**
   * These are the ±6 dB limits in linear units, used to clamp a dragged gain.
   */
  public static final float minGain = UnitFormatter.dbToLinear(-6);
  public static final float maxGain = UnitFormatter.dbToLinear(6);
  private final List<View> bandViews = new LinkedList<>();
  /**
   * The NONE default lets layout and drawing run before setAdapter.
   */
  private GraphRenderer adapter = GraphRenderer.NONE;

  public GraphParameterView(Context context) {
    super(context);
  }

  public GraphParameterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GraphParameterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void layoutBandViews() {
    // Cursors are placed only after the plot has a non-zero size.
    if (plotWidth != 0 && plotHeight != 0) {
      // This assumes bandViews has one cursor per adapter item, which holds only when
      // createBandViews has run since the item count last changed.
      for (int n = 0; n < adapter.size(); ++n) {
        View dragCursorView = bandViews.get(n);
        Band band = adapter.getItem(n);
        // Subtracting half the cursor's size centres it on the band's point.
        dragCursorView.setX(frequencyToX(band.frequency) - dragCursorView.getWidth() * 0.5f);
        dragCursorView.setY(magnitudeToY(band.gain) - dragCursorView.getHeight() * 0.5f);
      }
    }
  }

  // Converts the cursor's position back into a band and passes it to the adapter.
  private void updateBandFromCursor(int n) {
    View view = bandViews.get(n);
    float centerX = view.getX() + view.getWidth() * 0.5f;
    float decades = logRatio(22000f);
    // The x offset inside the plot, as a fraction of plotWidth, is scaled by the decade span,
    // shifted by log10(20) and raised to the power of ten. A centre at paddingLeft + padding gives
    // 20 Hz. The result is clamped to 20–22000 Hz.
    float frequency = UnitFormatter.clamp((float) Math.pow(10, (centerX - paddingLeft - padding) * decades / plotWidth + Math.log10(20)), 20, 22000);
    float centerY = view.getY() + view.getHeight() * 0.5f;
    // The top of the plot maps to +6 dB and the bottom to -6 dB, e.g. a centre halfway down gives
    // 6 - 6 = 0 dB.
    float gain = UnitFormatter.dbToLinear(6 - (centerY - paddingTop - padding) * 12 / plotHeight);
    // A cursor can be dragged past the plot edges, so the gain is held to the allowed range.
    float clampedGain = UnitFormatter.clamp(gain, minGain, maxGain);
    adapter.setItem(n, new Band(frequency, clampedGain));
    invalidate();
  }

  protected final float magnitudeToY(float magnitude) {
    // Converts the magnitude to decibels with 10·log10 before mapping it to a y position.
    float db = (float) (10 * Math.log10(magnitude));
    return gainToY(db);
  }

  public final void createBandViews() {
    // Removes the old cursors so repeated calls do not stack duplicates.
    Stream.forEachOf(bandViews, this::removeView);
    bandViews.clear();
    for (int i = 0; i < adapter.size(); ++i) {
      DragCursorView dragCursorView = new DragCursorView(getContext());
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dragCursorView.setLayoutParams(params);
      bandViews.add(dragCursorView);
      super.addView(dragCursorView);
      // The lambda needs an effectively final copy of the loop index.
      int index = i;
      dragCursorView.setDragListener(() -> updateBandFromCursor(index));
    }
    layoutBandViews();
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Placing the cursors on every draw keeps them on their bands after values change.
    layoutBandViews();
    adapter.draw(canvas);
  }

  public void setAdapter(GraphRenderer adapter) {
    this.adapter = adapter;
    this.createBandViews();
  }
}
