/*
 * Attaches click listeners to the crop, delete and zoom views, each forwarding to the matching
 * WaveMenu method; unbind does nothing, so the listeners stay on the views.
 */
package com.raldeza.suite.wave.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;

public class WaveMenu$$ViewBinder<T extends WaveMenu> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the text names the method for that
    // error message.
    view = finder.findRequiredView(source, R.id.action_crop, "method 'onCropClicked'");
    view.setOnClickListener(new CropClickListener(this, target));
    view = finder.findRequiredView(source, R.id.action_delete, "method 'onDeleteClicked'");
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.action_zoom, "method 'onZoomClicked'");
    view.setOnClickListener(new ZoomClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
