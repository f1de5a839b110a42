package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v4.view.dg;
import android.support.v4.view.dw;
import android.view.View;

/**
 * Ends the oldHolder side of a change. The view is reset to the same values endChangeAnimation
 * uses: 1, 0, 0.
 */
final class ChangeOldFinishedListener extends AnimatorListenerAdapter2 {

    final ChangeItemAnimator owner;
    final ChangeInfo changeInfo;
    final dg animator;

    ChangeOldFinishedListener(ChangeItemAnimator owner, ChangeInfo changeInfo, dg animator) {
        super((byte) 0);
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        animator.a((dw) null);
        bn.c(view, 1.0F);
        bn.a(view, 0.0F);
        bn.b(view, 0.0F);
        owner.e(changeInfo.oldHolder);
        owner.changeAnimations.remove(changeInfo.oldHolder);
        owner.dispatchFinishedWhenDone();
    }

}
