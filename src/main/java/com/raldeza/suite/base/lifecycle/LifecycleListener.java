package com.raldeza.suite.base.lifecycle;

/**
 * Watch for lifecycle events
 */

public interface LifecycleListener {

  /**
   * MediatedActivity calls start and resume after super, pause and stop before super.
   */
  void onStart();

  void onResume();

  void onPause();

  void onStop();
}
