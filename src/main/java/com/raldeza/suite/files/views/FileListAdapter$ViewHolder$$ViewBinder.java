/*
 * Fills a row holder's name, icon and subtitle fields from its item view, failing with the field
 * name if any required id is absent; unbind sets all three back to null.
 */
package com.raldeza.suite.files.views;

import android.view.View;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class FileListAdapter$ViewHolder$$ViewBinder<T extends FileListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
    target.iconView = finder.castView(view, R.id.icon, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitle, "field 'subtitleView'");
  }

  @Override public void unbind(T target) {
    target.nameView = null;
    target.iconView = null;
    target.subtitleView = null;
  }
}
