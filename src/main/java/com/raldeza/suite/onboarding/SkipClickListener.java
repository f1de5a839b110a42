/*
 * Click handler for the skip control: a click ends onboarding at once through the owning
 * fragment's callback, without paging to the end.
 */
package com.raldeza.suite.onboarding;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {

    private final OnboardingFragment fragment;

    private SkipClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OnboardingFragment fragment) {
        return new SkipClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.finishOnboarding();
    }
}
