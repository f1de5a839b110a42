/*
 * On Lollipop and later, inflates one fade transition from resources and uses it for the window's
 * enter, exit and shared-element transitions; older versions keep the defaults.
 */
package com.raldeza.suite.base;

import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;

import com.raldeza.suite.base.lifecycle.MediatedActivity;
import com.raldeza.suite.utils.SdkVersion;
import com.raldeza.suite_ad.R;

/**
 * Activity supporting the fade transition
 */

public abstract class TransitionActivity extends MediatedActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs first so that MediatedActivity can request the activity transitions feature that these
    // window settings use.
    super.onCreate(savedInstanceState);

    if (SdkVersion.isAtLeastLollipop()) {
      Transition fade = TransitionInflater.from(this)
          .inflateTransition(R.transition.activity_fade);
      getWindow().setEnterTransition(fade);
      getWindow().setExitTransition(fade);
      getWindow().setSharedElementEnterTransition(fade);
      getWindow().setSharedElementExitTransition(fade);
    }
  }
}
