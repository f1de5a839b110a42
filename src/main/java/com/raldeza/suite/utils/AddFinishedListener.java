package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v7.widget.ez;
import android.view.View;

/**
 * Ends one fade-in started by AddAnimationRunnable.
 */
final class AddFinishedListener extends AnimatorListenerAdapter2 {

    final ChangeItemAnimator owner;
    final ez holder;

    AddFinishedListener(ChangeItemAnimator owner, ez holder) {
        super((byte) 0);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        // Removed before dispatchFinishedWhenDone, so the last add to finish can trigger e().
        owner.e(holder);
        owner.addAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    /**
     * Sets 1.0, the value fadeInView targets, so the view ends as if the fade had completed.
     */
    @Override
    public final void c(View view) {
        bn.c(view, 1.0F);
    }

}
