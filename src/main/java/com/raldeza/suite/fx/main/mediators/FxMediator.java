/*
 * Coordinates the effect activity. After injection it holds the shared audio, wave, file and task
 * objects that FxMediatorCallbacks uses, and register installs those callbacks as the view's
 * listener. register also locks the selection in both the view and the model and publishes the
 * injected FxTaskMonitor through TaskMonitorHolder. clear unlocks both, stops playback and returns
 * the view to FxActivityView.NONE. effect is a public field assigned elsewhere and read by the
 * callbacks when they log events.
 */
package com.raldeza.suite.fx.main.mediators;

import android.os.Handler;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.fx.main.views.FxActivityCallbacks;
import com.raldeza.suite.fx.main.views.FxActivityView;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.task.TaskMonitorHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.wave.models.WaveModel;

import javax.inject.Inject;

public class FxMediator implements ListenerRegistry<FxActivityView> {
    private final static DebugLog LOG = new DebugLog(FxMediator.class);

    /**
     * One callbacks object is shared by every view this mediator registers, and it reads the
     * mediator's fields when each event fires.
     */
    private final FxActivityCallbacks callbacks = new FxMediatorCallbacks(this);

    @Inject AudioModel audioModel;
    @Inject ExceptionHandler exceptionHandler;
    @Inject TempFileManager fileManager;
    @Inject AudioPlayer audioPlayer;
    @Inject WaveModel waveModel;
    @Inject public FxTaskMonitor fxTaskMonitor;
    @Inject public AnalyticsTracker analytics;

    /**
     * new Handler() binds to the Looper of the thread that constructs the mediator and throws if
     * that thread has none. Delayed work from the callbacks runs on that thread.
     */
    final Handler handler = new Handler();

    /**
     * Starts as NONE so clear works even without an earlier register.
     */
    public FxActivityView view = FxActivityView.NONE;
    public FxType effect;

    public FxMediator() {
        // Injection runs in the constructor, so every @Inject field is set before register or
        // clear can be called.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public final void clear() {
        // Reverses register: unlocks the selection in both the model and the view, then stops
        // playback.
        waveModel.setSelectionLocked(false);
        view.setSelectionLocked(false);
        audioPlayer.stop();
        // The listener is detached before the reference is reset, so the old view stops sending
        // events to callbacks.
        view.setListener(null);
        view = FxActivityView.NONE;
    }

    @Override
    public final void register(FxActivityView view) {
        // The view is stored before setListener so that callbacks fired during wiring already
        // reach the new view.
        this.view = view;
        view.setListener(callbacks);
        view.setSelectionLocked(true);
        waveModel.setSelectionLocked(true);
        // register sets the monitor globally, and clear does not unset it.
        TaskMonitorHolder.setInstance(fxTaskMonitor);
    }
}
