/*
 * Binds the fragment's graphic, progress and message views by id and hooks the cancel button to
 * the fragment's cancel method; unbind nulls the three fields but leaves the click listener in
 * place.
 */
package com.raldeza.suite.progress.views;

import android.view.View;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class ProgressFragment$$ViewBinder<T extends ProgressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView treats each id as mandatory, so the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.graphic, "field 'graphicView'");
    target.graphicView = finder.castView(view, R.id.graphic, "field 'graphicView'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.message, "field 'messageView'");
    target.messageView = finder.castView(view, R.id.message, "field 'messageView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new ProgressCancelClickListener(target));
  }

  @Override
  public void unbind(T target) {
    target.graphicView = null;
    target.progressBar = null;
    target.messageView = null;
  }

}
