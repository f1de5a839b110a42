/*
 * Item-view listener that forwards each click to the holder's current clickListener, so a rebind
 * can change the target without touching the view; clicks before any bind are ignored.
 */
package com.raldeza.suite.files.views;

import android.view.View;

final class ViewHolderClickListener implements View.OnClickListener {
    private final FileListAdapter.ViewHolder holder;

    private ViewHolderClickListener(FileListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(FileListAdapter.ViewHolder holder) {
        return new ViewHolderClickListener(holder);
    }

    @Override public final void onClick(View view) {
        if (holder.clickListener != null) {
            holder.clickListener.onClick(view);
        }
    }
}
