// Stand-in for FirebaseAnalytics (firebase-analytics): events are dropped, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
  public static FirebaseAnalytics getInstance(Context context) {
    // Returns a new instance per call, unlike the library's one shared instance.
    return new FirebaseAnalytics();
  }

  public void logEvent(String name, Bundle params) {
  }

  public static class Event {
    public static final String SELECT_CONTENT = "select_content";
  }

  public static class Param {
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NAME = "item_name";
    public static final String CONTENT_TYPE = "content_type";
  }
}
