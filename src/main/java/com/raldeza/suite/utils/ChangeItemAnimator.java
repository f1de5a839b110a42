/*
 * Implements RecyclerView item animation for adds, removes, moves and changes. Each animate* call
 * ends any earlier animation of its holder, sets the view's start values and queues the holder in
 * a pending list. runPendingAnimations then starts removals at once and hands moves, changes and
 * additions to MoveAnimationRunnable, ChangeAnimationRunnable and AddAnimationRunnable, delayed so
 * that later kinds follow earlier ones. Those runnables and the per-kind finished listeners share
 * the package-private lists below, and each listener calls dispatchFinishedWhenDone after removing
 * its holder. endAnimation and endAnimations unwind these lists, settle view values and report
 * each affected holder finished.
 */
package com.raldeza.suite.utils;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues holders in pending lists, then plays them in runPendingAnimations in batches. Each batch
 * is held in additionsLists, movesLists or changesLists until its runnable starts. Each holder is
 * then tracked in an *Animations list until its listener removes it. isRunning stays true while
 * any of these is non-empty.
 */
public class ChangeItemAnimator extends SimpleItemAnimator {

    /**
     * Filled by the animate* methods and emptied by runPendingAnimations, endAnimation or
     * endAnimations.
     */
    private ArrayList<ViewHolder> pendingRemovals = new ArrayList<>();
    private ArrayList<ViewHolder> pendingAdditions = new ArrayList<>();
    private ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    private ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Batches handed to runnables but not yet started; each runnable removes its own batch when it
     * runs.
     */
    ArrayList<ArrayList<ViewHolder>> additionsLists = new ArrayList<>();
    ArrayList<ArrayList<MoveInfo>> movesLists = new ArrayList<>();
    ArrayList<ArrayList<ChangeInfo>> changesLists = new ArrayList<>();

    /**
     * Holders whose animation has started; the matching finished listener removes each one.
     */
    ArrayList<ViewHolder> addAnimations = new ArrayList<>();
    ArrayList<ViewHolder> moveAnimations = new ArrayList<>();
    ArrayList<ViewHolder> removeAnimations = new ArrayList<>();
    ArrayList<ViewHolder> changeAnimations = new ArrayList<>();

    /**
     * Ends whichever sides are still set, so both holders are null afterwards.
     */
    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        if (changeInfo.oldHolder != null) {
            endChangeAnimation(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            endChangeAnimation(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Walks backwards, so if a cancel leads a listener to remove its holder from this list, the
     * indices still to visit stay valid.
     */
    private static void cancelAll(List<ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            ViewCompat.animate(viewHolders.get(i).itemView).cancel();
        }
    }

    /**
     * Ends the side of each entry that holds holder and drops entries with no side left; the
     * backward walk keeps removals from skipping entries.
     */
    private void endChangeAnimations(List<ChangeInfo> infoList,
                                     ViewHolder holder) {
        for (int i = infoList.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = infoList.get(i);
            if (endChangeAnimation(changeInfo, holder)) {
                if (changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                    infoList.remove(changeInfo);
                }
            }
        }
    }

    /**
     * Returns false and changes nothing when item is neither holder of info. Otherwise it clears
     * that side, so it is never ended twice, then resets the view values and calls
     * dispatchAnimationFinished(item).
     */
    private boolean endChangeAnimation(ChangeInfo info, ViewHolder item) {
        // newHolder is tested first; the two sides are never the same holder because animateChange
        // routes that case to animateMove.
        if (info.newHolder == item) {
            info.newHolder = null;
        } else if (info.oldHolder == item) {
            info.oldHolder = null;
        } else {
            return false;
        }

        // Snaps the view to the values a finished change leaves, whichever side it was on.
        ViewCompat.setAlpha(item.itemView, 1.0F);
        ViewCompat.setTranslationX(item.itemView, 0.0F);
        ViewCompat.setTranslationY(item.itemView, 0.0F);
        dispatchAnimationFinished(item);
        return true;
    }

    /**
     * Runs before a holder is queued, so any earlier animation for it is ended through
     * endAnimation first.
     */
    private void resetAnimation(ViewHolder holder) {
        // Clears the interpolator set on the view's animator before the earlier animation is
        // ended.
        android.support.v4.animation.AnimatorCompatHelper.clearInterpolator(holder.itemView);
        endAnimation(holder);
    }

    /**
     * Starts everything queued since the last call. Removals start at once. Moves and changes
     * wait the remove duration if there were removals. Additions wait that plus the larger of the
     * move and change durations; e.g. remove 120, move 250, change 200 gives 370.
     */
    @Override
    public final void runPendingAnimations() {
        // Snapshot of what is queued; these flags decide the delays below even after the pending
        // lists are cleared.
        boolean additionsPending = !pendingAdditions.isEmpty();
        boolean movesPending = !pendingMoves.isEmpty();
        boolean changesPending = !pendingChanges.isEmpty();
        boolean removalsPending = !pendingRemovals.isEmpty();
        if (!additionsPending && !movesPending && !removalsPending && !changesPending) {
            return;
        }
        // These holders go into removeAnimations, the list RemoveFinishedListener removes them
        // from, so the two must match.
        for (final ViewHolder holder : pendingRemovals) {
            final View view = holder.itemView;
            removeAnimations.add(holder);
            // Each removal fades to alpha 0 over the remove duration, starting now.
            final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view).setDuration(getRemoveDuration()).alpha(0f);
            animation.setListener(
                    new RemoveFinishedListener(this, holder, animation)).start();
        }
        // Cleared only after every removal is started, so later animate* calls queue into an empty
        // list.
        pendingRemovals.clear();
        if (movesPending) {
            // The batch is copied so later calls can refill pendingMoves. The copy stays in
            // movesLists until its runnable clears it, so endAnimation and endAnimations can still
            // find it meanwhile.
            final ArrayList<MoveInfo> moves = new ArrayList<>();
            moves.addAll(pendingMoves);
            movesLists.add(moves);
            pendingMoves.clear();
            Runnable mover = new MoveAnimationRunnable(this, moves);
            if (removalsPending) {
                // Any view of the batch can host the post, since the runnable animates the whole
                // batch.
                View view = moves.get(0).holder.itemView;
                ViewCompat.postOnAnimationDelayed(view, mover, getRemoveDuration());
            } else {
                // Without removals the batch starts at once, inside this call.
                mover.run();
            }
        }
        if (changesPending) {
            final ArrayList<ChangeInfo> changes = new ArrayList<>();
            changes.addAll(pendingChanges);
            changesLists.add(changes);
            pendingChanges.clear();
            Runnable changer = new ChangeAnimationRunnable(this, changes);
            if (removalsPending) {
                // oldHolder is never null for a queued change, since animateChange reads
                // oldHolder.itemView before queuing.
                View view = changes.get(0).oldHolder.itemView;
                // Changes wait only for removals, so they are posted with the same delay as moves.
                ViewCompat.postOnAnimationDelayed(view, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additionsPending) {
            final ArrayList<ViewHolder> additions = new ArrayList<>();
            additions.addAll(pendingAdditions);
            additionsLists.add(additions);
            pendingAdditions.clear();
            Runnable adder = new AddAnimationRunnable(this, additions);
            // Additions are delayed whenever any other kind is pending, even with no removals.
            if (removalsPending || movesPending || changesPending) {
                // Example with removals and moves only: remove 120, move 250 gives
                // 120 + max(250, 0) = 370.
                long removeDuration = removalsPending ? getRemoveDuration() : 0;
                // A kind that isn't pending counts 0, so with only changes of 200 the delay is 0 +
                // max(0, 200) = 200.
                long moveDuration = movesPending ? getMoveDuration() : 0;
                long changeDuration = changesPending ? getChangeDuration() : 0;
                long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                View view = additions.get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, adder, totalDelay);
            } else {
                // With nothing else pending, additions start at once.
                adder.run();
            }
        }
    }

    /**
     * animateAdd calls this so an added view starts invisible until fadeInView takes it from 0 to
     * 1.
     */
    public void hideView(View view) {
        ViewCompat.setAlpha(view, 0.0f);
    }

    /**
     * Animates to full alpha over the add duration; AddAnimationRunnable passes an
     * AddFinishedListener as animatorListener.
     */
    public void fadeInView(View view, ViewPropertyAnimatorListener animatorListener) {
        ViewCompat.animate(view)
                .alpha(1.0f)
                .setDuration(getAddDuration())
                .setListener(animatorListener)
                .start();
    }

    /**
     * The holder is ended first, then queued for the fade started in runPendingAnimations.
     */
    @Override
    public final boolean animateRemove(ViewHolder holder) {
        resetAnimation(holder);
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView for a later runPendingAnimations call, which starts the
        // fade.
        return true;
    }

    @Override
    public final boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides is animated as a plain move, and the result of animateMove
        // is returned.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // Read before resetAnimation, since ending an earlier animation may reset these values.
        final float prevTranslationX = ViewCompat.getTranslationX(oldHolder.itemView);
        final float prevTranslationY = ViewCompat.getTranslationY(oldHolder.itemView);
        final float prevAlpha = ViewCompat.getAlpha(oldHolder.itemView);
        resetAnimation(oldHolder);
        // The delta leaves out where the old view already appears: from 0 to 100 with a
        // translation of 30 gives 70. The cast truncates any fraction.
        int deltaX = (int) (toX - fromX - prevTranslationX);
        int deltaY = (int) (toY - fromY - prevTranslationY);
        // recover prev translation state after ending animation
        ViewCompat.setTranslationX(oldHolder.itemView, prevTranslationX);
        ViewCompat.setTranslationY(oldHolder.itemView, prevTranslationY);
        ViewCompat.setAlpha(oldHolder.itemView, prevAlpha);
        if (newHolder != null) {
            // carry over translation values
            resetAnimation(newHolder);
            // The new view sits at the to position in layout, so -delta draws it where the old
            // view appears: to 100 with a delta of 70 draws it at 30.
            ViewCompat.setTranslationX(newHolder.itemView, -deltaX);
            ViewCompat.setTranslationY(newHolder.itemView, -deltaY);
            ViewCompat.setAlpha(newHolder.itemView, 0.0F);
        }
        // The raw positions are queued, not the delta; ChangeAnimationRunnable slides the old view
        // by toX - fromX.
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // Starts from where the view appears: fromX 0 with a translation of 40 becomes 40, so
        // moving to 100 gives deltaX 60. The compound assignment truncates the float.
        fromX += ViewCompat.getTranslationX(holder.itemView);
        fromY += ViewCompat.getTranslationY(holder.itemView);
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // There is no distance to cover, so the holder is reported finished at once, and false
        // tells RecyclerView that no runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchAnimationFinished(holder);
            return false;
        }
        // The view is already at its new layout position; translating by -delta keeps it drawn at
        // the old spot until MoveAnimationRunnable animates the translation to 0.
        if (deltaX != 0) {
            ViewCompat.setTranslationX(view, -deltaX);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, -deltaY);
        }
        // Holds the adjusted fromX/fromY, so the runnable recomputes the same deltas.
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public final boolean animateAdd(ViewHolder holder) {
        // Any earlier animation is ended first, then the view is hidden for the later fade-in.
        resetAnimation(holder);
        hideView(holder.itemView);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public final boolean isRunning() {
        // True while any of the eleven lists holds an entry; pending, batched and started work all
        // count.
        return (!pendingRemovals.isEmpty()
                || !pendingChanges.isEmpty()
                || !pendingMoves.isEmpty()
                || !pendingAdditions.isEmpty()
                || !this.moveAnimations.isEmpty()
                || !this.removeAnimations.isEmpty()
                || !this.addAnimations.isEmpty()
                || !this.changeAnimations.isEmpty()
                || !this.movesLists.isEmpty()
                || !this.additionsLists.isEmpty()
                || !this.changesLists.isEmpty()
        );
    }

    /**
     * Called from every finished listener. dispatchAnimationsFinished runs only once the last
     * tracked entry is gone.
     */
    final void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Removes every trace of item. Its running animation is cancelled first. Each pending or
     * batched entry for it is then removed, with the view values settled and
     * dispatchAnimationFinished(item) called once per entry.
     */
    @Override
    public final void endAnimation(ViewHolder item) {
        final View view = item.itemView;
        // Cancelled before the lists are changed, so the running animation for the view stops
        // first.
        ViewCompat.animate(view).cancel();
        // Every matching pending move is ended; the backward walk lets pendingMoves.remove(i) run
        // without skipping entries.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = pendingMoves.get(i);
            if (moveInfo.holder == item) {
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                dispatchAnimationFinished(item);
                pendingMoves.remove(i);
            }
        }
        endChangeAnimations(pendingChanges, item);
        // ArrayList.remove(Object) drops only the first occurrence of item.
        if (pendingRemovals.remove(item)) {
            ViewCompat.setAlpha(view, 1.0F);
            dispatchAnimationFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            ViewCompat.setAlpha(view, 1.0F);
            dispatchAnimationFinished(item);
        }

        // Batches waiting on a delayed runnable are searched too. An ended entry is no longer
        // animated when the runnable runs, and an emptied batch leaves changesLists.
        for (int i = changesLists.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesLists.get(i);
            endChangeAnimations(changes, item);
            if (changes.isEmpty()) {
                changesLists.remove(i);
            }
        }
        // Stops at the first match in each batch, so at most one move per batch is ended for item.
        for (int i = movesLists.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesLists.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                if (moveInfo.holder == item) {
                    ViewCompat.setTranslationY(view, 0.0F);
                    ViewCompat.setTranslationX(view, 0.0F);
                    dispatchAnimationFinished(item);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        movesLists.remove(i);
                    }
                    break;
                }
            }
        }
        // Each batch loses at most one entry for item, and an emptied batch is removed from
        // additionsLists.
        for (int i = additionsLists.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = additionsLists.get(i);
            if (additions.remove(item)) {
                ViewCompat.setAlpha(view, 1.0F);
                dispatchAnimationFinished(item);
                if (additions.isEmpty()) {
                    additionsLists.remove(i);
                }
            }
        }

        // animations should be ended by the cancel above.
        removeAnimations.remove(item);
        addAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);

        // Reports all animations finished if item was the last tracked entry.
        dispatchFinishedWhenDone();
    }

    /**
     * Ends everything: pending lists first, then started batches, then running animations. Returns
     * early, without calling dispatchAnimationsFinished, if nothing remains after the pending
     * lists.
     */
    @Override
    public final void endAnimations() {
        // Pending moves never started, so their views are snapped back to zero translation before
        // the finish is reported.
        int count = pendingMoves.size();
        for (int i = count - 1; i >= 0; i--) {
            MoveInfo item = pendingMoves.get(i);
            View view = item.holder.itemView;
            ViewCompat.setTranslationY(view, 0.0F);
            ViewCompat.setTranslationX(view, 0.0F);
            dispatchAnimationFinished(item.holder);
            pendingMoves.remove(i);
        }
        // Pending removals never started their fade, so only the finish is reported.
        count = pendingRemovals.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewHolder item = pendingRemovals.get(i);
            dispatchAnimationFinished(item);
            pendingRemovals.remove(i);
        }
        // Pending additions were hidden by animateAdd, so alpha is restored to 1.
        count = pendingAdditions.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewHolder item = pendingAdditions.get(i);
            View view = item.itemView;
            ViewCompat.setAlpha(view, 1.0F);
            dispatchAnimationFinished(item);
            pendingAdditions.remove(i);
        }
        // Both sides of each pending change are ended, then the list is cleared in one step.
        count = pendingChanges.size();
        for (int i = count - 1; i >= 0; i--) {
            endChangeAnimationIfNecessary(pendingChanges.get(i));
        }
        pendingChanges.clear();
        if (!isRunning()) {
            return;
        }

        // Batches waiting on a delayed runnable are emptied the same way, and a batch leaves
        // movesLists once its last entry is removed.
        int listCount = movesLists.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = movesLists.get(i);
            count = moves.size();
            for (int j = count - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                ViewHolder item = moveInfo.holder;
                View view = item.itemView;
                ViewCompat.setTranslationY(view, 0.0F);
                ViewCompat.setTranslationX(view, 0.0F);
                dispatchAnimationFinished(moveInfo.holder);
                moves.remove(j);
                if (moves.isEmpty()) {
                    movesLists.remove(moves);
                }
            }
        }
        listCount = additionsLists.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<ViewHolder> additions = additionsLists.get(i);
            count = additions.size();
            for (int j = count - 1; j >= 0; j--) {
                ViewHolder item = additions.get(j);
                View view = item.itemView;
                ViewCompat.setAlpha(view, 1.0F);
                dispatchAnimationFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionsLists.remove(additions);
                }
            }
        }
        // Each change entry has both sides ended before it is removed.
        listCount = changesLists.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changesLists.get(i);
            count = changes.size();
            for (int j = count - 1; j >= 0; j--) {
                ChangeInfo change = changes.get(j);
                endChangeAnimationIfNecessary(change);
                changes.remove(j);
                if (changes.isEmpty()) {
                    changesLists.remove(changes);
                }
            }
        }

        // Running animations are cancelled last, after every queued entry is ended.
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);

        // Reached only when something was still batched or running after the pending lists were
        // cleared.
        dispatchAnimationsFinished();
    }
}
