/*
 * Starts one batch of change animations that runPendingAnimations queued. For each entry the old
 * view slides by the layout delta while fading out, and the new view slides from its offset back
 * to zero while fading in, both over the change duration. Every started holder is put in
 * changeAnimations, where its ChangeOldFinishedListener or ChangeNewFinishedListener removes it
 * when done. The batch is then emptied and dropped from changesLists.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import java.util.ArrayList;

final class ChangeAnimationRunnable implements Runnable {

    final ChangeItemAnimator owner;
    final ArrayList<ChangeInfo> changes;

    ChangeAnimationRunnable(ChangeItemAnimator owner, ArrayList<ChangeInfo> changes) {
        this.owner = owner;
        this.changes = changes;
    }

    @Override
    public final void run() {
        for (ChangeInfo changeInfo : changes) {
            ViewHolder holder = changeInfo.oldHolder;
            // Either holder may be null once endAnimation or endAnimations ended that side.
            // newHolder may also be null from the start.
            final View view = holder == null ? null : holder.itemView;
            ViewHolder newHolder = changeInfo.newHolder;
            final View newView = newHolder != null ? newHolder.itemView : null;
            if (view != null) {
                final ViewPropertyAnimatorCompat oldViewAnim = ViewCompat.animate(view).setDuration(owner.getChangeDuration());
                // Tracked before start so isRunning stays true until the listener removes it.
                owner.changeAnimations.add(changeInfo.oldHolder);
                // The old view targets toX - fromX (e.g. 100 for 0 to 100). The new view, set to
                // -delta in animateChange, targets 0.
                oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
                oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
                oldViewAnim.alpha(0.0F).setListener(
                        new ChangeOldFinishedListener(owner, changeInfo, oldViewAnim)).start();
            }
            if (newView != null) {
                final ViewPropertyAnimatorCompat newViewAnimation = ViewCompat.animate(newView);
                owner.changeAnimations.add(changeInfo.newHolder);
                // animateChange left this view at -delta with alpha 0, so animating to 0 and 1
                // brings it into place; e.g. a delta of 70 starts it at -70.
                newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(owner.getChangeDuration()).alpha(
                        1.0F).setListener(
                        new ChangeNewFinishedListener(owner, changeInfo, newViewAnimation, newView)).start();
            }
        }
        changes.clear();
        owner.changesLists.remove(changes);
    }

}
