// Stand-in for CircleIndicator (me.relex:circleindicator): a row of dots, one child view per page of a ViewPager,
// the current page's dot selected and opaque, the others faded.
package me.relex.circleindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class CircleIndicator extends LinearLayout {
  private ViewPager viewPager;

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    // Each call adds another page listener and adapter observer; the library removes its page
    // listener before re-adding it.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        markCurrent();
      }
    });
    viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        createDots();
      }
    });
    createDots();
  }

  private void createDots() {
    removeAllViews();
    float density = getResources().getDisplayMetrics().density;
    for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
      ShapeDrawable circle = new ShapeDrawable(new OvalShape());
      circle.getPaint().setColor(Color.WHITE);
      View dot = new View(getContext());
      dot.setBackground(circle);
      LayoutParams params = new LayoutParams((int) (8 * density), (int) (8 * density));
      params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
      addView(dot, params);
    }
    markCurrent();
  }

  private void markCurrent() {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == viewPager.getCurrentItem());
      // Fades at once; the library animates dots between states.
      getChildAt(i).setAlpha(i == viewPager.getCurrentItem() ? 1f : 0.4f);
    }
  }
}
