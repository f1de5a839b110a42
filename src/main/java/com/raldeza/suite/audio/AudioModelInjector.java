/*
 * Members injector for AudioModel. create stores three providers, and injectMembers takes one
 * value from each to fill the model's file manager, exception handler and analytics fields.
 * AudioModel's constructor reads exceptionHandler right after its component inject call, so the
 * field must already be set by then.
 */
package com.raldeza.suite.audio;

import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioModelInjector implements MembersInjector<AudioModel> {
  private final Provider<TempFileManager> fileManagerProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private AudioModelInjector(
      Provider<TempFileManager> fileManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    // These asserts only run with assertions enabled, so a null provider may be kept silently
    // until its get is called.
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AudioModel instance) {
    // A null target fails here with an explicit message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
    instance.exceptionHandler = exceptionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<AudioModel> create(
      Provider<TempFileManager> fileManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new AudioModelInjector(fileManagerProvider, exceptionHandlerProvider, analyticsProvider);
  }
}
