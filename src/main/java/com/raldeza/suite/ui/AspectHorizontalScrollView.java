/*
 * Keeps a horizontal scroll view at a fixed width-to-height ratio read from the aspectWidth and
 * aspectHeight attributes. Each constructor that receives attributes reads the ratio once and
 * recycles the TypedArray. On every measure, onMeasure works out a width and height from the
 * parent's constraints and the ratio, shrinks whichever side would overflow, and passes both to
 * the superclass as exact sizes. With a ratio of 0 the parent's specs are passed through
 * unchanged.
 */
package com.raldeza.suite.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.raldeza.suite_ad.R;

public class AspectHorizontalScrollView extends HorizontalScrollView {
    private float aspectRatio = 0.0f;

    public AspectHorizontalScrollView(Context context) {
        super(context);
    }

    public AspectHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectHorizontalScrollView, 0, 0);
        setup(a);
        a.recycle();
    }

    public AspectHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectHorizontalScrollView, defStyle, 0);
        setup(a);
        a.recycle();
    }

    private void setup(TypedArray a) {
        // The ratio is width over height: aspectWidth divided by aspectHeight. With 16 and 9 it is
        // about 1.78. If aspectWidth is unset, the ratio is 0 and aspect sizing is off.
        aspectRatio = a.getInteger(R.styleable.AspectHorizontalScrollView_aspectWidth, 0) / (float) a.getInteger(R.styleable.AspectHorizontalScrollView_aspectHeight, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0, the default when no attributes are given, skips aspect sizing entirely.
        if(aspectRatio != 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Each side is also derived from the other side's offered size, so it can be used when
            // that side's own mode is not EXACTLY.
            int calculatedHeight = Math.round(widthSize / aspectRatio);
            int calculatedWidth = Math.round(heightSize * aspectRatio);
            int finalWidth, finalHeight;

            // EXACTLY keeps the offered size, AT_MOST caps the ratio-derived size at it, and
            // UNSPECIFIED takes the ratio-derived size.
            switch(widthMode) {
                case MeasureSpec.EXACTLY:
                    finalWidth = widthSize;
                    break;
                case MeasureSpec.AT_MOST:
                    finalWidth = Math.min(calculatedWidth, widthSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    finalWidth = calculatedWidth;
                    break;
            }

            switch(heightMode) {
                case MeasureSpec.EXACTLY:
                    finalHeight = heightSize;
                    break;
                case MeasureSpec.AT_MOST:
                    finalHeight = Math.min(calculatedHeight, heightSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    finalHeight = calculatedHeight;
                    break;
            }

            // The height is recomputed from the chosen width, and if it would exceed the allowed
            // height, the width is shrunk instead. With ratio 2, width EXACTLY 400 and height
            // AT_MOST 150, the height would be 200, which exceeds 150, so the width becomes 300
            // and the height stays 150.
            calculatedHeight = Math.round(finalWidth / aspectRatio);
            if(calculatedHeight > finalHeight) {
                finalWidth = Math.round(finalHeight * aspectRatio);
            } else {
                finalHeight = calculatedHeight;
            }

            // Both sides are forced to EXACTLY so the superclass measures at the ratio-fitted size
            // rather than the parent's original constraints.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
