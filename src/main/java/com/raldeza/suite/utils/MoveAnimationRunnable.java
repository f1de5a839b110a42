/*
 * Starts the translation animations for one batch of moves queued by runPendingAnimations. Each
 * moved axis animates back to zero over the move duration, with a MoveFinishedListener attached.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import java.util.ArrayList;

/**
 * Starts one queued move batch, then drops that batch from owner.movesLists. After that,
 * endAnimation and endAnimations reach these holders only through moveAnimations.
 */
final class MoveAnimationRunnable implements Runnable {

    final ChangeItemAnimator owner;
    final ArrayList<MoveInfo> moves;

    MoveAnimationRunnable(ChangeItemAnimator owner, ArrayList<MoveInfo> moves) {
        this.owner = owner;
        this.moves = moves;
    }

    @Override
    public final void run() {
        for (MoveInfo moveInfo : moves) {
            ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;

            final View view = holder.itemView;
            final int deltaX = toX - fromX;
            final int deltaY = toY - fromY;
            final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
            // Only axes that moved are animated, matching animateMove, which set translation only
            // on non-zero axes; e.g. from 40 to 100 gives deltaX 60, so X animates to 0.
            if (deltaX != 0) {
                animation.translationX(0.0F);
            }
            if (deltaY != 0) {
                animation.translationY(0.0F);
            }
            animation.setDuration(owner.getMoveDuration());

            // Tracked before start so isRunning stays true until MoveFinishedListener removes it.
            owner.moveAnimations.add(holder);
            // ViewCompat.animate works on the same view's animator, so the targets and duration
            // set above take effect when this one starts.
            final ViewPropertyAnimatorCompat finalAnimation = ViewCompat.animate(view);
            finalAnimation.setListener(new MoveFinishedListener(owner, holder, deltaX, deltaY, finalAnimation)).start();
        }
        moves.clear();
        owner.movesLists.remove(moves);
    }

}
