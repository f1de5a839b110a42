/*
 * Fills the five view fields of a WaveFragment by finding each id in the inflated view through
 * ButterKnife's Finder and casting it to the field's type. findRequiredView fails when an id is
 * missing from the layout, and the field description is used in that error. unbind sets every
 * field back to null so the fragment keeps no views once they are released.
 */
package com.raldeza.suite.wave.views;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class WaveFragment$$ViewBinder<T extends WaveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // No cast is needed here, because the field is a plain View.
    target.scrollView = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.waveDisplayView = finder.castView(finder.findRequiredView(source, R.id.wave_display, "field 'waveDisplayView'"), R.id.wave_display, "field 'waveDisplayView'");
    target.waveMenu = finder.castView(finder.findRequiredView(source, R.id.wave_menu, "field 'waveMenu'"), R.id.wave_menu, "field 'waveMenu'");
    target.waveTimeTextView = finder.castView(finder.findRequiredView(source, R.id.wave_time, "field 'waveTimeTextView'"), R.id.wave_time, "field 'waveTimeTextView'");
    target.gestureEducationView = finder.castView(finder.findRequiredView(source, R.id.gesture, "field 'gestureEducationView'"), R.id.gesture, "field 'gestureEducationView'");
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.waveDisplayView = null;
    target.waveMenu = null;
    target.waveTimeTextView = null;
    target.gestureEducationView = null;
  }
}
