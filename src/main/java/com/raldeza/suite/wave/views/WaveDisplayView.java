/*
 * Draws an audio waveform as a row of vertical bars, a selection overlay with two draggable
 * handles, and a playback cursor, inside a HorizontalScrollView ancestor. Zoom stretches the
 * measured width to round(viewWidth*zoom), and sampleToX and xToSample map between samples and
 * pixels over that width. onMeasure gives the visible and total bar counts to a shared
 * SampleDivider, whose cached box list onDraw extends, trims or reloads to cover the clip
 * rectangle. Single-finger touches can drag a handle through the overlay, whose pixel positions
 * are turned into samples for the SelectionListener, and other touches go to the scale and gesture
 * detectors.
 */
package com.raldeza.suite.wave.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.audio.WaveSample;
import com.raldeza.suite.callbacks.ListenerSetter;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.utils.UnitFormatter;
import com.raldeza.suite.wave.callbacks.SelectionListener;
import com.raldeza.suite.wave.callbacks.WaveListener;
import com.raldeza.suite_ad.R;

import java.io.IOException;

public class WaveDisplayView extends View
        implements ListenerSetter<WaveListener> {

    private static final DebugLog LOG = new DebugLog(WaveDisplayView.class);

    /**
     * Static, so every WaveDisplayView in the process shares one divider and its cached boxes.
     */
    private static final SampleDivider sampleDivider = new SampleDivider();

    private final HorizontalSelectionDrawer overlay = new HorizontalSelectionDrawer();
    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private final Paint cursorPaint = new Paint();
    /**
     * Kept in samples and converted with sampleToX only when drawing.
     */
    private int cursorPosition;
    private float barWidth = 1;
    private float barGap = 0;
    private float verticalPadding = 0;
    private RectF barRect = new RectF();
    private Rect clipRect = new Rect();
    /**
     * Never null: setListener replaces null with NO_OP, so calls need no check.
     */
    WaveListener listener = WaveListener.NO_OP;
    boolean selectionVisible = false;
    /**
     * Starts at 1 because it is the divisor in sampleToX.
     */
    int audioLength = 1;
    /**
     * Width of the scroll viewport in pixels; it stays 0 until the first onSizeChanged.
     */
    private float viewWidth = 0;
    /**
     * 1 means the content is exactly one viewport wide.
     */
    float zoom = 1;
    /**
     * Selection bounds in samples; updateOverlay turns them into the overlay's pixel positions.
     */
    int selectionStart = 0;
    int selectionEnd = -1;

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * view's context here.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(),
            new WaveGestureListener(this));

    private final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
            new WaveScaleListener(this));

    /**
     * Scrolls the parent so that the sample sits at the left edge of the viewport.
     */
    final void scrollToSample(int sample) {
        float x = sampleToX(sample);
        HorizontalScrollView parentScrollView = getParentScrollView();
        if (parentScrollView != null) {
            parentScrollView.scrollTo(Math.round(x), 0);
        }
    }

    /**
     * Scrolls by how far the sample moved from x. If a sample sat at x 500 and doubling the zoom
     * moves it to 1000, scrollBy(500) keeps it under the same screen point.
     */
    final void scrollSampleToX(int sample, float x) {
        float offset = sampleToX(sample) - x;
        HorizontalScrollView parentScrollView = getParentScrollView();
        if (parentScrollView != null) {
            parentScrollView.scrollBy(Math.round(offset), 0);
        }
    }

    /**
     * A content width of round(viewWidth*zoom) px spans audioLength samples. With viewWidth
     * 1000, zoom 2 and audioLength 44100, x 500 gives sample 11025. Returns -1 before the first
     * layout sets viewWidth.
     */
    final int xToSample(float x) {
        return viewWidth == 0 ? -1 : (int)((double) x * audioLength / Math.round(viewWidth * zoom));
    }

    /**
     * Walks up the ancestors until one is a HorizontalScrollView or a subclass of it, and returns
     * null when none is.
     */
    final HorizontalScrollView getParentScrollView() {
        ViewParent parent = getParent();
        while (parent != null && !HorizontalScrollView.class.isAssignableFrom(parent.getClass())) {
            parent = parent.getParent();
        }
        return (HorizontalScrollView) parent;
    }

    public WaveDisplayView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        // The TypedArray is read by setup and then recycled; the overlay reads its own attributes
        // from the same set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveDisplayView, 0, 0);
        setup(a);
        a.recycle();
        overlay.loadAttributes(context, attrs);
    }

    public WaveDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveDisplayView, defStyle, 0);
        setup(a);
        a.recycle();
        overlay.loadAttributes(context, attrs);
    }

    // attributes are read by their index in R.styleable.WaveDisplayView
    private void setup(TypedArray a) {
        // Values used when an attribute is absent: opaque white fill, opaque green cursor, edge
        // padding 1, border width 0 and an orange outline.
        int color = a.getColor(R.styleable.WaveDisplayView_waveFillColor, 0xffffffff);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);

        color = a.getColor(R.styleable.WaveDisplayView_waveMarkerColor, 0xff00ff00);
        cursorPaint.setColor(color);
        cursorPaint.setStyle(Paint.Style.FILL);

        verticalPadding = a.getDimension(R.styleable.WaveDisplayView_waveEdgePadding, 1);

        float strokeWidth = a.getDimension(R.styleable.WaveDisplayView_waveBorderWidth, 0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // The outline opacity, from 0 to 1, replaces the alpha of the outline color; the
        // default 0.5 gives alpha 127.
        int alpha = (int)(a.getFloat(R.styleable.WaveDisplayView_waveOutlineOpacity,
                0.5f) * 255.f);
        int baseColor = a.getColor(R.styleable.WaveDisplayView_waveOutlineColor,
                Color.rgb(0xff, 0x80, 0));
        color = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor),
                Color.blue(baseColor));
        strokePaint.setColor(color);
    }

    /**
     * The inverse of xToSample, computed in double so that sample times width cannot overflow int.
     * With audioLength 44100 and width 2000, sample 11025 gives x 500. It returns 0 while
     * viewWidth is still 0.
     */
    final float sampleToX(int sample) {
        return (float)((double) sample * Math.round(viewWidth * zoom) / audioLength);
    }

    /**
     * Has to run after any change to zoom, size or selection, because the overlay holds pixel
     * positions that depend on the content width.
     */
    final void updateOverlay() {
        if (selectionVisible) {
            overlay.setSelection(sampleToX(selectionStart),
                    sampleToX(selectionEnd));
        }
    }

    /**
     * Zoom stays between 1 and one sample per pixel: audioLength 44100 over viewWidth 1000 caps
     * it at 44.1. requestLayout is needed because onMeasure derives the width from zoom.
     */
    public final void setZoom(float newZoom) {
        // The comparison uses the raw request, so asking twice for a zoom above the cap clamps and
        // notifies the listener again each time.
        if (newZoom != zoom) {
            zoom = UnitFormatter.clamp(newZoom, 1.f, (float) ((double) audioLength / viewWidth));
            requestLayout();
            updateOverlay();
            listener.setZoom(zoom);
        }
    }

    final void zoomAroundX(float zoom, float x) {
        // The sample under x is read before the zoom changes. The scroll runnable is posted
        // because the new width only takes effect at the layout that setZoom requests.
        int sample = xToSample(x);
        setZoom(zoom);
        post(ViewScaleRunnable.create(this, sample, x));
    }

    /**
     * The midpoint of the selection in content pixels: samples 0 and 22050, with width 2000 and
     * length 44100, give 500.
     */
    float getSelectionAnchorX() {
        return (sampleToX(selectionStart) + sampleToX(selectionEnd)) / 2;
    }

    /**
     * The number of samples in one viewport: viewWidth 1000, zoom 2 and length 44100 give 22050.
     * It is -1 before the first layout.
     */
    public int getVisibleNumberOfSamples() {
        return xToSample(viewWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are centered on the middle line and scaled by the box's max and min. With height
        // 200, padding 1 and max 0.5, the top is 100 - 99*0.5 = 50.5.
        final float halfHeight = getHeight() * .5f;
        final float halfBar = barWidth * 0.5f;
        Iterable<WaveSample> boxes;

        // Only the clip rectangle is turned into a sample range, so only boxes for the region
        // being redrawn are loaded.
        canvas.getClipBounds(clipRect);
        float clipLeft = clipRect.left;
        float clipRight = clipRect.right;

        // The labeled block lets a load failure skip the bars while the selection and cursor below
        // are still drawn.
        bars:
        {
            try {
                // keeps the IOException handler below valid for the compiler
                if (false) {
                    throw (IOException) null;
                }
                int startSample = xToSample(clipLeft);
                int endSample = xToSample(clipRight);
                // When the divider is disabled or has no boxes, whatever the list already holds is
                // drawn unchanged, such as the edit-mode preview data.
                if (!sampleDivider.disabled && sampleDivider.boxCount > 0) {
                    int length = sampleDivider.audioModel.currentSource.length;
                    if (endSample > length) {
                        endSample = length;
                    }
                    // Boxes split the source evenly over the zoomed width. With length 44100 and
                    // 441 total boxes, each box covers 100 samples, so start sample 2550 falls in
                    // box 25, which begins at sample 2500.
                    float boxSize = (float) ((double) length / sampleDivider.totalBoxes);
                    int firstBox = (int) (startSample / boxSize);
                    int lastBox = (int) (endSample / boxSize);
                    int firstBoxSample = (int) (firstBox * boxSize);
                    int lastBoxSample = (int) (lastBox * boxSize);
                    // From here length is the first sample of lastBox, and it serves as the end of
                    // any load.
                    if (lastBoxSample <= length) {
                        length = lastBoxSample;
                    }
                    boolean covered = false;
                    // The cache holds consecutive box indices [currentFirst, currentEnd). Missing
                    // boxes are added at either end, and then boxes outside [firstBox, lastBox)
                    // are dropped. With cache 20..60 and view 30..70, boxes 60..70 are appended
                    // and 10 boxes are removed from the front, leaving 30..70.
                    if (!sampleDivider.samples.isEmpty()) {
                        int currentFirst = sampleDivider.samples.getFirst().index;
                        int currentEnd = sampleDivider.samples.getLast().index + 1;
                        // extend the cached boxes at the beginning
                        if (currentFirst > firstBox && currentFirst < lastBox) {
                            int sample = (int) (currentFirst * boxSize);
                            sampleDivider.samples.addAll(0, sampleDivider.loadSamples(firstBoxSample, sample,
                                    currentFirst - firstBox, firstBox));
                            covered = true;
                        }
                        // extend the cached boxes at the end
                        if (currentEnd > firstBox && currentEnd < lastBox) {
                            int sample = (int) (currentEnd * boxSize);
                            sampleDivider.samples.addAll(sampleDivider.loadSamples(sample, length,
                                    lastBox - currentEnd, currentEnd));
                            covered = true;
                        }
                        if (currentFirst <= firstBox && currentEnd >= lastBox) {
                            covered = true;
                        }
                        if (covered) {
                            for (; currentFirst < firstBox; currentFirst++) {
                                sampleDivider.samples.removeFirst();
                            }
                            for (; lastBox < currentEnd; lastBox++) {
                                sampleDivider.samples.removeLast();
                            }
                        }
                    }
                    // With no overlap, for example after a jump far along the track, the cache is
                    // rebuilt for the whole visible range starting at firstBox.
                    if (!covered) {
                        sampleDivider.samples.clear();
                        sampleDivider.samples.addAll(sampleDivider.loadSamples(firstBoxSample, length,
                                sampleDivider.boxCount, firstBox));
                    }
                    boxes = sampleDivider.samples;
                } else {
                    boxes = sampleDivider.samples;
                }
            } catch (IOException e) {
                listener.onError(e);
                break bars;
            }

            // The outline pass runs first and is skipped when the outline color is 0. The fill
            // drawn afterwards covers the inner half of each stroke.
            if (strokePaint.getColor() != 0) {
                // Each bar's center starts half a step in from the clip's left edge and moves one
                // step before each bar is drawn. With bar width 1, gap 0 and clipLeft 0, the first
                // bar is centered at 1.5.
                float x = clipLeft + (barWidth + barGap) * .5f;
                for (WaveSample box : boxes) {
                    x += barWidth + barGap;
                    this.barRect.left = x - halfBar;
                    this.barRect.right = x + halfBar;
                    this.barRect.top = halfHeight - (halfHeight - verticalPadding) * box.max;
                    this.barRect.bottom = halfHeight - (halfHeight - verticalPadding) * box.min;
                    canvas.drawRect(this.barRect, strokePaint);
                }
            }

            float x = clipLeft + (barWidth + barGap) * .5f;
            for (WaveSample box : boxes) {
                x += barWidth + barGap;
                this.barRect.left = x - halfBar;
                this.barRect.right = x + halfBar;
                this.barRect.top = halfHeight - (halfHeight - verticalPadding) * box.max;
                this.barRect.bottom = halfHeight - (halfHeight - verticalPadding) * box.min;
                canvas.drawRect(this.barRect, fillPaint);
            }
        }

        // The fills and strokes of the two overlay rectangles are drawn over the bars, and the
        // handle drawables go on top.
        if (selectionVisible) {
            canvas.drawRect(overlay.leftRect, overlay.fillPaint);
            canvas.drawRect(overlay.rightRect, overlay.fillPaint);
            canvas.drawRect(overlay.leftRect, overlay.strokePaint);
            canvas.drawRect(overlay.rightRect, overlay.strokePaint);
            overlay.startDrawable.draw(canvas);
            overlay.endDrawable.draw(canvas);
        }

        // The cursor is a full-height bar 2 pixels wide, centered on its x, and is not drawn when
        // that x is negative.
        float cursor = sampleToX(cursorPosition);
        if (cursor >= 0) {
            this.barRect.top = 0;
            this.barRect.bottom = getHeight();
            this.barRect.left = cursor - 1;
            this.barRect.right = cursor + 1;
            canvas.drawRect(this.barRect, cursorPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored: the width is always the zoomed content width, and only the
        // height follows the parent.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = Math.round(viewWidth * zoom);

        // boxCount is the number of bars that fit in one viewport and totalBoxes the number across
        // the whole content. viewWidth 1000, bar width 1, gap 0 and zoom 2 give 1000 and 2000.
        int boxCount = (int)((viewWidth - barGap) / (barGap + barWidth));
        int totalBoxes = (int)((width - barGap) / (barGap + barWidth));
        sampleDivider.setRange(boxCount, totalBoxes);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Handles sit at the bottom edge, and their touch areas reach inset further up.
        overlay.startBounds.top = overlay.endBounds.top = (int) (h - overlay.indicatorSize);
        overlay.startBounds.bottom = overlay.endBounds.bottom = h;
        overlay.startIndicatorRect.top = overlay.endIndicatorRect.top = overlay.startBounds.top - overlay.inset;
        overlay.startIndicatorRect.bottom = overlay.endIndicatorRect.bottom = h;
        overlay.startDrawable.setBounds(overlay.startBounds);
        overlay.endDrawable.setBounds(overlay.endBounds);
        overlay.leftRect.top = overlay.rightRect.top = 0;
        overlay.leftRect.bottom = overlay.rightRect.bottom = h;
        // The right overlay rectangle always reaches the right edge.
        overlay.rightRect.right = w;
        updateOverlay();

        if (isInEditMode()) {
            int boxCount = (int) ((getWidth() - barGap) / (barWidth + barGap));
            sampleDivider.setRange(boxCount, boxCount);
            // random preview data for the layout editor
            sampleDivider.samples.clear();
            for (int i = 0; i < sampleDivider.boxCount; i++) {
                float value = (float) (Math.random() * Math.sin(i / 360.0F));
                sampleDivider.samples.add(new WaveSample(i, value / 2.0F, value * 2.0F));
            }
            // The preview gets a fixed selection and a cursor 80% of the way along.
            overlay.notifySelection(150, 300);
            setCursorPosition(getWidth() * 80 / 100);
        }

        // viewWidth is taken once from the scroll view. A new layout follows because onMeasure
        // reads it (posted: a request made during layout is dropped); later size changes only redraw.
        if (viewWidth == 0) {
            viewWidth = getParentScrollView().getWidth();
            post(this::requestLayout);
        } else {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event before any handle logic runs.
        scaleDetector.onTouchEvent(event);
        // Two or more pointers count as handled at once, which keeps the scroll view from
        // intercepting a pinch and bypasses the handle logic.
        boolean overlayTouched = event.getPointerCount() > 1;
        if (!overlayTouched) {
            boolean handleDragged = false;
            if (!overlay.locked) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start handle's touch area is tested first, so it wins where the two
                        // areas overlap: 1 is the start handle, 2 the end handle and -1 neither.
                        overlay.selectedHandle = overlay.startIndicatorRect.contains((int) event.getX(), (int) event.getY()) ? 1
                                : overlay.endIndicatorRect.contains((int) event.getX(), (int) event.getY()) ? 2 : -1;
                        overlay.lastTouchX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing a held handle counts as handled once more, so the UP is
                        // consumed and the view redraws.
                        if (overlay.selectedHandle != -1) {
                            overlay.selectedHandle = -1;
                            handleDragged = true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // dx is measured from the previous event, because lastTouchX moves on each
                        // move, and it shifts only the held handle's edge in pixels.
                        float dx = event.getX() - overlay.lastTouchX;
                        switch (overlay.selectedHandle) {
                            case 1:
                                overlay.notifySelection(overlay.selectionStart + dx, overlay.selectionEnd);
                                break;
                            case 2:
                                overlay.notifySelection(overlay.selectionStart, dx + overlay.selectionEnd);
                                break;
                            default:
                                break;
                        }
                        overlay.lastTouchX = event.getX();
                        break;
                    default:
                        break;
                }
                // a handle that is still held keeps the gesture
                handleDragged = handleDragged || overlay.selectedHandle != -1;
            }
            if (handleDragged) {
                invalidate();
                overlayTouched = true;
            }
        } else {
            gestureDetector.onTouchEvent(event);
        }

        // While a handle is held or several fingers are down, the parent may not intercept, so
        // drags move the handle instead of scrolling.
        getParent().requestDisallowInterceptTouchEvent(overlayTouched);
        return overlayTouched
                || gestureDetector.onTouchEvent(event)
                || super.onTouchEvent(event);
    }

    /**
     * The zoom is not clamped again here; the new limit applies from the next setZoom.
     */
    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
        requestLayout();
        invalidate();
    }

    public void setCursorPosition(int position) {
        this.cursorPosition = position;
        invalidate();
    }

    @Override
    public void setListener(WaveListener listener) {
        this.listener = listener == null ? WaveListener.NO_OP : listener;
    }

    public void setSelectionListener(SelectionListener listener) {
        if (listener != null) {
            // The overlay reports pixel positions, which are stored as samples before being
            // forwarded. x 500 at width 2000 and length 44100 gives 11025.
            overlay.listener = (x1, x2) -> {
                selectionStart = xToSample(x1);
                selectionEnd = xToSample(x2);
                listener.onSelectionDrag(selectionStart, selectionEnd);
            };
        } else {
            overlay.listener = null;
        }
    }

    public void setSelectionLocked(boolean selectionLocked) {
        // Only the overlay handles honour this lock, and setSelection or showSelection calls still
        // change the drawn selection.
        overlay.locked = selectionLocked;
    }
}
