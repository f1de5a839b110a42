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

    private FxTaskMonitorInjector(Provider<AudioModel> provider, Provider<WaveModel> provider2, Provider<ExceptionHandler> provider3) {
        // Asserts run only with assertions enabled; otherwise a null provider fails later in
        // injectMembers.
        assert provider != null;
        this.audioModelProvider = provider;
        assert provider2 != null;
        this.waveModelProvider = provider2;
        assert provider3 != null;
        this.exceptionHandlerProvider = provider3;
    }

    public static MembersInjector<FxTaskMonitor> create(Provider<AudioModel> provider, Provider<WaveModel> provider2, Provider<ExceptionHandler> provider3) {
        return new FxTaskMonitorInjector(provider, provider2, provider3);
    }

    @Override
    public final void injectMembers(FxTaskMonitor fxtaskmonitor) {
        // Injecting into null fails at once rather than leaving the fields unset.
        if (fxtaskmonitor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fxtaskmonitor.audioModel = this.audioModelProvider.get();
            fxtaskmonitor.waveModel = this.waveModelProvider.get();
            fxtaskmonitor.exceptionHandler = this.exceptionHandlerProvider.get();
            return;
        }
    }
}
