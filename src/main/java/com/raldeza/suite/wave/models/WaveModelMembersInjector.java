/*
 * Sets the injected audioModel field of a WaveModel from a Provider, following Dagger's
 * MembersInjector contract. Instances come only from create, because the constructor is private.
 */
package com.raldeza.suite.wave.models;

import com.raldeza.suite.audio.AudioModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaveModelMembersInjector implements MembersInjector<WaveModel> {
    private final Provider<AudioModel> audioModelProvider;

    private WaveModelMembersInjector(Provider<AudioModel> audioModelProvider) {
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
    }

    public static MembersInjector<WaveModel> create(
            Provider<AudioModel> audioModelProvider) {
        return new WaveModelMembersInjector(audioModelProvider);
    }

    @Override
    public final void injectMembers(WaveModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called again for each injected instance, so whether models share one AudioModel
        // depends on the provider.
        instance.audioModel = audioModelProvider.get();
    }
}
