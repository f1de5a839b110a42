/*
 * Binds the onboarding fragment's layout views to its fields when bind runs and clears them in
 * unbind, so the fragment keeps no references to destroyed views.
 */
package com.raldeza.suite.onboarding;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

// Generated code from Butter Knife. Do not modify!
public class OnboardingFragment$$ViewBinder<T extends com.raldeza.suite.onboarding.OnboardingFragment> implements ViewBinder<T> {
  /**
   * Each required lookup fails when the layout lacks the id; typed fields go through castView,
   * while skip, next and done stay plain View.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onboarding_layout, "field 'onboardingLayout'");
    target.onboardingLayout = finder.castView(view, R.id.onboarding_layout, "field 'onboardingLayout'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.indicator, "field 'indicatorView'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.skip, "field 'skipView'");
    target.skipView = view;
    view = finder.findRequiredView(source, R.id.next, "field 'nextView'");
    target.nextView = view;
    view = finder.findRequiredView(source, R.id.done, "field 'doneView'");
    target.doneView = view;
  }

  /**
   * Called from ButterKnife.unbind in onDestroyView; after it, any use of these fields before the
   * next bind meets null.
   */
  @Override public void unbind(T target) {
    target.onboardingLayout = null;
    target.indicatorView = null;
    target.pager = null;
    target.skipView = null;
    target.nextView = null;
    target.doneView = null;
  }
}
