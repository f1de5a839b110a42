package com.raldeza.suite.utils;

import android.support.v4.view.bn;
import android.support.v4.view.dg;
import android.support.v7.widget.ez;
import android.view.View;

import java.util.ArrayList;

/**
 * Starts one change batch. Each non-null side is added to changeAnimations before its listener is
 * attached, so the listener's removal finds an entry.
 */
final class ChangeAnimationRunnable implements Runnable {

    final ChangeItemAnimator owner;
    final ArrayList changes;

    ChangeAnimationRunnable(ChangeItemAnimator owner, ArrayList changes) {
        this.owner = owner;
        this.changes = changes;
    }

    @Override
    public final void run() {
        for (Object changeInfoObject : changes) {
            ChangeInfo changeInfo = (ChangeInfo) changeInfoObject;
            ChangeItemAnimator owner = this.owner;
            ez holder = changeInfo.oldHolder;
            // Either holder may be null once c() or d() ended that side. newHolder may also be
            // null from the start.
            final View view = holder == null ? null : holder.a;
            ez newHolder = changeInfo.newHolder;
            final View newView = newHolder != null ? newHolder.a : null;
            if (view != null) {
                final dg oldViewAnim = bn.s(view).a(owner.l);
                owner.changeAnimations.add(changeInfo.oldHolder);
                // The old view targets toX - fromX (e.g. 100 for 0 to 100). The new view, set to
                // -delta in a(), targets 0.
                oldViewAnim.b((float) (changeInfo.toX - changeInfo.fromX));
                oldViewAnim.c(changeInfo.toY - changeInfo.fromY);
                oldViewAnim.a(0.0F).a(
                        new ChangeOldFinishedListener(owner, changeInfo, oldViewAnim)).b();
            }
            if (newView != null) {
                final dg newViewAnimation = bn.s(newView);
                owner.changeAnimations.add(changeInfo.newHolder);
                newViewAnimation.b(0.0F).c(0.0F).a(owner.l).a(
                        1.0F).a(
                        new ChangeNewFinishedListener(owner, changeInfo, newViewAnimation, newView)).b();
            }
        }
        changes.clear();
        owner.changesLists.remove(changes);
    }

}
