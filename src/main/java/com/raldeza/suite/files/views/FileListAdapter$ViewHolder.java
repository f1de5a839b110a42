package com.raldeza.suite.files.views;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class FileListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.name) TextView nameView;
    @Bind(R.id.icon) AppCompatImageView iconView;
    @Bind(R.id.subtitle) TextView subtitleView;

    /**
     * Stays null until the adapter binds the row. Clicks before that are ignored by
     * ViewHolderClickListener.
     */
    View.OnClickListener clickListener = null;

    public FileListAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The item view's listener is set only once. It forwards to clickListener, which changes
        // on every bind.
        itemView.setOnClickListener(ViewHolderClickListener.create(this));
    }
}
