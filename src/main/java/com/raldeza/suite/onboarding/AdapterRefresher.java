package com.raldeza.suite.onboarding;

/**
 * Adds the blank trailing page after the first layout.
 */
final class AdapterRefresher implements Runnable {

    private final OnboardingFragment fragment;

    private AdapterRefresher(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(OnboardingFragment fragment) {
        return new AdapterRefresher(fragment);
    }

    @Override
    public final void run() {
        // One extra blank page past the last real one
        fragment.adapterCount = fragment.pageCount + 1;

        // Tell the pager that the page count changed
        // The pager gets no page-change event for a count change, so navigation is reapplied
        // afterwards for the current item.
        fragment.adapter.notifyDataSetChanged();
        fragment.updateNavigation(fragment.pager.getCurrentItem());
    }
}
