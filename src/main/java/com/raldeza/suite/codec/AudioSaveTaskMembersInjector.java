/*
 * Implements Dagger's MembersInjector for AudioSaveTask. It sets the two fields that AudioTask
 * declares, audioModel and analytics, each taken from its own provider.
 */
package com.raldeza.suite.codec;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AudioSaveTask's injected fields, which AudioTask declares.
 */
public final class AudioSaveTaskMembersInjector implements MembersInjector<AudioSaveTask> {
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    private AudioSaveTaskMembersInjector(Provider<AudioModel> audioModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // These checks run only when assertions are enabled.
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<AudioSaveTask> create(Provider<AudioModel> audioModelProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new AudioSaveTaskMembersInjector(audioModelProvider, analyticsProvider);
    }

    @Override
    public final void injectMembers(AudioSaveTask task) {
        if (task == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // audioModel must be set before the AudioSaveTask constructor reads currentSource from it.
        task.audioModel = audioModelProvider.get();
        task.analytics = analyticsProvider.get();
    }
}
