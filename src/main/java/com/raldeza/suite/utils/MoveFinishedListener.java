package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v4.view.dg;
import android.support.v4.view.dw;
import android.support.v7.widget.ez;
import android.view.View;

/**
 * Keeps deltaX/deltaY so that c(view) resets only the axes the move changed.
 */
final class MoveFinishedListener extends AnimatorListenerAdapter2 {

    final ChangeItemAnimator owner;
    final ez holder;
    final int deltaX;
    final int deltaY;
    final dg animator;

    MoveFinishedListener(ChangeItemAnimator owner, ez holder, int deltaX, int deltaY, dg animator) {
        super((byte) 0);
        this.owner = owner;
        this.holder = holder;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.animator = animator;
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void b(View view) {
        // Removal from moveAnimations comes before dispatchFinishedWhenDone, so the final move can
        // end the whole run.
        animator.a((dw) null);
        owner.e(holder);
        owner.moveAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void c(View view) {
        if (deltaX != 0) {
            bn.a(view, 0.0F);
        }
        if (deltaY != 0) {
            bn.b(view, 0.0F);
        }
    }

}
