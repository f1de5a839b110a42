package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v4.view.dg;
import android.support.v4.view.dw;
import android.support.v7.widget.ez;
import android.view.View;

/**
 * Ends the fade started in a() for pendingAdditions holders.
 */
final class PendingAddListener extends AnimatorListenerAdapter2 {

    final ChangeItemAnimator owner;
    final ez holder;
    final dg animator;

    PendingAddListener(ChangeItemAnimator owner, ez holder, dg animator) {
        super((byte) 0);
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        animator.a((dw) null);
        bn.c(view, 1.0F);
        owner.e(holder);
        // Removed from removeAnimations, the list a() added it to. The removal comes before
        // dispatchFinishedWhenDone so that call sees it gone.
        owner.removeAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

}
