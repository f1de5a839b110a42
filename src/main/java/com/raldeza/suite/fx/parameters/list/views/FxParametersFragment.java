/*
 * Shows the parameter editors of one effect. Once the layout is inflated, it binds the container,
 * reads the effect from the fx_index argument, and adds every view the adapter returns at once,
 * with no view recycling. The mediator tracks the fragment only between onResume and onPause.
 */
package com.raldeza.suite.fx.parameters.list.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite.fx.parameters.list.injection.ListFragmentMediator;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite_ad.R;

public class FxParametersFragment extends Fragment {
    private final ListFragmentMediator mediator = new ListFragmentMediator();

    @Bind(R.id.parameters) ViewGroup parameterListView;

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fx_parameterize, container, false);
    }

    @Override public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        ButterKnife.bind(this, view);
        // The fragment must be created with arguments holding fx_index, an ordinal into
        // FxType.values(); 0 picks the first constant.
        FxType fxGroup = FxType.values()[getArguments().getInt("fx_index")];
        Adapter adapter = new FxParameterListAdapter(view.getContext(), fxGroup);
        // Drops any children the container already has, so only the adapter's views remain.
        parameterListView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // null as the convert view makes getView build a new view for each position.
            parameterListView.addView(adapter.getView(i, null, parameterListView));
        }
    }

    @Override public final void onDestroyView() {
        // Clears parameterListView so the fragment holds no reference to the destroyed view
        // hierarchy.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override public final void onResume() {
        super.onResume();
        mediator.startTracking(this);
    }

    /**
     * Clears the mediator before the superclass call, mirroring the order in onResume().
     */
    @Override public final void onPause() {
        mediator.clear();
        super.onPause();
    }
}
