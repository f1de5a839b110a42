/*
 * Holds a long, an int and a String-to-Long map; the no-arg constructor sets 60000 and 10, while
 * the other takes the long and sets 1024.
 */
package com.google.android.gms.common.stats;

import android.support.v4.util.SimpleArrayMap;

public class zze {
  private final long a;
  private final SimpleArrayMap<String, Long> c;
  private final int b;

  public zze() {
    this.a = 60000L;
    this.b = 10;
    this.c = new SimpleArrayMap<>(10);
  }

  public zze(long a) {
    this.a = a;
    this.b = 1024;
    this.c = new SimpleArrayMap<>();
  }
}
