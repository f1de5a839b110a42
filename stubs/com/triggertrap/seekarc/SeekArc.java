// Stand-in for SeekArc (com.triggertrap:seekarc): a circular seek bar with progress 0..max, clockwise from the top.
// max comes from android:max in the layout (default 100).
package com.triggertrap.seekarc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {

  /**
   * The library's three callbacks also take the SeekArc as their first argument; these take none.
   */
  public interface OnSeekArcChangeListener {
    void onStartTrackingTouch();

    void onProgressChanged(int progress, boolean fromUser);

    void onStopTrackingTouch();
  }

  private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF arcRect = new RectF();
  private final float thumbRadius;
  private final int max;
  private int progress;
  private OnSeekArcChangeListener listener;

  public SeekArc(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.max, android.R.attr.colorAccent});
    max = Math.max(1, a.getInt(0, 100));
    progressPaint.setColor(a.getColor(1, Color.DKGRAY));
    a.recycle();
    float density = getResources().getDisplayMetrics().density;
    thumbRadius = 8 * density;
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setStrokeWidth(4 * density);
    arcPaint.setColor(Color.LTGRAY);
    progressPaint.setStrokeWidth(4 * density);
  }

  /**
   * Clamps and redraws only; the library's setProgress also calls onProgressChanged with fromUser
   * false.
   */
  public void setProgress(int progress) {
    this.progress = Math.max(0, Math.min(max, progress));
    invalidate();
  }

  public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
    float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
    float radius = Math.min(cx - getPaddingLeft(), cy - getPaddingTop()) - thumbRadius;
    arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float sweep = 360f * progress / max;
    canvas.drawArc(arcRect, -90, 360, false, arcPaint);
    progressPaint.setStyle(Paint.Style.STROKE);
    canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
    double angle = Math.toRadians(sweep - 90);
    progressPaint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(arcRect.centerX() + arcRect.width() / 2 * (float) Math.cos(angle),
        arcRect.centerY() + arcRect.height() / 2 * (float) Math.sin(angle), thumbRadius, progressPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (listener != null) listener.onStartTrackingTouch();
        updateOnTouch(event.getX(), event.getY());
        return true;
      case MotionEvent.ACTION_MOVE:
        updateOnTouch(event.getX(), event.getY());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (listener != null) listener.onStopTrackingTouch();
        return true;
    }
    return super.onTouchEvent(event);
  }

  // The angle is measured clockwise from the top: the right side is max/4, the bottom max/2.
  private void updateOnTouch(float x, float y) {
    // Any touch moves the thumb, even one at the center; the library ignores touches inside an
    // inner radius.
    double degrees = Math.toDegrees(Math.atan2(x - arcRect.centerX(), arcRect.centerY() - y));
    setProgress((int) Math.round((degrees < 0 ? degrees + 360 : degrees) * max / 360));
    if (listener != null) listener.onProgressChanged(progress, true);
  }
}
