// Stand-in for FirebaseCrash (firebase-crash): reports are dropped, nothing is sent.
package com.google.firebase.crash;

public class FirebaseCrash {
  public static void report(Throwable throwable) {
  }

  public static void log(String message) {
  }
}
