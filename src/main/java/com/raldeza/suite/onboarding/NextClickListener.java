/*
 * Click handler for the next control that moves the pager forward by one page.
 */
package com.raldeza.suite.onboarding;

import android.view.View;

final class NextClickListener implements View.OnClickListener {

    private final OnboardingFragment fragment;

    private NextClickListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(OnboardingFragment fragment) {
        return new NextClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        // updateNavigation installs this only before the last real page, so with three pages a
        // click on page 1 moves to page 2.
        fragment.pager.setCurrentItem(fragment.pager.getCurrentItem() + 1);
    }
}
