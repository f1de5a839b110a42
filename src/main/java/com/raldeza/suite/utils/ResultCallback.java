/*
 * Outcome callback: onSuccess carries no value, and onError carries the failure.
 */
package com.raldeza.suite.utils;

public interface ResultCallback {
    void onSuccess();
    void onError(Exception error);
}
