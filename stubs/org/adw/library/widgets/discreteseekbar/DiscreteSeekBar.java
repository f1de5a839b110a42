// Stand-in for DiscreteSeekBar (org.adw.library.widgets:discreteseekbar): a seek bar over min..max; while the
// thumb is dragged, the popup indicator (popup/PopupIndicator) floats above it showing the value.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.adw.library.widgets.discreteseekbar.popup.Floater;
import org.adw.library.widgets.discreteseekbar.popup.PopupIndicator;

public class DiscreteSeekBar extends View {

  public static abstract class NumericTransformer {
    public abstract int transform(int value);

    public String transformToString(int value) {
      return String.valueOf(value);
    }

    public boolean useStringTransform() {
      return false;
    }
  }

  /**
   * The library's interface also has start and stop tracking callbacks and passes the seek bar and
   * a fromUser flag.
   */
  public interface OnProgressChangeListener {
    void onProgressChanged(int value);
  }

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float thumbRadius;
  private final PopupIndicator indicator;
  /**
   * The layout's dsb_min, dsb_max, dsb_value and color attributes are ignored here, though the
   * library reads them; the range starts at 0..100.
   */
  private int min = 0;
  private int max = 100;
  private int progress = 0;
  private NumericTransformer transformer = new NumericTransformer() {
    @Override
    public int transform(int value) {
      return value;
    }
  };
  private OnProgressChangeListener listener;

  public DiscreteSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    thumbRadius = 6 * density;
    trackPaint.setStrokeWidth(2 * density);
    trackPaint.setColor(Color.LTGRAY);
    thumbPaint.setStrokeWidth(2 * density);
    thumbPaint.setColor(Color.DKGRAY);
    indicator = new PopupIndicator(context, attrs, 0, valueText(max), (int) (2 * thumbRadius), (int) (4 * density));
  }

  public void setMin(int min) {
    this.min = min;
    setProgress(progress);
    updateIndicatorSizes();
  }

  public void setMax(int max) {
    this.max = max;
    setProgress(progress);
    updateIndicatorSizes();
  }

  /**
   * Notifies no listener; the library's setProgress reports a changed value with fromUser false.
   */
  public void setProgress(int progress) {
    this.progress = Math.max(min, Math.min(max, progress));
    invalidate();
  }

  public void setNumericTransformer(NumericTransformer transformer) {
    this.transformer = transformer;
    updateIndicatorSizes();
  }

  public void setOnProgressChangeListener(OnProgressChangeListener listener) {
    this.listener = listener;
  }

  public void setThumbColor(int thumbColor, int indicatorColor) {
    thumbPaint.setColor(thumbColor);
    Floater.markerOf(indicator.popupView).setColor(indicatorColor);
    invalidate();
  }

  private String valueText(int value) {
    return transformer.useStringTransform() ? transformer.transformToString(value) : String.valueOf(transformer.transform(value));
  }

  private void updateIndicatorSizes() {
    String minText = valueText(min);
    String maxText = valueText(max);
    indicator.updateSizes(minText.length() > maxText.length() ? minText : maxText);
  }

  private float trackLeft() {
    return getPaddingLeft() + thumbRadius;
  }

  private float trackWidth() {
    return getWidth() - getPaddingRight() - thumbRadius - trackLeft();
  }

  private float thumbX() {
    return trackLeft() + (max > min ? trackWidth() * (progress - min) / (max - min) : 0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize((int) (4 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, trackPaint);
    canvas.drawLine(trackLeft(), y, thumbX(), y, thumbPaint);
    canvas.drawCircle(thumbX(), y, thumbRadius, thumbPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        showIndicator();
        updateOnTouch(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        updateOnTouch(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Removes the popup at once, without the library's closing animation.
        indicator.dismissComplete();
        return true;
    }
    return super.onTouchEvent(event);
  }

  private void updateOnTouch(float x) {
    int value = Math.max(min, Math.min(max, min + Math.round((x - trackLeft()) / trackWidth() * (max - min))));
    if (value != progress) {
      setProgress(value);
      if (listener != null) listener.onProgressChanged(value);
    }
    indicator.setValue(valueText(progress));
    indicator.moveIndicator((int) thumbX());
  }

  // Adds the indicator's floater as a panel over this view's window, just above this view;
  // PopupIndicator.dismissComplete() removes it.
  private void showIndicator() {
    if (indicator.showing || getWindowToken() == null) return;
    getLocationInWindow(indicator.drawingLocation);
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
    params.gravity = Gravity.TOP | Gravity.START;
    params.token = getWindowToken();
    indicator.popupView.measure(MeasureSpec.makeMeasureSpec(getRootView().getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
    params.y = indicator.drawingLocation[1] - indicator.popupView.getMeasuredHeight();
    indicator.windowManager.addView(indicator.popupView, params);
    indicator.showing = true;
  }
}
