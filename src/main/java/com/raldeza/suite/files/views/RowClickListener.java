/*
 * Click target for one bound row. It keeps the adapter and position, and on click looks up that
 * position in the adapter's current items and passes the entry's file to fileClickListener.
 */
package com.raldeza.suite.files.views;

import android.view.View;

final class RowClickListener implements View.OnClickListener {
    private final FileListAdapter adapter;
    private final int position;

    private RowClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(FileListAdapter adapter, int position) {
        return new RowClickListener(adapter, position);
    }

    @Override public final void onClick(View v) {
        adapter.fileClickListener.accept(adapter.items.get(position).file);
    }
}
