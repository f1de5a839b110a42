/*
 * Wires MainActivity's views when bind runs. It looks up the toolbar and fab in the source and
 * stores them in the target's fields, sends fab clicks to onFxButtonClicked through a debouncing
 * listener, and reads the play seek resolution integer resource. Unbind clears the two view
 * fields.
 */
package com.raldeza.suite.main.views;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.raldeza.suite_ad.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFxButtonClicked'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFxButtonClicked();
      }
    });
    // The integer is read once per bind and holds no view, so unbind leaves it as it is.
    target.playSeekResolution = finder.getContext(source).getResources().getInteger(R.integer.play_seek_resolution);
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.fab = null;
  }
}
