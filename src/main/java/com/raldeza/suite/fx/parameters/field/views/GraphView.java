/*
 * Draws a static frequency-response grid: a logarithmic 20 Hz to 22 kHz axis against a linear −6
 * to +6 dB axis, with gain labels on the right and frequency labels along the bottom. Styling is
 * read once by readAttributes from each constructor. onSizeChanged then derives plotWidth and
 * plotHeight, which frequencyToX and gainToY use to place points, so both mappings return the
 * plot's left or top edge until the view has been sized. Curves can be plotted with the protected
 * curvePaint and the two mapping methods.
 */
package com.raldeza.suite.fx.parameters.field.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.app.common.stream.Consumer;
import com.app.common.stream.Stream;
import com.raldeza.suite_ad.R;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.utils.UnitFormatter;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends FrameLayout {
    private static final DebugLog LOG = new DebugLog(GraphView.class);

    /**
     * Paints used for drawing the background.
     */
    private final Paint minorGridPaint = new Paint();
    private final Paint majorGridPaint = new Paint();
    private final Paint labelPaint = new Paint();

    /**
     * Paints used for drawing the data.
     */
    protected final Paint curvePaint = new Paint();

    /**
     * Width of the sample label "-18dB"; onSizeChanged removes it from plotWidth to leave room for
     * the gain labels right of the plot.
     */
    private float dbLabelWidth = 0.0f;
    /**
     * Pixel height of "20kHz"; it is reserved below the plot for frequency labels and sets the
     * default height in onMeasure.
     */
    private float labelHeight = 0.0f;
    float paddingLeft = 0.0f;
    /**
     * Gap between the plot's right edge and the gain labels.
     */
    private float labelOffsetX = 0.0f;
    float paddingTop = 0.0f;
    private float paddingBottom = 0.0f;
    /**
     * Extra length by which major grid lines run past the plot's right and bottom edges.
     */
    private float bottomOffset = 0.0f;
    /**
     * Plot area size in pixels, set in onSizeChanged and zero before the first layout.
     */
    float plotWidth = 0.0f;
    float plotHeight = 0.0f;
    /**
     * Uniform inset added on every side around the plot area.
     */
    float padding = 0.0f;
    private final Rect textBounds = new Rect();

    public GraphView(Context context) {
        super(context);
        // Without XML attributes, readAttributes(null) keeps all defaults and the Paint's own text
        // size.
        readAttributes(null);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.GraphParameterView, 0, 0);
        // Attributes are read by index within GraphParameterView, so readAttributes depends on
        // that styleable's attribute order; the array is recycled once read.
        readAttributes(a);
        a.recycle();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.GraphParameterView, defStyle, 0);
        readAttributes(a);
        a.recycle();
    }

    /**
     * Builds per-decade tick frequencies: 20 to 90 by 10, 100 to 900 by 100, and 1000 to 9000 by
     * 1000.
     */
    private static Iterable<Integer> frequencyTicks() {
        final List<Integer> frequencies = new ArrayList<>();
        int freq = 20;

        // The bounds evaluate to 1 and 4, so decades 10^1 to 10^3 are covered; adding 0.01 stops
        // floating rounding from truncating an exact power one step too low.
        for (int i = (int) (Math.log10(20) + 0.01f); i < (int) (Math.log10(22000) + 0.01f); ++i) {
            int step = (int) (Math.pow(10, i) + 0.01f);
            int limit = (int) (Math.pow(10, i + 1) + 0.01f);

            // Each decade's first value carries over from where the inner loop stopped: 20 in the
            // first decade, then 100 and 1000.
            frequencies.add(freq);
            freq += step;

            for (; freq < limit; freq += step) {
                frequencies.add(freq);
            }
        }

        return frequencies;
    }

    private void readAttributes(TypedArray a) {
        int backgroundColor = Color.GRAY;
        float majorLineWidth = 1.0f;
        int axisColor = Color.BLACK;
        // Negative infinity marks the size as not set, so the Paint keeps its default text size
        // unless the attribute supplies one.
        float labelSize = Float.NEGATIVE_INFINITY;
        int curveColor = Color.BLACK;
        float curveLineWidth = 1.0f;

        // A ViewGroup skips onDraw by default; this enables the grid drawing.
        setWillNotDraw(false);
        if (a != null) {
            // Read values from the "xml" attributes
            padding = a.getDimension(4,
                    padding);
            backgroundColor = a.getColor(0,
                    backgroundColor);
            majorLineWidth = a.getDimension(
                    1,
                    majorLineWidth);
            axisColor = a.getColor(3,
                    axisColor);
            labelSize = a.getDimension(2,
                    labelSize);
            paddingLeft = a.getDimension(5,
                    paddingLeft);
            labelOffsetX = a.getDimension(6,
                    labelOffsetX);
            paddingTop = a.getDimension(7,
                    paddingTop);
            paddingBottom = a.getDimension(8,
                    paddingBottom);
            bottomOffset = a.getDimension(9,
                    bottomOffset);
            curveColor = a.getColor(10,
                    curveColor);
            curveLineWidth = a.getDimension(11,
                    curveLineWidth);
        }

        curvePaint.setStrokeWidth(curveLineWidth);
        curvePaint.setColor(curveColor);
        // Minor and major grid lines share the background color; major lines are twice as thick.
        minorGridPaint.setStrokeWidth(majorLineWidth);
        minorGridPaint.setColor(backgroundColor);
        majorGridPaint.setStrokeWidth(2 * majorLineWidth);
        majorGridPaint.setColor(backgroundColor);
        labelPaint.setColor(axisColor);
        if (labelSize != Float.NEGATIVE_INFINITY) {
            labelPaint.setTextSize(labelSize);
        }
        // Label metrics are measured after the text size is final, because onSizeChanged and
        // onMeasure rely on them.
        dbLabelWidth = labelPaint.measureText("-18dB");
        labelPaint.getTextBounds("20kHz", 0, 5, textBounds);
        labelHeight = textBounds.height();
    }

    /**
     * Decades above 20 Hz: 200 Hz gives 1 and 2000 Hz gives 2.
     */
    static float logRatio(float value) {
        return (float) (Math.log10(value) - Math.log10(20));
    }

    /**
     * Log mapping: 20 Hz gives the plot's left edge and 22000 Hz its right edge; 200 Hz lands at
     * 1/log10(1100), about 33% of plotWidth.
     */
    protected final float frequencyToX(float frequency) {
        return logRatio(frequency) * plotWidth / logRatio(22000) + paddingLeft + padding;
    }

    /**
     * Gain is clamped to ±6 dB; +6 maps to the plot's top, 0 to the middle and −6 to the bottom,
     * so 3 dB lies a quarter of plotHeight below the top.
     */
    protected final float gainToY(float gain) {
        return (6 - UnitFormatter.clamp(gain, -6, 6)) * plotHeight / 12 + paddingTop + padding;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // These bounds use the same insets that onSizeChanged subtracts.
        final float plotLeft = paddingLeft + padding;
        final float plotTop = paddingTop + padding;
        final float plotRight = plotLeft + plotWidth;
        final float plotBottom = plotTop + plotHeight;

        labelPaint.setTextAlign(Paint.Align.LEFT);
        // Each gain gets a major line extended right by bottomOffset, plus a label past the plot;
        // adding half the text height to the baseline centers the label on the line.
        final Consumer<Integer> gainLine = gain -> {
            float y = gainToY(gain);
            canvas.drawLine(plotLeft, y, plotRight + bottomOffset, y, majorGridPaint);
            String label = gain + "dB";
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawText(label, plotRight + labelOffsetX, y + 0.5f * textBounds.height(), labelPaint);
        };
        final List<Integer> gains = new ArrayList<>();
        // Gains −6, −3, 0, 3 and 6.
        for (int level = -6; level <= 6; level += 3) {
            gains.add(level);
        }
        Stream.forEachOf(gains, gainLine);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        final Consumer<Integer> frequencyLine = frequency -> {
            float x = frequencyToX(frequency);
            float stepped = frequency;

            while ((stepped % 10) == 0) stepped /= 10;

            // Decade starts and the 20 Hz edge get a labeled major line reaching below the plot,
            // with the label baseline at padding above the bottom; other ticks get an unlabeled
            // minor line inside the plot.
            if ((stepped == 1) || (frequency == 20)) {
                canvas.drawLine(x, plotTop, x, plotBottom + bottomOffset, majorGridPaint);
                canvas.drawText(UnitFormatter.formatWithSiPrefix(frequency) + "Hz", x, getHeight() - padding, labelPaint);
            } else {
                canvas.drawLine(x, plotTop, x, plotBottom, minorGridPaint);
            }
        };
        Stream.forEachOf(frequencyTicks(), frequencyLine);

        // The tick list ends at 9000 Hz, so the 22 kHz right edge gets its own major line and
        // label.
        final float x = frequencyToX(22000);
        canvas.drawLine(x, plotTop, x, plotBottom + bottomOffset, majorGridPaint);
        canvas.drawText(UnitFormatter.formatWithSiPrefix(22000) + "Hz", x, getHeight() - padding, labelPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified height falls back to 24 label heights, so 10 px labels give 240 px;
            // the width comes from the spec in every case.
            height = Math.round(12 * 6 * labelHeight / 3.0f);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The plot gets what is left after the gain labels, their offset, left padding and padding
        // on both sides; a 400 px width with label 40, offset 8, left 10 and padding 5 gives 332.
        this.plotWidth = w - dbLabelWidth - labelOffsetX -
                paddingLeft - padding * 2.0f;
        // Height likewise loses the bottom labels, the top and bottom insets and double padding;
        // invalidate then redraws with the new mapping.
        this.plotHeight = h - labelHeight - paddingBottom -
                paddingTop - padding * 2.0f;
        invalidate();
    }
}
