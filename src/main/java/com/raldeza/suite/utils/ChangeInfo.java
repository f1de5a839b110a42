package com.raldeza.suite.utils;

import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * One old/new pair with the positions passed to animateChange. The holders are mutable:
 * endChangeAnimation nulls a side once it has ended, and an entry with both sides null is dropped.
 */
final class ChangeInfo {

    public ViewHolder oldHolder;
    public ViewHolder newHolder;
    public int fromX, fromY;
    public int toX, toY;

    private ChangeInfo(ViewHolder oldHolder, ViewHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    ChangeInfo(ViewHolder oldHolder,
               ViewHolder newHolder,
               int fromX, int fromY, int toX, int toY) {
        this(oldHolder, newHolder);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public final String toString() {
        return "ChangeInfo{" +
                "oldHolder=" + oldHolder +
                ", newHolder=" + newHolder +
                ", fromX=" + fromX +
                ", fromY=" + fromY +
                ", toX=" + toX +
                ", toY=" + toY +
                '}';
    }

}
