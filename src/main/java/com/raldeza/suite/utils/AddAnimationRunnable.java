package com.raldeza.suite.utils;

import android.support.v7.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

/**
 * Fades in the views of one batch queued through animateAdd. Each is tracked in addAnimations
 * until AddFinishedListener removes it.
 */
final class AddAnimationRunnable implements Runnable {

    final ChangeItemAnimator owner;
    final ArrayList<ViewHolder> additions;

    AddAnimationRunnable(ChangeItemAnimator owner, ArrayList<ViewHolder> additions) {
        this.owner = owner;
        this.additions = additions;
    }

    @Override
    public final void run() {
        for (ViewHolder holder : additions) {
            owner.addAnimations.add(holder);
            owner.fadeInView(holder.itemView, new AddFinishedListener(owner, holder));
        }
        additions.clear();
        owner.additionsLists.remove(additions);
    }

}
