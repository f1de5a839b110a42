/*
 * Completes the fade-in of one added holder. On end it reports the holder finished to the
 * animator, drops it from addAnimations and lets the animator check whether everything is done. On
 * cancel it only forces the view fully opaque.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

final class AddFinishedListener extends ViewPropertyAnimatorListenerAdapter {

    final ChangeItemAnimator owner;
    final ViewHolder holder;

    AddFinishedListener(ChangeItemAnimator owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // Removed before dispatchFinishedWhenDone, so the last add to finish can trigger
        // dispatchAnimationsFinished.
        owner.dispatchAnimationFinished(holder);
        owner.addAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationCancel(View view) {
        // Sets full alpha whatever point the fade reached, so a cancelled add does not leave the
        // view partly faded.
        ViewCompat.setAlpha(view, 1.0F);
    }

}
