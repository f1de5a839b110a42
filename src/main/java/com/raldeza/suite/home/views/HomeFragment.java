package com.raldeza.suite.home.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.raldeza.suite.home.mediators.HomeMediator;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite_ad.R;
import com.triggertrap.seekarc.SeekArc;

/**
 * The view side of the home screen. Its mediator attaches in onResume and clears in onPause.
 */
public class HomeFragment extends Fragment implements HomeView {
    private static final DebugLog LOG = new DebugLog(HomeFragment.class);
    private final HomeMediator mediator;
    @Bind(R.id.seek) SeekArc seek;
    @BindInt(R.integer.play_seek_resolution) int playSeekResolution;
    HomeListener listener;

    public HomeFragment() {
        mediator = new HomeMediator();
        listener = HomeListener.EMPTY;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public final void setPlayProgress(final float normalized) {
        // For example, a resolution of 1000 and progress 0.25 give arc position 250.
        seek.setProgress(Math.round(playSeekResolution * normalized));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must come after bind, since seek is null until ButterKnife assigns it.
        seek.setOnSeekArcChangeListener(new SeekArcAdapter(this));
    }

    @Override
    public final void onDestroyView() {
        // Unbinding before super.onDestroyView() clears the seek reference.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Attaches after super.onResume(), and onPause clears before super.onPause(), so the
        // mediator only talks to the fragment between those two calls.
        mediator.register(this);
    }

    @Override
    public final void onPause() {
        mediator.clear();
        super.onPause();
    }

    @Override
    public void setListener(HomeListener listener) {
        // Null maps to the no-op listener, so seek callbacks never need a null check.
        if(listener == null) this.listener = HomeListener.EMPTY;
        else this.listener = listener;
    }
}
