/*
 * Animator listener that makes the activity's recording layout invisible once the shrinking
 * circular reveal ends, so the layout stays visible for the whole animation and is hidden only
 * afterward.
 */
package com.raldeza.suite.record.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LayoutHideListener extends AnimatorListenerAdapter
{
    final RecordActivity activity;

    LayoutHideListener(RecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        activity.recordingLayout.setVisibility(View.INVISIBLE);
    }
}
