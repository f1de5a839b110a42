/*
 * Dagger members injector that fills FxTaskMonitor's three @Inject fields from providers. create
 * wraps the providers. injectMembers takes one value from each provider on every call, so the
 * providers' scoping decides whether instances are shared.
 */
package com.raldeza.suite.task;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FxTaskMonitorInjector implements MembersInjector<FxTaskMonitor> {
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<WaveModel> waveModelProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;

    private FxTaskMonitorInjector(Provider<AudioModel> audioModelProvider, Provider<WaveModel> waveModelProvider, Provider<ExceptionHandler> exceptionHandlerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider shows up
        // only when injectMembers calls get.
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert waveModelProvider != null;
        this.waveModelProvider = waveModelProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static MembersInjector<FxTaskMonitor> create(Provider<AudioModel> audioModelProvider, Provider<WaveModel> waveModelProvider, Provider<ExceptionHandler> exceptionHandlerProvider) {
        return new FxTaskMonitorInjector(audioModelProvider, waveModelProvider, exceptionHandlerProvider);
    }

    @Override
    public final void injectMembers(FxTaskMonitor monitor) {
        // A null target throws NullPointerException before any provider is asked.
        if (monitor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        monitor.audioModel = audioModelProvider.get();
        monitor.waveModel = waveModelProvider.get();
        monitor.exceptionHandler = exceptionHandlerProvider.get();
    }
}
