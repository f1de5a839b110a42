// Stand-in for CircleIndicator (me.relex:circleindicator): one dot per page of a ViewPager, the current page's
// dot opaque, the others faded.
package me.relex.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicator extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float radius;
  private final float spacing;
  private ViewPager viewPager;

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    radius = 4 * density;
    spacing = 16 * density;
    paint.setColor(Color.WHITE);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        invalidate();
      }
    });
    viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        requestLayout();
        invalidate();
      }
    });
    requestLayout();
    invalidate();
  }

  private int pageCount() {
    return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        resolveSize((int) (pageCount() * spacing) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize((int) spacing + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int count = pageCount();
    float x = (getWidth() - count * spacing + spacing) / 2;
    for (int i = 0; i < count; i++, x += spacing) {
      paint.setAlpha(i == viewPager.getCurrentItem() ? 255 : 100);
      canvas.drawCircle(x, getHeight() / 2f, radius, paint);
    }
  }
}
