/*
 * Dagger members injector for FileBrowserMediator: it keeps one Provider per @Inject field, and
 * injectMembers writes each provider's current value into the mediator's package-private fields.
 * Instances come only from create. The constructor's non-null checks are asserts, which run only
 * when assertions are enabled.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.task.BackgroundTask;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileBrowserMediator_MembersInjector
    implements MembersInjector<FileBrowserMediator> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<BackgroundTask> ioTaskMonitorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private FileBrowserMediator_MembersInjector(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<BackgroundTask> ioTaskMonitorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    assert ioTaskMonitorProvider != null;
    this.ioTaskMonitorProvider = ioTaskMonitorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FileBrowserMediator> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<BackgroundTask> ioTaskMonitorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new FileBrowserMediator_MembersInjector(
        exceptionHandlerProvider, ioTaskMonitorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FileBrowserMediator instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a new or a shared instance, depending on how the component scopes that
    // binding.
    instance.exceptionHandler = exceptionHandlerProvider.get();
    instance.ioTaskMonitor = ioTaskMonitorProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
