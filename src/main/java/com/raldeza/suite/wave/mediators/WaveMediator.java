package com.raldeza.suite.wave.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioSource;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.PositionListener;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.PreferenceStore;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.tools.Timing;
import com.raldeza.suite.ui.EducationTips;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;
import com.raldeza.suite.wave.models.WaveModel;
import com.raldeza.suite.wave.views.WaveView;

import java.util.Observer;

import javax.inject.Inject;

/**
 * Connects the wave and audio models and the player to one view. register adds observers and
 * listeners; clear removes them and puts back the NONE view.
 */
public class WaveMediator implements ListenerRegistry<WaveView> {
    static final DebugLog LOG = new DebugLog(WaveMediator.class);

    @Inject WaveModel waveModel;
    @Inject AudioModel audioModel;
    @Inject AudioPlayer audioPlayer;
    @Inject AudioTools audioTools;
    @Inject AnalyticsTracker analytics;
    @Inject ExceptionHandler exceptionHandler;
    @Inject PreferenceStoreFactory persistentStorageBridge;

    final PreferenceStore storage;
    Timing longHint;
    Timing openHint;
    WaveView view;

    /**
     * view starts as NONE so calls made before register reach a no-op view. Injection must come
     * before forName, because persistentStorageBridge is null until injected.
     */
    public WaveMediator() {
        view = WaveView.NONE;
        ComponentHolder.getComponent().inject(this);
        storage = persistentStorageBridge.forName("wave");
    }

    private final ExtendedWaveListener listener = new WaveEventHandler(this);

    private final Observer audioObserver = (o, arg) -> updateAudioLength();

    private final Observer waveObserver = (o, arg) -> {
        // arg must be a non-null Integer or the cast and unboxing throw. Only codes 1, 2 and 4 are
        // acted on; others are ignored.
        final int event = (Integer) arg;
        switch (event) {
            case 1: // selection changed
                updateSelectionView();
                break;
            case 2: // position changed
                view.setPosition(waveModel.position);
                break;
            case 4: // zoom changed
                view.setZoom(waveModel.zoom);
                break;
            default:
                break;
        }
    };

    final void updateAudioLength() {
        view.setAudioLength(audioModel.currentSource.length);
        AudioSource source = audioModel.currentSource;
        // Total time in seconds, 0 for an empty source; 88200 samples at 44100 Hz give 2.
        view.setTotalTime(source.sampleRate != 0 ? (float) source.length / (float) source.sampleRate : 0);
    }

    final void updateSelectionView() {
        if (waveModel.hasSelection()) {
            final int start = waveModel.getSelectionStart();
            final int end = waveModel.getSelectionEnd();
            view.showSelection(start, end);
            view.showMenu();
        }
        else {
            view.hideSelection();
            view.hideMenu();
        }
        // A locked selection adds these two calls after whichever branch ran above.
        if (waveModel.selectionLocked) {
            view.hideMenu();
            view.hideGestureTip();
        }

    }

    private final PositionListener playbackListener = position -> {
        // Play position in seconds, done in double; 22050 at 44100 Hz gives 0.5.
        // A sample rate of zero or less yields 0.
        view.setCurrentTime(audioPlayer.audioModel.currentSource.sampleRate > 0
                ? (float) ((double) audioPlayer.getPosition() / audioPlayer.audioModel.currentSource.sampleRate)
                : 0.0F);
        view.setCursorPosition(position);
    };


    @Override
    public final void clear() {
        // Unregisters everything register added, then detaches the handler from the old view
        // before replacing it with NONE.
        audioPlayer.removePositionListener(playbackListener);
        waveModel.deleteObserver(waveObserver);
        audioModel.deleteObserver(audioObserver);
        view.setListener(null);
        view = WaveView.NONE;
    }

    @Override
    public final void register(WaveView view) {
        // The view is stored before observers are added, so any notification already goes to the
        // new view.
        this.view = view;
        this.view.setListener(listener);
        audioModel.addObserver(audioObserver);
        waveModel.addObserver(waveObserver);
        audioPlayer.addPositionListener(playbackListener);

        updateAudioLength();

        view.setZoom(waveModel.zoom);
        // Deferred to the view's queue, so it runs after the rest of register.
        view.post(() -> view.setPosition(waveModel.position));

        updateSelectionView();

        // Without a selection, the long-press tip shows until "long" is stored, then the open tip
        // until "scale" is stored. The timings are kept so the handler can stop them.
        if (waveModel.selectionLocked || waveModel.hasSelection()) {
            this.view.hideGestureTip();
        }
        else if (!storage.getBoolean("long")) {
            this.view.showGestureTip(EducationTips.LONG_HINT);
            longHint = analytics.startTiming("Education", "Long");
        } else if (!storage.getBoolean("scale")) {
            this.view.showGestureTip(EducationTips.OPEN_HINT);
            openHint = analytics.startTiming("Education", "Open");
        } else {
            this.view.hideGestureTip();
        }
    }

    /**
     * The wave observer is detached while op runs, so model changes that came from the view are
     * not pushed back to it.
     */
    protected final void runWithoutWaveObserver(Runnable op)  {
        waveModel.deleteObserver(waveObserver);
        op.run();
        waveModel.addObserver(waveObserver);
    }
}
