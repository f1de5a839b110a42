/*
 * Callback that ignores the finish signal, used once the fragment detaches.
 */
package com.raldeza.suite.onboarding;

final class NoOpCallback implements OnboardingCallback {

    @Override
    public final void onFinished() {
    }
}
