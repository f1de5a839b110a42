/*
 * Declares the providers for injected services: the instance holds the Android Context that the
 * context-based factories in this package read, and each static provider method constructs a new
 * object with no arguments. The @Singleton marks ask the component to keep one instance per scope,
 * but the methods themselves return a new object on every call, so any sharing has to come from
 * the component that wraps these providers.
 */
package com.raldeza.suite.injection.modules;

import android.content.Context;

import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.task.BackgroundTask;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.HistoryUtils;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DaggerModule {
    /**
     * Package-private and not final, so factories read it directly at get time and see any later
     * reassignment; it holds null if the constructor is given null.
     */
    Context context;

    public DaggerModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public static AudioTools provideAudioTools() {
        return new AudioTools();
    }

    @Provides
    @Singleton
    public static ExceptionHandler provideExceptionHandler() {
        return new ExceptionHandler();
    }

    @Provides
    @Singleton
    public static WaveModel provideWaveModel() {
        return new WaveModel();
    }

    @Provides
    @Singleton
    public static FxParameterModel provideFxParameterModel() {
        return new FxParameterModel();
    }

    @Provides
    @Singleton
    public static FxTaskMonitor provideFxTaskMonitor() {
        return new FxTaskMonitor();
    }

    @Provides
    @Singleton
    public static BackgroundTask provideTaskRunner() {
        return new BackgroundTask();
    }

    @Provides
    @Singleton
    public static InterstitialAdController provideInterstitialAdController() {
        return new InterstitialAdController();
    }

    @Provides
    @Singleton
    public static HistoryUtils provideHistoryUtils() {
        return new HistoryUtils();
    }
}
