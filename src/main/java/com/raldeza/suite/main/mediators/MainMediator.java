/*
 * Wires the main screen: the constructor fills the injected fields from the shared component and
 * opens the "default" preference store, register attaches a view with its action handler, loads
 * the native effects library and default audio, resets app state and shows onboarding when needed,
 * and clear detaches the view. MainActionHandler reads view, audioPlayer, analytics and
 * preferences from this object, so those fields are state shared by both classes.
 */
package com.raldeza.suite.main.mediators;

import com.raldeza.suite.ClearAppStateCommand;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.main.views.MainView;
import com.raldeza.suite.main.views.MainViewListener;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.PreferenceStore;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.wave.models.WaveModel;

import javax.inject.Inject;

/**
 * Connects one MainView to its action handler. The view field holds MainView.NO_OP when detached,
 * so calls on it need no null check.
 */
public class MainMediator implements ListenerRegistry<MainView> {

  @Inject AnalyticsTracker analytics;
  @Inject AudioModel audioModel;
  @Inject AudioPlayer audioPlayer;
  @Inject AudioTools audioTools;
  @Inject ExceptionHandler exceptionHandler;
  @Inject TempFileManager fileManager;
  @Inject PreferenceStoreFactory persistentStorageBridge;
  @Inject WaveModel waveModel;

  MainView view = MainView.NO_OP;
  private final MainViewListener listener = new MainActionHandler(this);
  final PreferenceStore preferences;

  public MainMediator() {
    ComponentHolder.getComponent().inject(this);
    // Must follow inject, which sets persistentStorageBridge; preferences is final, so the store
    // is chosen once per mediator.
    preferences = persistentStorageBridge.forName("default");
  }

  @Override
  public final void clear() {
    view.setListener(null);
    view = MainView.NO_OP;
  }

  @Override
  public final void register(MainView view) {
    this.view = view;
    this.view.setListener(listener);

    // A load failure is tracked, passed to the exception handler, then rethrown, so register stops
    // before default audio loads or onboarding shows.
    try {
      System.loadLibrary("soundfx");
    } catch (Throwable e) {
      analytics.trackCritical("Library");
      exceptionHandler.handle(new Exception("Could not find effects library, unable to continue.", e), false);
      throw e;
    }

    audioModel.loadDefaultAudio();

    ClearAppStateCommand.create().clearState();

    // Onboarding shows whenever this flag reads false. onOnboardingFinished clears the same key.
    if (!preferences.getBoolean("onboarding")) {
      this.view.showOnboarding();
    }
  }
}
