/*
 * Hosts the grid of effect types. When its view is created it binds views and resources, sets up a
 * grid with the configured column count and spacing, and attaches an FxListAdapter whose cells are
 * inserted one posted message later. Taps are turned from a position into an FxType and passed to
 * whichever click listener setListener last installed, and onFxSelected passes a type on to the
 * host activity. A FxListMediator is bound to this fragment only while it is resumed.
 */
package com.raldeza.suite.fx.list.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.raldeza.suite.fx.list.mediator.FxListMediator;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.ui.GridSpacingDecoration;
import com.raldeza.suite_ad.R;

public class FxListFragment extends Fragment implements FxListView {
    /**
     * The mediator is registered in onResume and cleared in onPause, so it is only bound between
     * those two calls.
     */
    private final FxListMediator mediator = new FxListMediator();

    @Bind(R.id.fx_list) RecyclerView list;
    FxListAdapter adapter;

    @BindDimen(R.dimen.fx_list_vertical_spacing) int verticalSpacing;
    @BindDimen(R.dimen.fx_list_top_margin) int topMargin;
    @BindInt(R.integer.fx_list_grid_columns) int gridColumns;

    /**
     * This is read only in onViewCreated, so it must be assigned before the view is created. Null
     * keeps the RecyclerView's default animator.
     */
    public RecyclerView.ItemAnimator itemAnimator = null;

    /**
     * Both listeners start as no-op instances, so calls made before setListener or onAttach do
     * nothing instead of throwing.
     */
    private OnFxClickListener clickListener = OnFxClickListener.NONE;
    private OnFxSelectListener selectListener = OnFxSelectListener.NONE;

    // Inflates the fragment layout.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fx_list_fragment, container, false);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the activity does not implement
        // OnFxSelectListener.
        selectListener = (OnFxSelectListener) activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Whatever getActivity returns must also implement OnFxSelectListener.
        selectListener = (OnFxSelectListener) getActivity();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This binding must come before any use of list, verticalSpacing, topMargin or gridColumns
        // below. onDestroyView undoes it.
        ButterKnife.bind(this, view);

        list.setLayoutManager(new GridLayoutManager(getContext(), gridColumns));
        if (itemAnimator != null) list.setItemAnimator(itemAnimator);

        list.addItemDecoration(new GridSpacingDecoration(gridColumns, verticalSpacing, topMargin));

        // The lambda reads clickListener when a tap happens, so a listener set after this line
        // still receives taps.
        adapter = new FxListAdapter(getContext(), (type) -> clickListener.onFxClick(FxType.values()[type]));
        list.setAdapter(adapter);

        // Enable the items and notify their insertion.
        list.post(() -> {
            // Because this runs in a posted message, the adapter is first attached with zero
            // items. The later insertion of every FxType then goes through the item animator.
            adapter.dataLoaded = true;
            // getItemCount() is read after the flag is set, so it reports FxType.values().length,
            // not 0.
            adapter.notifyItemRangeInserted(0, adapter.getItemCount());
        });
    }

    @Override
    public void setListener(OnFxClickListener listener) {
        // A null listener resets to the no-op instance.
        clickListener =
                listener == null ? OnFxClickListener.NONE : listener;
    }

    @Override
    public final void onFxSelected(FxType fxType) {
        selectListener.onFxSelected(fxType);
    }

    @Override
    public final void onDestroyView() {
        // Views are unbound before the superclass tears the view down, so the bound fields do not
        // outlive it.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mediator.register(this);
    }

    @Override
    public final void onPause() {
        // The mediator is cleared before super.onPause(), which is the reverse of the order used in
        // onResume.
        mediator.clear();
        super.onPause();
    }
}
