/*
 * Renders FileEntry items as rows with a name, a count subtitle and a tinted folder or file icon.
 * The fragment appends to and clears items directly and sends the change notification itself. Each
 * bind gives the holder a RowClickListener for that row's position. The holder's single item-view
 * listener forwards to it, so a click ends in fileClickListener with the entry's file.
 */
package com.raldeza.suite.files.views;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.common.stream.Consumer;
import com.raldeza.suite.files.entry.FileEntry;
import com.raldeza.suite_ad.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible and changed by FileExplorerFragment, which sends the matching notify call
     * after each change.
     */
    List<FileEntry> items = new ArrayList<>();
    final Consumer<File> fileClickListener;

    public FileListAdapter(Consumer<File> fileClickListener) {
        this.fileClickListener = fileClickListener;
    }

    @Override public final long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explorer_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final FileEntry entry = items.get(position);

        String name = entry.file.getName();
        holder.nameView.setText(name);

        // Example: a count of 12 gives "12 music files"; a count of 0 or less leaves the text
        // empty and the subtitle GONE.
        String subtitle = entry.count > 0 ? entry.count + " music files" : "";
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setVisibility(subtitle.isEmpty() ? View.GONE : View.VISIBLE);

        // Directories get the folder icon and folder tint color; everything else gets the file
        // icon and file color.
        int drawable = entry.file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file;
        holder.iconView.setImageResource(drawable);
        int color = entry.file.isDirectory() ? R.color.folder : R.color.file;
        holder.iconView.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(holder.iconView.getContext(), color)));
        // Replaced on every bind, so a recycled holder's clicks go to its current position.
        holder.clickListener = RowClickListener.create(this, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name) TextView nameView;
        @Bind(R.id.icon) AppCompatImageView iconView;
        @Bind(R.id.subtitle) TextView subtitleView;

        View.OnClickListener clickListener = null;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder and delegates to clickListener; until the first bind that is
            // null and clicks are ignored.
            itemView.setOnClickListener(ViewHolderClickListener.create(this));
        }
    }
}
