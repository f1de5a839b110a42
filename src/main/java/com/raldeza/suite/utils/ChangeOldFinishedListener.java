/*
 * Finishes the slide-out and fade of one change's old view. It detaches itself, restores the view
 * to alpha 1 and zero translation, and reports oldHolder finished. It then drops oldHolder from
 * changeAnimations and runs the animator's done check.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

final class ChangeOldFinishedListener extends ViewPropertyAnimatorListenerAdapter {

    final ChangeItemAnimator owner;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimatorCompat animator;

    ChangeOldFinishedListener(ChangeItemAnimator owner, ChangeInfo changeInfo, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        animator.setListener(null);
        // The old view ends at alpha 0 and offset by the delta, so it is put back to default
        // values here.
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        owner.dispatchAnimationFinished(changeInfo.oldHolder);
        owner.changeAnimations.remove(changeInfo.oldHolder);
        owner.dispatchFinishedWhenDone();
    }

}
