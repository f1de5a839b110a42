/*
 * Shows a looping animated demonstration of a gesture inside a frame. A long click is drawn as a
 * tinted ripple growing over a circle, and a pinch open as two circles moving apart diagonally.
 * Setting a new type, or any size change, clears the children and animations, then builds fresh
 * child views and starts that type's loop. Each loop posts to the shared handler after a delay,
 * animates the children and fades the whole view in; the end action fades it out and posts the
 * next round. The loop continues until reset drops the handler's pending posts.
 */
package com.raldeza.suite.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class GestureEducationView extends FrameLayout {

    private final Handler handler = new Handler();
    private int gestureType = 0;

    @BindDimen(R.dimen.gesture_circle_size)
    int circleDiameter;
    @BindDimen(R.dimen.gesture_circle_stroke)
    int circleStroke;
    @BindColor(R.color.gesture_ripple_color)
    int rippleColor;
    @BindDimen(R.dimen.gesture_ripple_size)
    int rippleDiameter;
    @BindInt(R.integer.gesture_longclick_ripple_scale)
    int longClickRippleScale;
    @BindInt(R.integer.gesture_longclick_duration_ms)
    int longClickDurationMs;
    @BindInt(R.integer.gesture_longclick_start_delay_ms)
    int longClickStartDelayMs;
    @BindInt(R.integer.gesture_pinchopen_duration_ms)
    int pinchOpenDuration;
    @BindInt(R.integer.gesture_pinchopen_delay_ms)
    int pinchOpenDelay;
    View rippleView;
    View firstCircle;
    View secondCircle;

    public GestureEducationView(Context context) {
        super(context);
        init();
    }

    public GestureEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureEducationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * In the layout preview, resource binding is skipped and the view is made visible with the
     * long-click layout. Otherwise the fields are bound from resources, and the view starts empty
     * and fully transparent until a type or size is set.
     */
    private void init() {
        if(isInEditMode())
        {
            setAlpha(1);
            setGestureEducationType(EducationTips.LONG_CLICK);
            circleDiameter = 200;
        }
        else {
            ButterKnife.bind(this);
            reset();
        }
    }

    /**
     * reset runs first so switching types never leaves old children, running animations or pending
     * posts. Types other than the two handled leave the view empty and transparent.
     */
    private void rebuildViews() {
        reset();
        if(gestureType == EducationTips.LONG_CLICK) {
            firstCircle = createCircleView();
            addView(firstCircle);
            AppCompatImageView rippleCircle = new AppCompatImageView(getContext());
            rippleCircle.setBackgroundResource(R.drawable.ic_circle);
            rippleCircle.setSupportBackgroundTintList(ColorStateList.valueOf(rippleColor));
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(rippleDiameter, rippleDiameter);
            layoutParams.gravity = Gravity.CENTER;
            rippleCircle.setLayoutParams(layoutParams);
            rippleView = rippleCircle;
            addView(rippleView);
            scheduleRipple();
        } else if(gestureType == EducationTips.PINCH_OPEN) {
            firstCircle = createCircleView();
            addView(firstCircle);
            secondCircle = createCircleView();
            addView(secondCircle);
            schedulePinch();
        }
    }

    /**
     * Clearing every pending post of the handler, and nulling the child fields, stops the
     * animation loop. The null checks in the scheduled runnables also make any late run do
     * nothing.
     */
    private void reset() {
        removeAllViews();
        if(rippleView != null) {
            rippleView.animate().cancel();
            rippleView = null;
        }
        if(firstCircle != null) {
            firstCircle.animate().cancel();
            firstCircle = null;
        }
        if(secondCircle != null) {
            secondCircle.animate().cancel();
            secondCircle = null;
        }
        handler.removeCallbacksAndMessages(null);
        setAlpha(0);
    }

    /**
     * The ripple starts at 1/longClickRippleScale of its size and grows back to full size. With a
     * scale of 4, it grows from a quarter of rippleDiameter to the whole of it over
     * longClickDurationMs.
     */
    final void scheduleRipple() {
        handler.postDelayed(() -> {if(!isInEditMode() && rippleView != null) {
            final float scaleStart = 1f / longClickRippleScale;
            rippleView.setScaleX(scaleStart);
            rippleView.setScaleY(scaleStart);
            // Ending the animation fades the whole view out and schedules the next round, so the
            // ripple repeats every longClickStartDelayMs plus longClickDurationMs.
            rippleView.animate().scaleX(1).scaleY(1).setDuration(longClickDurationMs).withEndAction(() -> {
                this.animate().cancel();
                this.animate().alpha(0).start();
                scheduleRipple();
            }).start();
            this.animate().cancel();
            this.animate().alpha(1).start();
        }}, longClickStartDelayMs);
    }

    /**
     * The circles start half a diameter from the centre, up-right and down-left, and move out to a
     * full diameter. With a diameter of 100, the first circle goes from (50, -50) to (100, -100).
     */
    final void schedulePinch() {
        // Only secondCircle is checked because rebuildViews sets both circles together and reset
        // clears them together.
        handler.postDelayed(() -> {if(!isInEditMode() && secondCircle != null) {
            firstCircle.setTranslationX(circleDiameter * 0.5f);
            firstCircle.setTranslationY(-circleDiameter * 0.5f);
            secondCircle.setTranslationX(-circleDiameter * 0.5f);
            secondCircle.setTranslationY(circleDiameter * 0.5f);
            // Only the first circle's end action fades out and reschedules, which works because
            // both circles share the same duration.
            firstCircle.animate().translationX(circleDiameter).translationY(-circleDiameter).setDuration(pinchOpenDuration).withEndAction(() -> {
                this.animate().cancel();
                this.animate().alpha(0).start();
                schedulePinch();
            }).start();
            secondCircle.animate().translationX(-circleDiameter).translationY(circleDiameter).setDuration(pinchOpenDuration).start();
            this.animate().cancel();
            this.animate().alpha(1).start();
        }}, pinchOpenDelay);
    }

    private View createCircleView() {
        ImageView circle = new ImageView(getContext());
        circle.setImageResource(R.drawable.gesture_circle);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(circleDiameter,circleDiameter);
        layoutParams.gravity = Gravity.CENTER;
        circle.setLayoutParams(layoutParams);
        return circle;
    }

    /**
     * A size change always rebuilds, which restarts the current animation from the beginning.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildViews();
    }

    /**
     * Passing the current type again does nothing, so repeated calls do not restart the animation.
     */
    public void setGestureEducationType(int type) {
        if(this.gestureType != type) {
            this.gestureType = type;
            rebuildViews();
        }
    }
}
