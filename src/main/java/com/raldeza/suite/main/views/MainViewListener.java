package com.raldeza.suite.main.views;

/**
 * Receives the main view's user actions and permission grants.
 */
public interface MainViewListener {

  /**
   * Lets the view drop its listener without null checks.
   */
  MainViewListener NO_OP = new NoOpMainViewListener();

  void onReadStorageGranted();

  void onWriteStorageGranted();

  void onRecordAudioGranted();

  void onOnboardingFinished();

  void onFxButtonClicked();

  void onSaveClicked();

  void onOpenClicked();

  void onRecordClicked();
}
