/*
 * Fills AudioPlayer's three @Inject fields from their providers, asking each provider once per
 * injectMembers call.
 */
package com.raldeza.suite.audio.player;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayerMembersInjector implements MembersInjector<AudioPlayer> {
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    private AudioPlayerMembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AudioModel> audioModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException at injection time.
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static MembersInjector<AudioPlayer> create(Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AudioModel> audioModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new AudioPlayerMembersInjector(exceptionHandlerProvider, audioModelProvider, analyticsProvider);
    }

    @Override
    public final void injectMembers(AudioPlayer player) {
        // Fails fast with an explicit message instead of a bare field-access error.
        if (player == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are independent, so the order of these assignments does not matter.
        player.exceptionHandler = exceptionHandlerProvider.get();
        player.audioModel = audioModelProvider.get();
        player.analytics = analyticsProvider.get();
    }
}
