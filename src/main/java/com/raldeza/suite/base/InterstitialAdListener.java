/*
 * Starts loading a new interstitial for the owning activity each time the current one is closed.
 */
package com.raldeza.suite.base;

import com.google.android.gms.ads.AdListener;
import com.raldeza.suite.utils.AdRequestHelper;

/**
 * Handles interstitial ad events
 */

final class InterstitialAdListener extends AdListener {

  final InterstitialAdActivity activity;

  InterstitialAdListener(InterstitialAdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();

    AdRequestHelper.loadInterstitial(activity.interstitialAd);
  }
}
