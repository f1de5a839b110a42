package com.raldeza.suite.utils;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import java.util.ArrayList;

/**
 * Fades in the views of one batch queued through animateAdd. Each is tracked in addAnimations
 * until AddFinishedListener removes it.
 */
final class AddAnimationRunnable implements Runnable {

    final ChangeItemAnimator owner;
    final ArrayList additions;

    AddAnimationRunnable(ChangeItemAnimator owner, ArrayList additions) {
        this.owner = owner;
        this.additions = additions;
    }

    @Override
    public final void run() {
        for (Object addObject : additions) {
            ViewHolder holder = (ViewHolder) addObject;
            ChangeItemAnimator owner = this.owner;
            View view = holder.itemView;
            owner.addAnimations.add(holder);
            owner.fadeInView(view, new AddFinishedListener(owner, holder));
        }
        additions.clear();
        owner.additionsLists.remove(additions);
    }

}
