/*
 * Receives the finish signal; the host activity must implement it.
 */
package com.raldeza.suite.onboarding;

public interface OnboardingCallback {

    OnboardingCallback NO_OP_CALLBACK = new NoOpCallback();

    void onFinished();
}
