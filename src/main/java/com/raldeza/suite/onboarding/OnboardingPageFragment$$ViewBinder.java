/*
 * Binds a single onboarding page's two image layers and two text views, and clears them again on
 * unbind.
 */
package com.raldeza.suite.onboarding;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

// Generated code from Butter Knife. Do not modify!
public class OnboardingPageFragment$$ViewBinder<T extends com.raldeza.suite.onboarding.OnboardingPageFragment> implements ViewBinder<T> {
  /**
   * Every field here is cast to its declared type; a layout missing one of these ids makes the
   * lookup fail instead of leaving the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_layer, "field 'backLayerImageView'");
    target.backLayerImageView = finder.castView(view, R.id.back_layer, "field 'backLayerImageView'");
    view = finder.findRequiredView(source, R.id.front_layer, "field 'frontLayerImageView'");
    target.frontLayerImageView = finder.castView(view, R.id.front_layer, "field 'frontLayerImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_text, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.description_text, "field 'descriptionView'");
    target.descriptionView = finder.castView(view, R.id.description_text, "field 'descriptionView'");
  }

  /**
   * Runs from onDestroyView after the pre-draw listener is removed, so no parallax pass reads
   * these cleared fields.
   */
  @Override public void unbind(T target) {
    target.backLayerImageView = null;
    target.frontLayerImageView = null;
    target.titleView = null;
    target.descriptionView = null;
  }
}
