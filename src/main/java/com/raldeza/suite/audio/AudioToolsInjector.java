/*
 * Members injector for AudioTools that holds one TempFileManager provider and, on injectMembers,
 * sets the tool's public fileManager from a get call.
 */
package com.raldeza.suite.audio;

import com.raldeza.suite.files.TempFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioToolsInjector implements MembersInjector<AudioTools> {
  private final Provider<TempFileManager> fileManagerProvider;

  private AudioToolsInjector(Provider<TempFileManager> fileManagerProvider) {
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public void injectMembers(AudioTools instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileManager = fileManagerProvider.get();
  }

  public static MembersInjector<AudioTools> create(
      Provider<TempFileManager> fileManagerProvider) {
    return new AudioToolsInjector(fileManagerProvider);
  }
}
