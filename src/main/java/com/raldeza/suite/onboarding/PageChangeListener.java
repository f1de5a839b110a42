/*
 * Reacts to pager movement: selections update the navigation controls, and scrolling blends the
 * background between adjacent page colors and fades the whole onboarding view out toward the
 * trailing blank page.
 */
package com.raldeza.suite.onboarding;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

final class PageChangeListener implements ViewPager.OnPageChangeListener {

    final OnboardingFragment fragment;

    PageChangeListener(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.updateNavigation(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int colorUpdate;
        // At or past the last color there is no next color to blend toward, so the last color
        // holds.
        if (position >= fragment.backgroundColors.length - 1) {
            colorUpdate = fragment.backgroundColors[fragment.backgroundColors.length - 1];
        } else {
            // Linear blend per channel: red 200 to 100 at offset 0.25 gives 200*0.75 + 100*0.25 =
            // 175.
            float red = Color.red(fragment.backgroundColors[position]) * (1.0f - positionOffset) + Color.red(fragment.backgroundColors[position + 1]) * positionOffset;
            float green = Color.green(fragment.backgroundColors[position]) * (1.0f - positionOffset) + Color.green(fragment.backgroundColors[position + 1]) * positionOffset;
            float blue = Color.blue(fragment.backgroundColors[position]) * (1.0f - positionOffset) + Color.blue(fragment.backgroundColors[position + 1]) * positionOffset;
            int alpha = Math.round(Color.alpha(fragment.backgroundColors[position]) * (1.0f - positionOffset) + Color.alpha(fragment.backgroundColors[position + 1]) * positionOffset);
            colorUpdate = Color.argb(alpha, Math.round(red), Math.round(green), Math.round(blue));
        }

        fragment.onboardingLayout.setBackgroundColor(colorUpdate);

        if (fragment.getView() != null) {
            // With adapterCount 4, scrolling from page 2 at offset 0.4 gives alpha 0.6; earlier
            // pages stay opaque and the blank page stays invisible.
            if (position < fragment.adapterCount - 2) {
                fragment.getView().setAlpha(1.0f);
            } else if (position == fragment.adapterCount - 2) {
                fragment.getView().setAlpha(1.0f - positionOffset);
            } else {
                fragment.getView().setAlpha(0.0f);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
