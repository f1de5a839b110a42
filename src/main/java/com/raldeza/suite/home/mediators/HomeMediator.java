/*
 * Connects a HomeView to the audio player. While a view is registered, player position updates
 * become normalized progress on that view, and its seek gestures go to a SeekListener that moves
 * the player. register attaches the view and the position listener, and clear detaches both and
 * falls back to HomeView.EMPTY, so a late position update reaches a no-op view.
 */
package com.raldeza.suite.home.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.PositionListener;
import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.home.views.HomeListener;
import com.raldeza.suite.home.views.HomeView;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.Timing;

import javax.inject.Inject;

public class HomeMediator extends BaseFragmentMediator implements ListenerRegistry<HomeView> {
    private final PositionListener progressListener;
    /**
     * Holds the timing opened by the current seek gesture. It is NO_OP until a seek starts.
     */
    Timing seekEvent = Timing.NO_OP;
    @Inject AnalyticsTracker analytics;
    @Inject AudioPlayer audioPlayer;
    @Inject AudioModel audioModel;
    private HomeView view = HomeView.EMPTY;
    private final HomeListener viewListener;

    public HomeMediator() {
        // Reads audioModel when called rather than capturing it, because injection runs after this
        // assignment. With a length of 0 the float division gives NaN or Infinity rather than an
        // exception.
        progressListener = sampleIndex -> {
            float normalized = sampleIndex / (float) audioModel.currentSource.length;
            view.setPlayProgress(normalized);
        };
        viewListener = new SeekListener(this);
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public final void clear() {
        // Passes the same listener instance that register added, so each register/clear cycle
        // pairs up.
        audioPlayer.removePositionListener(progressListener);
        view.setListener(null);
        view = HomeView.EMPTY;
        super.clear();
    }

    @Override
    public final void register(final HomeView v) {
        super.startTracking(v);
        view = v;
        view.setListener(viewListener);
        audioPlayer.addPositionListener(progressListener);
    }
}
