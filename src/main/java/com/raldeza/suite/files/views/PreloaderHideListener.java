package com.raldeza.suite.files.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Completes the preloader fade: hides the view and restores full alpha, so the next show starts
 * opaque. Does nothing when the view was unbound before the fade ended.
 */
final class PreloaderHideListener extends AnimatorListenerAdapter {
    final FileExplorerFragment fragment;

    PreloaderHideListener(FileExplorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.preloader == null) {
            return;
        }
        fragment.preloader.setVisibility(View.GONE);
        fragment.preloader.setAlpha(1);
    }
}
