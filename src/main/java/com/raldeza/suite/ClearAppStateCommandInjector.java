/*
 * Members injector for ClearAppStateCommand. create wraps three providers, and injectMembers takes
 * one value from each and writes it into the command's package-visible fields. A get call happens
 * on every injection, so whether the command shares objects with other users depends on how each
 * provider is scoped.
 */
package com.raldeza.suite;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.files.TempFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearAppStateCommandInjector implements MembersInjector<ClearAppStateCommand> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<TempFileManager> fileManagerProvider;

  private final Provider<AudioModel> audioModelProvider;

  private ClearAppStateCommandInjector(
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TempFileManager> fileManagerProvider,
      Provider<AudioModel> audioModelProvider) {
    // These asserts only check when assertions are enabled at runtime; otherwise a null provider
    // is stored and fails later, at the first injectMembers call.
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert audioModelProvider != null;
    this.audioModelProvider = audioModelProvider;
  }

  @Override
  public void injectMembers(ClearAppStateCommand instance) {
    // Rejects a null target before any provider is asked, so no provider side effect runs for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioPlayer = audioPlayerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.audioModel = audioModelProvider.get();
  }

  public static MembersInjector<ClearAppStateCommand> create(
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TempFileManager> fileManagerProvider,
      Provider<AudioModel> audioModelProvider) {
    return new ClearAppStateCommandInjector(
        audioPlayerProvider, fileManagerProvider, audioModelProvider);
  }
}
