/*
 * Implements Dagger's MembersInjector for AudioLoadTask. Each of its four providers fills one
 * field, and AudioTask declares two of those fields. create builds an instance from the providers,
 * and injectMembers sets all four fields on a task.
 */
package com.raldeza.suite.codec;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AudioLoadTask's injected fields, audioModel and analytics included, which AudioTask
 * declares.
 */
public final class AudioLoadTaskMembersInjector implements MembersInjector<AudioLoadTask> {
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<TempFileManager> fileManagerProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    private AudioLoadTaskMembersInjector(Provider<AudioModel> audioModelProvider, Provider<TempFileManager> fileManagerProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        // These checks run only when assertions are enabled.
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<AudioLoadTask> create(Provider<AudioModel> audioModelProvider, Provider<TempFileManager> fileManagerProvider, Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new AudioLoadTaskMembersInjector(audioModelProvider, fileManagerProvider, exceptionHandlerProvider, analyticsProvider);
    }

    @Override
    public final void injectMembers(AudioLoadTask task) {
        // A null task is rejected before any provider is called.
        if (task == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every provider each time a task is injected; whether two tasks share an
        // instance depends on the provider.
        task.audioModel = audioModelProvider.get();
        task.fileManager = fileManagerProvider.get();
        task.exceptionHandler = exceptionHandlerProvider.get();
        task.analytics = analyticsProvider.get();
    }
}
