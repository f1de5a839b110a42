/*
 * Creates an interstitial ad in onCreate, sets its unit ID and a listener, then starts the first
 * load; the listener starts a new load after each close.
 */
package com.raldeza.suite.base;

import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.raldeza.suite.utils.AdRequestHelper;
import com.raldeza.suite_ad.R;

/**
 * Activity with interstitial ad support
 */

public abstract class InterstitialAdActivity extends BannerAdActivity {

  /**
   * Public so the package's listener can reload it; null until onCreate runs.
   */
  public InterstitialAd interstitialAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
    interstitialAd.setAdListener(new InterstitialAdListener(this));

    AdRequestHelper.loadInterstitial(interstitialAd);
  }

}
