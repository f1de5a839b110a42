package com.raldeza.suite.fx.list.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ef;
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

/**
 * Shows one grid cell per FxType. Clicks go to the listener given through setListener, and
 * selections go to the host activity.
 */
public class FxListFragment extends Fragment implements FxListView {
    /**
     * The mediator is attached in p and cleared in q, so it is only bound between those two calls.
     */
    private final FxListMediator mediator = new FxListMediator();

    @Bind(R.id.fx_list) RecyclerView list;
    FxListAdapter adapter;

    @BindDimen(R.dimen.fx_list_vertical_spacing) int verticalSpacing;
    @BindDimen(R.dimen.fx_list_top_margin) int topMargin;
    @BindInt(R.integer.fx_list_grid_columns) int gridColumns;

    public ef itemAnimator = null;

    /**
     * Both listeners start as no-op instances, so calls before setListener or attachment do
     * nothing instead of throwing.
     */
    private OnFxClickListener clickListener = OnFxClickListener.NONE;
    private OnFxSelectListener selectListener = OnFxSelectListener.NONE;

    // Inflates the fragment layout.
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fx_list_fragment, container, false);
    }

    @Override
    public final void a(Activity activity) {
        super.a(activity);
        // The host activity must implement OnFxSelectListener, or this cast throws
        // ClassCastException.
        selectListener = (OnFxSelectListener) activity;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // Whatever g returns must also implement OnFxSelectListener.
        selectListener = (OnFxSelectListener) g();
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Binding must come first, because list, the spacing values and gridColumns below are only
        // set by it.
        ButterKnife.bind(this, view);

        list.setLayoutManager(new GridLayoutManager(f(), gridColumns));
        // When itemAnimator is null the RecyclerView keeps its default animator.
        if (itemAnimator != null) list.setItemAnimator(itemAnimator);

        list.a(new GridSpacingDecoration(gridColumns, verticalSpacing, topMargin));

        // The int passed back indexes FxType.values(), so adapter positions must follow enum
        // order.
        adapter = new FxListAdapter(f(), (type) -> clickListener.onFxClick(FxType.values()[type]));
        list.setAdapter(adapter);

        // Enable the items and notify their insertion.
        list.post(() -> {
            // The adapter reports zero items until this flag is set, so the grid starts out empty.
            adapter.dataLoaded = true;
            int itemCount = adapter.b();
            adapter.a.a(0, itemCount);
        });
    }

    @Override
    public void setListener(Object listener) {
        // A null listener resets to the no-op instance. Any other object that is not an
        // OnFxClickListener throws ClassCastException.
        clickListener =
                listener == null ? OnFxClickListener.NONE : (OnFxClickListener) listener;
    }

    @Override
    public final void onFxSelected(FxType fxType) {
        selectListener.onFxSelected(fxType);
    }

    @Override
    public final void e() {
        // After unbinding, list is null and must not be touched.
        ButterKnife.unbind(this);
        super.e();
    }

    @Override
    public final void p() {
        super.p();
        mediator.attachView(this);
    }

    @Override
    public final void q() {
        // The mediator is cleared before super.q(), which is the reverse of the order used in p.
        mediator.clear();
        super.q();
    }
}
