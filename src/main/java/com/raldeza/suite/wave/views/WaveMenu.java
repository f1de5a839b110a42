/*
 * Floating edit menu with crop, delete and zoom actions inflated from a layout; each click goes to
 * the EditListener set through setListener. MenuPreDrawListener sets its horizontal position from
 * positionSource.
 */
package com.raldeza.suite.wave.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeza.suite.callbacks.ListenerSetter;
import com.raldeza.suite.callbacks.ResultProvider;
import com.raldeza.suite.wave.callbacks.EditListener;
import com.raldeza.suite_ad.R;

public class WaveMenu extends FrameLayout implements ListenerSetter<EditListener> {

    final ViewTreeObserver.OnPreDrawListener preDrawListener = new MenuPreDrawListener(this);
    /**
     * Null until it is set from outside, yet MenuPreDrawListener reads it on every pre-draw, so it
     * must be set before that listener runs.
     */
    ResultProvider<Float> positionSource = null;
    private EditListener listener = EditListener.NO_OP_EDIT;

    public WaveMenu(Context context) {
        super(context);
        init();
    }

    public WaveMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before bind, because binding looks up the action views among this view's
     * children and fails if they are missing.
     */
    private void init() {
        inflate(getContext(), R.layout.wave_menu, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.action_crop)
    public void onCropClicked() {
        listener.onCrop();
    }

    @OnClick(R.id.action_delete)
    public void onDeleteClicked() {
        listener.onDelete();
    }

   @OnClick(R.id.action_zoom)
    public void onZoomClicked() {
        listener.onZoomToSelection();
    }


    /**
     * A null listener is replaced by the no-op one, so the click handlers never need a null check.
     */
    @Override
    public void setListener(EditListener listener) {
        if (listener != null) {
            this.listener = listener;
        } else {
            this.listener = EditListener.NO_OP_EDIT;
        }
    }
}
