/*
 * Implements MainViewListener with empty bodies, so grants, onboarding completion and clicks go to
 * nobody. MainViewListener.NO_OP holds one instance.
 */
package com.raldeza.suite.main.views;

/**
 * Ignores every event.
 */
final class NoOpMainViewListener implements MainViewListener {

  @Override
  public void onReadStorageGranted() {

  }

  @Override
  public void onWriteStorageGranted() {

  }

  @Override
  public void onRecordAudioGranted() {

  }

  @Override
  public void onOnboardingFinished() {

  }

  @Override
  public void onFxButtonClicked() {

  }

  @Override
  public void onSaveClicked() {

  }

  @Override
  public void onOpenClicked() {

  }

  @Override
  public void onRecordClicked() {

  }
}
