/*
 * Passes the start, end and cancel events of an Animator on to a ViewPropertyAnimatorListener,
 * always with the animated item view instead of the Animator. When the animation ends, it also
 * fades the title view up to full opacity.
 */
package com.raldeza.suite.fx.list.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

final class RevealAnimatorListener extends AnimatorListenerAdapter {
    final RevealAnimator owner;
    final ViewPropertyAnimatorListener callback;
    final View view;
    final View titleView;

    RevealAnimatorListener(RevealAnimator owner, ViewPropertyAnimatorListener callback, View view, View titleView) {
        this.owner = owner;
        this.callback = callback;
        this.view = view;
        this.titleView = titleView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // A cancelled ValueAnimator also reports its end afterwards, so the callback receives both
        // events for the same view.
        callback.onAnimationCancel(view);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The callback is told first, and the title fade starts only after that.
        callback.onAnimationEnd(view);
        // Ensure that the text is visible.
        titleView.animate().alpha(1).start();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        callback.onAnimationStart(view);
    }
}
