// Stand-in for Google Analytics' HitBuilders (play-services-analytics): builds the parameter map of a hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
  public static class HitBuilder<T extends HitBuilder<T>> {
    private final Map<String, String> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public final T set(String key, String value) {
      params.put(key, value);
      return (T) this;
    }

    public Map<String, String> build() {
      return new HashMap<>(params);
    }
  }

  /**
   * Unlike the library, neither subclass sets hit type &t, so build() omits it.
   */
  public static class ExceptionBuilder extends HitBuilder<ExceptionBuilder> {
    public ExceptionBuilder setDescription(String description) {
      return set("&exd", description);
    }

    public ExceptionBuilder setFatal(boolean fatal) {
      return set("&exf", fatal ? "1" : "0");
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
  }
}
