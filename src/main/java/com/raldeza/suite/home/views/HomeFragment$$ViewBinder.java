/*
 * Binds the seek view and the seek resolution integer onto a HomeFragment. Unbind clears only the
 * view reference.
 */
package com.raldeza.suite.home.views;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.raldeza.suite_ad.R;
import com.triggertrap.seekarc.SeekArc;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Passes the field name so that, if the layout lacks R.id.seek, ButterKnife's error names
        // 'seek'.
        view = finder.findRequiredView(source, R.id.seek, "field 'seek'");
        target.seek = finder.castView(view, R.id.seek, "field 'seek'");
        Context context = finder.getContext(source);
        target.playSeekResolution = context.getResources().getInteger(R.integer.play_seek_resolution);
    }

    @Override public void unbind(final T target) {
        target.seek = null;
    }
}
