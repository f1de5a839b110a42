/*
 * Holds the geometry of a horizontal selection: two handle drawables, the areas left and right of
 * the selection, and the handle and indicator rectangles, all recomputed from start and end
 * positions by setSelection. loadAttributes must run first, because it assigns the drawables that
 * setSelection positions and the sizes it uses. notifySelection updates that geometry and then
 * tells an optional SelectionListener.
 */
package com.raldeza.suite.wave.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite_ad.R;

public class HorizontalSelectionDrawer {

  private static final DebugLog LOG = new DebugLog(HorizontalSelectionDrawer.class);

  Drawable startDrawable;
  Drawable endDrawable;
  final Paint strokePaint = new Paint();
  final Paint fillPaint = new Paint();

  final Rect leftRect = new Rect();
  final Rect rightRect = new Rect();
  final Rect startBounds = new Rect();
  final Rect endBounds = new Rect();
  final Rect startIndicatorRect = new Rect();
  final Rect endIndicatorRect = new Rect();

  /**
   * Pixel sizes from loadAttributes; each handle extends indicatorSize beyond its selection edge
   * and is widened by indicatorOffset on both sides.
   */
  float indicatorSize = 0.0F;
  float selectionPadding = 0.0F;
  int inset = 0;
  private float indicatorOffset = 0.0F;
  float selectionStart = 0.0F;
  float selectionEnd = -1.0F;
  /**
   * -1 means no handle is selected; values 1 and 2 trade places when setSelection receives start
   * and end reversed.
   */
  int selectedHandle = -1;
  float lastTouchX = 0.0F;
  SelectionListener listener = null;
  boolean locked = false;


  /**
   * Only horizontal edges are written; tops and bottoms are left as they are. Example with
   * indicatorSize 20, indicatorOffset 2, inset 3, called with (100, 40): start becomes 40 and end
   * 100, leftRect ends at 40, rightRect begins at 100, startBounds spans 18 to 42, endBounds spans
   * 98 to 122, and the indicator rectangles lie 3 further left, at 15 to 39 and 95 to 119.
   */
  public final void setSelection(float start, float end) {
    if (start > end) {
      // swap, and let the selected handle follow its end
      selectionStart = end;
      selectionEnd = start;
      switch (selectedHandle) {

        case 1:
          selectedHandle = 2;
          break;
        case 2:
          selectedHandle = 1;
          break;
        default:
          selectedHandle = -1;
      }
    } else {
      selectionStart = start;
      selectionEnd = end;
    }

    leftRect.left = 0;
    leftRect.right = Math.round(selectionStart);
    rightRect.left = Math.round(selectionEnd);

    startBounds.left = Math.round(selectionStart - indicatorSize - indicatorOffset);
    startBounds.right = Math.round(selectionStart + indicatorOffset);
    endBounds.left = Math.round(selectionEnd - indicatorOffset);
    endBounds.right = Math.round(selectionEnd + indicatorSize + indicatorOffset);

    startIndicatorRect.left = startBounds.left - inset;
    startIndicatorRect.right = startBounds.right - inset;
    endIndicatorRect.left = endBounds.left - inset;
    endIndicatorRect.right = endBounds.right - inset;

    // Both drawables must be non-null here, so the styled attributes must supply both handle
    // drawables.
    startDrawable.setBounds(startBounds);
    endDrawable.setBounds(endBounds);
  }

  public final void loadAttributes(Context context, AttributeSet attrs) {
    // Indices follow the R.styleable order; an absent dimension keeps the current field value, and
    // an absent drawable reads as null.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSelectionDrawer, 0, 0);

    startDrawable =  a.getDrawable(R.styleable.HorizontalSelectionDrawer_selectionHandleLeft);
    endDrawable =  a.getDrawable(R.styleable.HorizontalSelectionDrawer_selectionHandleRight);
    indicatorSize = a.getDimension(R.styleable.HorizontalSelectionDrawer_selectionIndicatorSize, indicatorSize);
    selectionPadding = a.getDimension(R.styleable.HorizontalSelectionDrawer_selectionPadding, selectionPadding);
    inset = a.getDimensionPixelSize(R.styleable.HorizontalSelectionDrawer_selectionShift, inset);

    // Stroke and fill always share one colour, which is black when the attribute is absent.
    int strokeColor = a.getColor(R.styleable.HorizontalSelectionDrawer_selectionColor, Color.BLACK);
    strokePaint.setColor(strokeColor);
    strokePaint.setStyle(Paint.Style.STROKE);
    fillPaint.setColor(strokeColor);
    fillPaint.setStyle(Paint.Style.FILL);

    a.recycle();

    // The offset comes from a dimension resource rather than from the view's attributes, so it
    // cannot be set per view.
    indicatorOffset = context.getResources().getDimension(R.dimen.wave_selection_indicator_offset);
  }

  /**
   * The listener gets the arguments as passed, before any swap that setSelection makes.
   */
  final void notifySelection(float start, float end) {
    setSelection(start, end);
    if (listener != null) {
      listener.onSelectionChanged(start, end);
    }

  }


}
