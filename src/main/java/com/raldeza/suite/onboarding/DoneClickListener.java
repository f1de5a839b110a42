/*
 * Click handler for the done control: a click finishes onboarding through the owning fragment's
 * current callback.
 */
package com.raldeza.suite.onboarding;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {

    private final OnboardingFragment fragment;

    private DoneClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * updateNavigation installs this only while the last real page is shown.
     */
    public static View.OnClickListener create(OnboardingFragment fragment) {
        return new DoneClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.finishOnboarding();
    }
}
