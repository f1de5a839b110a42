/*
 * Dagger members injector that fills WaveMediator's seven @Inject fields, one Provider each. The
 * constructor is private, so create is the only way to build it. injectMembers calls get on every
 * provider each time it injects, which leaves instance sharing up to the providers.
 * persistentStorageBridge, which WaveMediator's constructor reads right after injection, comes
 * from storageProvider.
 */
package com.raldeza.suite.wave.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaveMediatorMembersInjector implements MembersInjector<WaveMediator> {
    private final Provider<WaveModel> waveModelProvider;
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<AudioTools> audioToolsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<PreferenceStoreFactory> storageProvider;

    private WaveMediatorMembersInjector(Provider<WaveModel> waveModelProvider, Provider<AudioModel> audioModelProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<AudioTools> audioToolsProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<PreferenceStoreFactory> storageProvider) {
        // These are Java asserts, so they run only with assertions enabled; otherwise a null
        // provider fails later, when injectMembers calls get.
        assert waveModelProvider != null;
        this.waveModelProvider = waveModelProvider;
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert audioToolsProvider != null;
        this.audioToolsProvider = audioToolsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static MembersInjector<WaveMediator> create(Provider<WaveModel> waveModelProvider, Provider<AudioModel> audioModelProvider, Provider<AudioPlayer> audioPlayerProvider, Provider<AudioTools> audioToolsProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<PreferenceStoreFactory> storageProvider) {
        // Each parameter is a Provider of a different type, so passing them in the wrong order
        // does not compile.
        return new WaveMediatorMembersInjector(waveModelProvider, audioModelProvider, audioPlayerProvider, audioToolsProvider, analyticsProvider, exceptionHandlerProvider, storageProvider);
    }

    @Override
    public final void injectMembers(WaveMediator instance) {
        // A null instance fails at once with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order, so a provider that throws leaves the later
        // fields unset.
        instance.waveModel = waveModelProvider.get();
        instance.audioModel = audioModelProvider.get();
        instance.audioPlayer = audioPlayerProvider.get();
        instance.audioTools = audioToolsProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.exceptionHandler = exceptionHandlerProvider.get();
        instance.persistentStorageBridge = storageProvider.get();
    }
}
