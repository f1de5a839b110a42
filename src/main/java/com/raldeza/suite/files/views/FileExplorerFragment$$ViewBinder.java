/*
 * Attaches the explorer fragment's fields to its inflated layout: the list, preloader, save
 * layout, filename field and the field's input layout. Each is looked up as a required view, so a
 * missing id fails with that field's name. The list's top margin is resolved once, in pixels, from
 * a dimension resource. unbind nulls the five view fields, which lets PreloaderHideListener skip
 * its work once the view is gone; marginTop keeps its value.
 */
package com.raldeza.suite.files.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

public class FileExplorerFragment$$ViewBinder<T extends FileExplorerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.preloader, "field 'preloader'");
    target.preloader = finder.castView(view, R.id.preloader, "field 'preloader'");
    view = finder.findRequiredView(source, R.id.save_layout, "field 'saveLayout'");
    target.saveLayout = finder.castView(view, R.id.save_layout, "field 'saveLayout'");
    view = finder.findRequiredView(source, R.id.filename, "field 'filenameView'");
    target.filenameView = finder.castView(view, R.id.filename, "field 'filenameView'");
    view = finder.findRequiredView(source, R.id.filename_layout, "field 'textFilenameLayout'");
    target.textFilenameLayout = finder.castView(view, R.id.filename_layout, "field 'textFilenameLayout'");
    target.marginTop = res.getDimensionPixelSize(R.dimen.explorer_list_margintop);
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.preloader = null;
    target.saveLayout = null;
    target.filenameView = null;
    target.textFilenameLayout = null;
  }
}
