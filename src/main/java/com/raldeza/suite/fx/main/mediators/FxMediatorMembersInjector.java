/*
 * Dagger members injector for FxMediator. create stores seven providers, one for each @Inject
 * field, and injectMembers calls get on every one of them and assigns the result to the matching
 * field for each instance. No base class is involved, so all seven assignments happen here. The
 * FxMediator constructor runs this injection before any other member can be used.
 */
package com.raldeza.suite.fx.main.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxMediatorMembersInjector
        implements MembersInjector<FxMediator> {
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<TempFileManager> fileManagerProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<WaveModel> waveModelProvider;
    private final Provider<FxTaskMonitor> fxTaskMonitorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Private, so instances are made only through create, which passes its arguments in the same
     * order.
     */
    private FxMediatorMembersInjector(
            Provider<AudioModel> audioModelProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<TempFileManager> fileManagerProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<WaveModel> waveModelProvider,
            Provider<FxTaskMonitor> fxTaskMonitorProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        // These assert checks run only when assertions are enabled. Otherwise a null provider is
        // stored silently and throws only when injectMembers calls get on it.
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert waveModelProvider != null;
        this.waveModelProvider = waveModelProvider;
        assert fxTaskMonitorProvider != null;
        this.fxTaskMonitorProvider = fxTaskMonitorProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each parameter has a distinct Provider type, so passing two providers in the wrong order is
     * rejected at compile time instead of injecting the wrong objects.
     */
    public static MembersInjector<FxMediator> create(Provider<AudioModel> audioModelProvider,
                                                     Provider<ExceptionHandler> exceptionHandlerProvider,
                                                     Provider<TempFileManager> fileManagerProvider,
                                                     Provider<AudioPlayer> audioPlayerProvider,
                                                     Provider<WaveModel> waveModelProvider,
                                                     Provider<FxTaskMonitor> fxTaskMonitorProvider,
                                                     Provider<AnalyticsTracker> analyticsProvider) {
        return new FxMediatorMembersInjector(audioModelProvider, exceptionHandlerProvider, fileManagerProvider,
                audioPlayerProvider, waveModelProvider, fxTaskMonitorProvider, analyticsProvider);
    }

    @Override
    public final void injectMembers(FxMediator instance) {
        // A null instance is rejected with a clear message before any provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in declaration order, and a second call on the same instance
        // replaces every field with whatever the providers now return.
        instance.audioModel = audioModelProvider.get();
        instance.exceptionHandler = exceptionHandlerProvider.get();
        instance.fileManager = fileManagerProvider.get();
        instance.audioPlayer = audioPlayerProvider.get();
        instance.waveModel = waveModelProvider.get();
        // FxMediator.register publishes this monitor through TaskMonitorHolder, and the callbacks
        // read its busy and applying flags, so it must be set before register.
        instance.fxTaskMonitor = fxTaskMonitorProvider.get();
        // The callbacks log accept and undo events through this tracker.
        instance.analytics = analyticsProvider.get();
    }
}
