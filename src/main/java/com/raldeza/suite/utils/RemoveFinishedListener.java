package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Ends the fade-out started in runPendingAnimations for pendingRemovals holders.
 */
final class RemoveFinishedListener extends ViewPropertyAnimatorListenerAdapter {

    final ChangeItemAnimator owner;
    final ViewHolder holder;
    final ViewPropertyAnimatorCompat animator;

    RemoveFinishedListener(ChangeItemAnimator owner, ViewHolder holder, ViewPropertyAnimatorCompat animator) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        animator.setListener(null);
        ViewCompat.setAlpha(view, 1.0F);
        owner.dispatchAnimationFinished(holder);
        // Removed from removeAnimations, the list runPendingAnimations added it to. The removal
        // comes before dispatchFinishedWhenDone so that call sees it gone.
        owner.removeAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

}
