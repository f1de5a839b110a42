/*
 * Shows one grid cell per FxType constant, in enum order, each with the constant's icon and its
 * name string. No cell appears until the owner sets dataLoaded, and a tap reports the cell's
 * position to the OnGestureTypeListener passed to the constructor.
 */
package com.raldeza.suite.fx.list.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.ui.OnGestureTypeListener;
import com.raldeza.suite_ad.R;

public final class FxListAdapter extends RecyclerView.Adapter {
    final OnGestureTypeListener clickListener;

    /**
     * Created once from the constructor's context and reused for every cell, so each cell is
     * inflated against that context.
     */
    private final LayoutInflater inflater;
    private final Context context;

    /**
     * The fragment sets this after the list is attached. While it is false, getItemCount() returns
     * 0.
     */
    boolean dataLoaded = false;

    public FxListAdapter(Context context, OnGestureTypeListener clickHandler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickHandler;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself.
        return new ItemViewHolder(inflater.inflate(R.layout.fx_list_item, parent, false));
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        // The position indexes the enum directly, so it must stay below FxType.values().length,
        // which is the count getItemCount() reports.
        FxType fx = FxType.values()[position];
        ImageView icon = (ImageView) vh.itemView.findViewById(R.id.icon);
        TextView name = (TextView) vh.itemView.findViewById(R.id.name);
        // Only the first space becomes a line break, so "Low Pass Filter" shows as "Low" over
        // "Pass Filter", and a one-word name is left unchanged.
        name.setText(context.getString(fx.nameRes).replaceFirst(" ", "\n"));
        icon.setImageResource(fx.iconRes);
        // The position is captured when the cell is bound, and the fragment's listener turns it
        // back into FxType.values()[position].
        vh.itemView.setOnClickListener((v) -> clickListener.onTypeChanged(position));
    }

    @Override
    public final int getItemCount() {
        return dataLoaded ? FxType.values().length : 0;
    }
}
