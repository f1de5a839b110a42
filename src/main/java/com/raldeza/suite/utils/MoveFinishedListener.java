/*
 * Completes one move. On end it detaches itself, reports the holder finished, removes it from
 * moveAnimations and lets the animator check whether all work is done. On cancel it snaps the
 * moved axes to zero translation.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Keeps deltaX/deltaY so that onAnimationCancel resets only the axes the move changed.
 */
final class MoveFinishedListener extends ViewPropertyAnimatorListenerAdapter {

    final ChangeItemAnimator owner;
    final ViewHolder holder;
    final int deltaX;
    final int deltaY;
    final ViewPropertyAnimatorCompat animator;

    MoveFinishedListener(ChangeItemAnimator owner, ViewHolder holder, int deltaX, int deltaY, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.holder = holder;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // The view's animator is reused for later animations, so clearing the listener keeps this
        // one from firing again.
        animator.setListener(null);
        owner.dispatchAnimationFinished(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationCancel(View view) {
        // For example, deltaX 60 and deltaY 0 reset only X, leaving any Y translation as it was.
        if (deltaX != 0) {
            ViewCompat.setTranslationX(view, 0.0F);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, 0.0F);
        }
    }

}
