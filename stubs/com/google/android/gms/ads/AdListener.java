// Stand-in for Google Mobile Ads' AdListener (play-services-ads): no ad loads, so no callback comes.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClosed() {
  }
}
