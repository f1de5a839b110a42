/*
 * Before each draw, moves a page's front image layer sideways in proportion to how far the page
 * sits from the window's left edge.
 */
package com.raldeza.suite.onboarding;

import android.view.ViewTreeObserver;

final class ParallaxPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final OnboardingPageFragment fragment;

    private ParallaxPreDrawListener(OnboardingPageFragment fragment) {
        this.fragment = fragment;
    }

    public static ViewTreeObserver.OnPreDrawListener create(OnboardingPageFragment fragment) {
        return new ParallaxPreDrawListener(fragment);
    }

    @Override
    public final boolean onPreDraw() {
        int[] parentLocation = new int[2];
        fragment.getView().getLocationInWindow(parentLocation);

        // A page at x -540 with width 1080 gives -0.5; a 1080-wide layer with factor 0.5 shifts by
        // -270.
        float parentOffset = parentLocation[0] / (float)fragment.getView().getWidth();
        fragment.frontLayerImageView.setTranslationX(parentOffset * fragment.frontLayerImageView.getWidth() * fragment.parallaxFactor);

        return true;
    }
}
