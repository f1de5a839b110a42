/*
 * Supplies pager pages: a real OnboardingPageFragment for each position below pageCount, and empty
 * fragments beyond it.
 */
package com.raldeza.suite.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class OnboardingPagerAdapter extends FragmentPagerAdapter {

    final OnboardingFragment fragment;

    public OnboardingPagerAdapter(OnboardingFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // Read live from the fragment, so notifyDataSetChanged after AdapterRefresher exposes the
        // blank page.
        return fragment.adapterCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // Pages past the real ones are blank
        Fragment page;
        if (position < fragment.pageCount) {
            page = new OnboardingPageFragment();
            Bundle args = new Bundle();
            // Read back by OnboardingPageFragment to pick its title, description and layers.
            args.putInt("position", position);
            page.setArguments(args);
        } else {
            page = new Fragment();
        }

        return page;
    }
}
