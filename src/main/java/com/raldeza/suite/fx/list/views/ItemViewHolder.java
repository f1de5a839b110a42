/*
 * Wraps one inflated list cell and exposes it through its own itemView field, which holds the same
 * view given to the superclass.
 */
package com.raldeza.suite.fx.list.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
