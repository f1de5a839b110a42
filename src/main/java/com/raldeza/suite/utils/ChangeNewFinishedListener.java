/*
 * Finishes the fade-in of one change's new view. It detaches itself, snaps the view to alpha 1 and
 * zero translation, and reports newHolder finished. It then drops newHolder from changeAnimations
 * and lets the animator check whether all work is done.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

final class ChangeNewFinishedListener extends ViewPropertyAnimatorListenerAdapter {

    final ChangeItemAnimator owner;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimatorCompat animator;
    final View newView;

    ChangeNewFinishedListener(ChangeItemAnimator owner, ChangeInfo changeInfo, ViewPropertyAnimatorCompat animator,
                              View newView) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.newView = newView;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // The view's animator is reused for later animations, so the listener is cleared to keep
        // this one from firing again.
        animator.setListener(null);
        ViewCompat.setAlpha(newView, 1.0F);
        ViewCompat.setTranslationX(newView, 0.0F);
        ViewCompat.setTranslationY(newView, 0.0F);
        owner.dispatchAnimationFinished(changeInfo.newHolder);
        owner.changeAnimations.remove(changeInfo.newHolder);
        owner.dispatchFinishedWhenDone();
    }

}
