package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v4.view.dg;
import android.support.v4.view.dw;
import android.view.View;

/**
 * Keeps newView itself and resets that view, not the callback's argument, after ending the
 * newHolder side.
 */
final class ChangeNewFinishedListener extends AnimatorListenerAdapter2 {

    final ChangeItemAnimator owner;
    final ChangeInfo changeInfo;
    final dg animator;
    final View newView;

    ChangeNewFinishedListener(ChangeItemAnimator owner, ChangeInfo changeInfo, dg animator,
                              View newView) {
        super((byte) 0);
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.newView = newView;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        animator.a((dw) null);
        bn.c(newView, 1.0F);
        bn.a(newView, 0.0F);
        bn.b(newView, 0.0F);
        owner.e(changeInfo.newHolder);
        owner.changeAnimations.remove(changeInfo.newHolder);
        owner.dispatchFinishedWhenDone();
    }

}
