/*
 * Dagger members injector for FxApplyMediator. create stores three providers, and injectMembers
 * calls get on them for each instance it fills. The analytics provider goes to
 * BaseFragmentMediatorInjector, while the audio player and wave model are assigned to the
 * mediator's fields directly.
 */
package com.raldeza.suite.fx.main.mediators;

import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxApplyMediatorMembersInjector
        implements MembersInjector<FxApplyMediator> {
    private final Provider<AnalyticsTracker>
            analyticsProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<WaveModel> waveModelProvider;

    /**
     * Private, so instances are made only through create.
     */
    private FxApplyMediatorMembersInjector(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<WaveModel> waveModelProvider) {
        // These assert checks run only when assertions are enabled. Otherwise a null provider is
        // stored and fails later, when injectMembers calls get on it.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
        assert waveModelProvider != null;
        this.waveModelProvider = waveModelProvider;
    }

    public static MembersInjector<FxApplyMediator> create(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AudioPlayer> audioPlayerProvider,
            Provider<WaveModel> waveModelProvider) {
        return new FxApplyMediatorMembersInjector(analyticsProvider, audioPlayerProvider, waveModelProvider);
    }

    @Override
    public final void injectMembers(FxApplyMediator instance) {
        // A null instance is rejected with a clear message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Analytics is passed on as the provider itself, not a value, and the base mediator's
        // injector does the assignment.
        BaseFragmentMediatorInjector.injectAnalytics(instance, analyticsProvider);
        // Both fields are assigned on every call, so injecting the same instance again replaces
        // them with whatever the providers return.
        instance.audioPlayer = audioPlayerProvider.get();
        instance.waveModel = waveModelProvider.get();
    }
}
