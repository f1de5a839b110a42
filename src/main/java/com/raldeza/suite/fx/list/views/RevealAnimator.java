package com.raldeza.suite.fx.list.views;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.raldeza.suite.utils.ChangeItemAnimator;
import com.raldeza.suite_ad.R;

/**
 * Items start at the centre of the selected rect and move back to their own place along an arc
 * while fading in.
 */
public final class RevealAnimator extends ChangeItemAnimator {
    final Rect rect;
    final FxListFragment fragment;

    public RevealAnimator(FxListFragment fragment, Rect selectedRect) {
        this.fragment = fragment;
        // selectedRect must use the same coordinates as getGlobalVisibleRect, since only the
        // difference of the two centres is used.
        rect = selectedRect;
    }

    @Override
    public final void hideView(View view) {
        // Get the visible bounds of the view on screen.
        Rect orig = new Rect();
        view.getGlobalVisibleRect(orig);

        // Make the view invisible by moving it to the center of the selected view and setting the
        // alpha to zero, so that when revealed it moves out from the selected item.
        view.setTranslationX(rect.centerX() - orig.centerX());
        // With the selected centre at (500, 300) and the view centre at (200, 900), the
        // translation is (300, -600).
        view.setTranslationY(rect.centerY() - orig.centerY());
        view.setAlpha(0);
    }

    @Override
    public final void fadeInView(View view, ViewPropertyAnimatorListener listener) {
        /*
         * Do an arc movement from the center of the selected item to the item original position.
         * Change alpha as well.
         */
        final View name = view.findViewById(R.id.name);
        // The name stays hidden while the item moves and is faded in by the listener once the
        // animation ends.
        name.setAlpha(0);

        // Get the initial translation of the view.
        final float transX = view.getTranslationX();
        final float transY = view.getTranslationY();
        // progress runs from 0 to 1 over 400 ms. At 0 the view sits at its hidden offset, and at 1
        // it is back at its own position.
        ValueAnimator revealAnimator = ValueAnimator.ofFloat(0, 1);
        revealAnimator.setDuration(400);
        revealAnimator.addUpdateListener((animation) -> {
            float progress = (float) animation.getAnimatedValue();
            // Use sine and cosine to make the animators slower / faster (like interpolators).
            float x = transX * (float) Math.cos(progress * Math.PI / 2);
            float y = transY * (1 - (float) Math.sin(progress * Math.PI / 2));
            view.setTranslationX(x);
            view.setTranslationY(y);
            view.setAlpha(progress);
        });
        // Increase the slingshot like effect.
        revealAnimator.setInterpolator(new OvershootInterpolator(1));

        // The listener forwards start, end and cancel to the given listener and restores the
        // name's alpha.
        revealAnimator.addListener(new RevealAnimatorListener(this, listener, view, name));

        revealAnimator.start();
    }
}
