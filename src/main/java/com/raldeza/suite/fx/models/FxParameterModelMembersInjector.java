/*
 * Gets a value from the provider on every injectMembers call and assigns it to the target's field.
 * A null target is rejected with a NullPointerException before the provider is used. Instances are
 * built only through create.
 */
package com.raldeza.suite.fx.models;

import com.raldeza.suite.tools.PreferenceStoreFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/*
 * Injects the persistent storage bridge into FxParameterModel.
 */
public final class FxParameterModelMembersInjector implements MembersInjector<FxParameterModel> {
  private final Provider<PreferenceStoreFactory> storageProvider;

  private FxParameterModelMembersInjector(Provider<PreferenceStoreFactory> storageProvider) {
    // The assert is checked only when the JVM runs with assertions enabled.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<FxParameterModel> create(
      Provider<PreferenceStoreFactory> storageProvider) {
    return new FxParameterModelMembersInjector(storageProvider);
  }

  @Override
  public final void injectMembers(FxParameterModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected instance.
    instance.persistentStorageBridge = storageProvider.get();
  }
}
