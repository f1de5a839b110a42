package com.raldeza.suite.utils;

import android.support.v7.widget.RecyclerView.ViewHolder;

/**
 * One holder with the positions passed to animateMove; the twin of ChangeInfo.
 */
final class MoveInfo {

    public ViewHolder holder;
    public int fromX, fromY;
    public int toX, toY;

    MoveInfo(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

}
