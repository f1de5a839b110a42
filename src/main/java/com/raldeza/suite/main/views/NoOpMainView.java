/*
 * Implements MainView with empty bodies, so no permission request, onboarding, file browser,
 * activity launch or effects list happens. setListener stores nothing, so no events come back.
 */
package com.raldeza.suite.main.views;

import android.app.Activity;
import android.net.Uri;

/**
 * Ignores every call, including setListener, so nothing is shown, requested or reported back.
 */
final class NoOpMainView implements MainView {

  @Override
  public void requestReadStorage() {

  }

  @Override
  public void requestRecordAudio() {

  }

  @Override
  public void showOnboarding() {

  }

  @Override
  public void openFileBrowser(Uri uri) {

  }

  @Override
  public void launchActivity(Class<? extends Activity> activity) {

  }

  @Override
  public void requestWriteStorage() {

  }

  @Override
  public void showFxList() {

  }

  @Override
  public void setListener(MainViewListener listener) {

  }
}
