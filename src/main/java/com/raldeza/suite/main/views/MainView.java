package com.raldeza.suite.main.views;

import android.app.Activity;
import android.net.Uri;

import com.raldeza.suite.callbacks.ListenerSetter;

/**
 * Requests go to the view, and results come back through the listener passed to setListener.
 */
public interface MainView extends ListenerSetter<MainViewListener> {

  /**
   * Lets holders drop the view without null checks.
   */
  MainView NO_OP = new NoOpMainView();

  /**
   * Opens the file browser, optionally with the given data.
   */
  void openFileBrowser(Uri uri);

  /**
   * Starts the given activity.
   */
  void launchActivity(Class<? extends Activity> activity);

  /**
   * Requests write access to external storage, then notifies the listener.
   */
  void requestWriteStorage();

  /**
   * Opens the list of available FX.
   */
  void showFxList();

  /**
   * Requests read access to external storage, then notifies the listener.
   */
  void requestReadStorage();

  /**
   * Requests the record audio permission, then notifies the listener.
   */
  void requestRecordAudio();

  /**
   * Shows onboarding walkthrough.
   */
  void showOnboarding();
}
