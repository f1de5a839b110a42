/*
 * Drives playback of the audio model's current source. It builds a PCMPlayer when the source has
 * both a length and a sample rate, rebuilds it each time the model notifies observers, and
 * forwards seek, pause, stop and completion to it. While the player is suspended or paused, a
 * cached position stands in for the live head. Position and state listeners are told of changes,
 * and progress ticks run on this object's Handler.
 */
package com.raldeza.suite.audio.player;

import android.content.Context;
import android.os.Handler;

import com.app.common.stream.Stream;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class AudioPlayer implements PlayerListener {
    /**
     * Delay in milliseconds given to postDelayed for each progress step.
     */
    static final int TIMER_INTERVAL = 30;

    final Handler handler = new Handler();
    public final AudioFocusHandler focusHandler;

    @Inject public AudioModel audioModel;
    @Inject public AnalyticsTracker analytics;
    @Inject ExceptionHandler exceptionHandler;

    public Playback playback = Playback.NO_OP;

    public List<StateListener> stateListeners = new LinkedList<>();
    private List<PositionListener> positionListeners = new LinkedList<>();

    private int position = 0;
    private boolean suspended = false;
    public boolean paused = false;

    public AudioPlayer(Context context) {
        // init dagger
        ComponentHolder.getComponent().inject(this);
        // init
        this.focusHandler = new AudioFocusHandler(context, this);
        // Runs after injection and after focusHandler is set, because reinitialize reads
        // audioModel and its first stop() calls focusHandler.unregister.
        reinitialize();
        // listeners
        this.audioModel.addObserver(PlayerObserver.create(this));
    }

    final void reinitialize() {
        stop();
        playback.release();
        playback = Playback.NO_OP;
        position = 0;

        // A source missing either a length or a sample rate leaves playback as NO_OP with position
        // 0.
        if (audioModel.currentSource.length != 0 && audioModel.currentSource.sampleRate != 0) {
            playback = new PCMPlayer(audioModel.currentSource.length, audioModel.currentSource.sampleRate);
            playback.setListener(this);
            position = 0;
            notifyPositionListeners();
        }
    }

    final void notifyPositionListeners() {
        Stream.forEachOf(positionListeners, listener -> listener.onPositionChanged(getPosition()));
    }

    public final int getPosition() {
        // While suspended or paused, the cached field is reported instead of asking the engine.
        return suspended || paused ? position : playback.getPosition();
    }

    public final void setPosition(int position) {
        this.position = position;
        // A seek made while not playing marks the player paused, so later reads return the cached
        // target.
        paused = !playback.isPlaying();
        if (!suspended) {
            playback.setPosition(position);
        }
        notifyPositionListeners();
    }

    public final void addPositionListener(PositionListener positionListener) {
        positionListeners.add(positionListener);
    }

    @Override
    public final void onError(Exception e) {
        exceptionHandler.handle(e, false);
    }

    public final void pause() {
        playback.pause();
        focusHandler.unregister();
        Stream.forEachOf(stateListeners, PausedStateDispatcher.getInstance());
        notifyPositionListeners();
        analytics.trackAudio("pause");
    }

    public final void removePositionListener(PositionListener positionListener) {
        positionListeners.remove(positionListener);
    }

    public final void stop() {
        playback.stop();
        focusHandler.unregister();
        Stream.forEachOf(stateListeners, StoppedStateDispatcher.getInstance());
        setPosition(0);
    }

    @Override
    public final void onComplete() {
        int lastPosition = position;
        // stop() zeroes the position, so the cached field is saved first and restored afterwards.
        stop();
        setPosition(lastPosition);
    }

    public final void suspend() {
        // Snapshots the live position before setting the flag, because once suspended getPosition
        // returns only the cached field.
        position = getPosition();
        suspended = true;
    }

    public final void resume() {
        suspended = false;
        setPosition(position);
    }

    public final boolean isPlaying() {
        return playback.isPlaying();
    }

    public final void scheduleProgressUpdate() {
        handler.postDelayed(ProgressNotifier.create(this), TIMER_INTERVAL);
    }
}
