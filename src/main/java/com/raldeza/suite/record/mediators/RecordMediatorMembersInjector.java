/*
 * Dagger members injector that fills the four @Inject fields of RecordMediator from one provider
 * each. create is the only way to build it, since the constructor is private. On each
 * injectMembers call it calls get on every provider in field order and assigns the results
 * directly, which is why those fields are package-visible. The asserts check the providers only
 * when assertions are enabled.
 */
package com.raldeza.suite.record.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordMediatorMembersInjector implements MembersInjector<RecordMediator>
{
    private final Provider<TempFileManager> fileManagerProvider;
    private final Provider<AudioModel> audioModelProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    private RecordMediatorMembersInjector(Provider<TempFileManager> fileManagerProvider, Provider<AudioModel> audioModelProvider,
                                         Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AnalyticsTracker> analyticsProvider)
    {
        assert fileManagerProvider != null;
        this.fileManagerProvider = fileManagerProvider;
        assert audioModelProvider != null;
        this.audioModelProvider = audioModelProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override public final void injectMembers(RecordMediator instance)
    {
        // Null is rejected with an explicit message before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The object each provider returns decides whether mediators share instances; this class
        // does not cache them.
        instance.fileManager = fileManagerProvider.get();
        instance.audioModel = audioModelProvider.get();
        instance.exceptionHandler = exceptionHandlerProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    public static MembersInjector<RecordMediator> create(Provider<TempFileManager> fileManagerProvider,
                                                         Provider<AudioModel> audioModelProvider,
                                                         Provider<ExceptionHandler> exceptionHandlerProvider,
                                                         Provider<AnalyticsTracker> analyticsProvider)
    {
        // Factory that passes all four providers unchanged to the private constructor.
        return new RecordMediatorMembersInjector(fileManagerProvider, audioModelProvider, exceptionHandlerProvider, analyticsProvider);
    }
}
