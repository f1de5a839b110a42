package com.raldeza.suite.files.mediators;

import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.StringResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for FileSaveMediator: analytics goes through
 * BaseFragmentMediatorInjector into the base-class field, and resourceProvider's current value is
 * written into the package-private field. The constructor's non-null checks are asserts, active
 * only when assertions are enabled.
 */
public final class FileSaveMediator_MembersInjector
    implements MembersInjector<FileSaveMediator> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<StringResolver> resourceProvider;

  private FileSaveMediator_MembersInjector(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StringResolver> resourceProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<FileSaveMediator> create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<StringResolver> resourceProvider) {
    return new FileSaveMediator_MembersInjector(analyticsProvider, resourceProvider);
  }

  @Override
  public void injectMembers(FileSaveMediator instance) {
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, then this class's own field.
    BaseFragmentMediatorInjector.injectAnalytics(instance, analyticsProvider);
    instance.resourceProvider = resourceProvider.get();
  }
}
