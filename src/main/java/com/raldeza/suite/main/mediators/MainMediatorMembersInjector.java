/*
 * Fills MainMediator's eight injected fields, one Provider per field: create stores the providers,
 * and injectMembers asks each for a value and assigns it. Providers are kept rather than values,
 * so every injectMembers call queries all eight again, and whether that yields shared or new
 * objects depends on the providers passed in. The fields it writes are package-private, so this
 * class has to stay in MainMediator's package.
 */
package com.raldeza.suite.main.mediators;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.wave.models.WaveModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMediatorMembersInjector implements MembersInjector<MainMediator> {
  private final Provider<AudioModel> audioModelProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<TempFileManager> fileManagerProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<WaveModel> waveModelProvider;

  private final Provider<AudioTools> audioToolsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PreferenceStoreFactory> persistentStorageBridgeProvider;

  /**
   * Private, so create is the only entry; the asserts run only with assertions enabled, so
   * otherwise a null provider surfaces as a NullPointerException inside injectMembers.
   */
  private MainMediatorMembersInjector(
      Provider<AudioModel> audioModelProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TempFileManager> fileManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WaveModel> waveModelProvider,
      Provider<AudioTools> audioToolsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PreferenceStoreFactory> persistentStorageBridgeProvider) {
    assert audioModelProvider != null;
    this.audioModelProvider = audioModelProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    assert waveModelProvider != null;
    this.waveModelProvider = waveModelProvider;
    assert audioToolsProvider != null;
    this.audioToolsProvider = audioToolsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert persistentStorageBridgeProvider != null;
    this.persistentStorageBridgeProvider = persistentStorageBridgeProvider;
  }

  @Override
  public void injectMembers(MainMediator instance) {
    // Checked before any provider runs, so a null target never causes objects to be built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment is independent, so the order only decides which provider runs first; if one
    // throws, fields assigned before it keep their new values.
    instance.audioModel = audioModelProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.exceptionHandler = exceptionHandlerProvider.get();
    instance.waveModel = waveModelProvider.get();
    instance.audioTools = audioToolsProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.persistentStorageBridge = persistentStorageBridgeProvider.get();
  }

  /**
   * Every parameter has a distinct Provider type, so arguments passed in the wrong order fail to
   * compile instead of filling the wrong field.
   */
  public static MembersInjector<MainMediator> create(
      Provider<AudioModel> audioModelProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<TempFileManager> fileManagerProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<WaveModel> waveModelProvider,
      Provider<AudioTools> audioToolsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PreferenceStoreFactory> persistentStorageBridgeProvider) {
    return new MainMediatorMembersInjector(
        audioModelProvider,
        audioPlayerProvider,
        fileManagerProvider,
        exceptionHandlerProvider,
        waveModelProvider,
        audioToolsProvider,
        analyticsProvider,
        persistentStorageBridgeProvider);
  }
}
