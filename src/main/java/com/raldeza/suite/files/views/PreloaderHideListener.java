package com.raldeza.suite.files.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Completes the preloader fade: hides the view and restores full alpha, so the next show starts
 * opaque. The preloader must still be bound when the fade ends.
 */
final class PreloaderHideListener extends AnimatorListenerAdapter {
    final FileExplorerFragment fragment;

    PreloaderHideListener(FileExplorerFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.preloader.setVisibility(View.GONE);
        fragment.preloader.setAlpha(1);
    }
}
