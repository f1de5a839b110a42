/*
 * Fills a HomeMediator's injected fields from three providers. The base class's analytics is
 * filled through BaseFragmentMediatorInjector, then audioModel, audioPlayer and analytics are set
 * directly. Instances come only from create, because the constructor is private.
 */
package com.raldeza.suite.home.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMediatorInjector implements MembersInjector<HomeMediator>{
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;

    private HomeMediatorInjector(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AudioModel> audioModelProvider,
            Provider<AudioPlayer> audioPlayerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException on its first get inside injectMembers.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert audioPlayerProvider != null;
        this.audioPlayerProvider = audioPlayerProvider;
    }

    public static MembersInjector<HomeMediator> create(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<AudioModel> audioModelProvider,
            Provider<AudioPlayer> audioPlayerProvider) {
        return new HomeMediatorInjector(analyticsProvider, audioModelProvider, audioPlayerProvider);
    }

    @Override
    public final void injectMembers(final HomeMediator mediatorInstance) {
        if (mediatorInstance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector is handed the provider rather than an instance, so the base field and
        // the analytics field below each come from their own provider lookup.
        BaseFragmentMediatorInjector.injectAnalytics(mediatorInstance, analyticsProvider);
        mediatorInstance.audioModel = audioModelProvider.get();
        mediatorInstance.audioPlayer = audioPlayerProvider.get();
        mediatorInstance.analytics = analyticsProvider.get();
    }
}
