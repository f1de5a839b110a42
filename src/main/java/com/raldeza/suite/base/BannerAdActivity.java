/*
 * Loads a banner ad as soon as a subclass sets its layout, but only when that layout contains the
 * ad view.
 */
package com.raldeza.suite.base;

import com.google.android.gms.ads.AdView;
import com.raldeza.suite.utils.AdRequestHelper;
import com.raldeza.suite_ad.R;

/**
 * Activity with banner ad displaying
 */

public abstract class BannerAdActivity extends TransitionActivity {

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);

    // Looked up only after super.setContentView has inflated the layout, since the view does not
    // exist before then.
    AdView adView = (AdView) findViewById(R.id.ad_view);

    if (null != adView) {
      adView.loadAd(AdRequestHelper.createAdRequestBuilder().build());
    }
  }

}
