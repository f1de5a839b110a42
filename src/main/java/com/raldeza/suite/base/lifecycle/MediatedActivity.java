/*
 * Base activity that keeps a list of lifecycle listeners and calls each one on start, resume,
 * pause and stop, using shared stateless actions. In onCreate it attaches its own ActivityMediator
 * to itself and registers the mediator's listener; onDestroy unregisters it and resets the host to
 * NONE. Listeners run after the framework's start and resume and before its pause and stop.
 */
package com.raldeza.suite.base.lifecycle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.app.common.stream.Stream;
import com.raldeza.suite.base.mediator.ActivityMediator;
import com.raldeza.suite.utils.SdkVersion;

import java.util.LinkedList;
import java.util.List;

/**
 * Base activity designed to cooperate with an ActivityMediator
 */

public class MediatedActivity extends AppCompatActivity implements ActivityHost {

  private final ActivityMediator mediator = new ActivityMediator();
  private final List<LifecycleListener> listeners = new LinkedList<LifecycleListener>();

  @Override
  public final void addListener(LifecycleListener listener) {
    // There is no duplicate check, so a listener added twice is called twice per event.
    listeners.add(listener);
  }

  @Override
  public final void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }

  @Override
  public String getScreenName() {
    return null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (SdkVersion.isAtLeastLollipop()) {
      getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
    }

    mediator.host = this;
    addListener(mediator.lifecycleListener);
  }

  @Override
  public void onDestroy() {
    mediator.host.removeListener(mediator.lifecycleListener);
    // Resetting to NONE drops the mediator's reference to this destroyed activity.
    mediator.host = NONE;

    super.onDestroy();
  }

  @Override
  public void onPause() {
    Stream.forEachOf(listeners, PauseAction.getInstance());
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Stream.forEachOf(listeners, ResumeAction.getInstance());
  }

  @Override
  protected void onStart() {
    super.onStart();
    Stream.forEachOf(listeners, StartAction.getInstance());
  }

  @Override
  protected void onStop() {
    Stream.forEachOf(listeners, StopAction.getInstance());
    super.onStop();
  }

}
