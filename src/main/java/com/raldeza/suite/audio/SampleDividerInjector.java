/*
 * Members injector for SampleDivider: injectMembers sets the divider's audioModel from the stored
 * provider.
 */
package com.raldeza.suite.audio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SampleDividerInjector implements MembersInjector<SampleDivider> {
  private final Provider<AudioModel> audioModelProvider;

  private SampleDividerInjector(Provider<AudioModel> audioModelProvider) {
    assert audioModelProvider != null;
    this.audioModelProvider = audioModelProvider;
  }

  @Override
  public void injectMembers(SampleDivider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SampleDivider's constructor calls addObserver on this model right after its inject call, so
    // the value must be non-null by then.
    instance.audioModel = audioModelProvider.get();
  }

  public static MembersInjector<SampleDivider> create(Provider<AudioModel> audioModelProvider) {
    return new SampleDividerInjector(audioModelProvider);
  }
}
