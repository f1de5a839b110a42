// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics): nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
  public static GoogleAnalytics getInstance(Context context) {
    return new GoogleAnalytics();
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker();
  }
}
