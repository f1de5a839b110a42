/*
 * Shows a task's progress with an optional animated hourglass and a cancel button. The fragment's
 * own ProgressMediator is registered on resume and cleared on pause, so task events reach it only
 * while resumed. Values arriving before the views are bound are cached and reapplied in
 * onViewCreated. Cancel and completion pass to the activity as a ProgressHost.
 */
package com.raldeza.suite.progress.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeza.suite.base.InterstitialAdActivity;
import com.raldeza.suite.files.views.ResetListener;
import com.raldeza.suite.progress.mediators.ProgressMediator;
import com.raldeza.suite.utils.SdkVersion;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite_ad.R;

public class ProgressFragment extends Fragment implements ProgressView {
  ProgressHost host = ProgressHost.NONE;
  @Bind(R.id.progress) ProgressBar progressBar;
  @Bind(R.id.graphic) ImageView graphicView;
  private final ProgressMediator mediator = new ProgressMediator();
  private ResetListener cancelListener = ResetListener.DEFAULT;
  /**
   * -1 means no maximum has been received yet; onViewCreated replays the cached values only once
   * it has changed.
   */
  private int maxProgress = -1;
  @Bind(R.id.message) TextView messageView;
  private int progress;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.process_fragment, group, false);
  }

  @Override
  public final void setMaxProgress(int maxProgress) {
    this.maxProgress = maxProgress;
    if (progressBar != null) {
      // Zero switches the bar to indeterminate and keeps the previous max.
      if (maxProgress == 0) {
        progressBar.setIndeterminate(true);
        return;
      }
      progressBar.setMax(maxProgress);
    }
  }

  @Override
  public final void onAttach(Activity activity) {  
    super.onAttach(activity);
    // The activity must implement ProgressHost, or this cast throws ClassCastException.
    this.host = (ProgressHost) activity;
  }

  @Override
  public final void onAttach(Context context) {  
    super.onAttach(context);
    this.host = (ProgressHost) context;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // getArguments must be non-null here; a missing graphic flag defaults to false and hides the
    // graphic.
    boolean graphic = getArguments().getBoolean("graphic", false);
    graphicView.setVisibility(!graphic ? View.GONE : View.VISIBLE);
    if (graphic) {
      Drawable drawable;
      // Lollipop and newer load the animated vector directly; older versions go through
      // AnimatedVectorDrawableCompat.
      if (SdkVersion.isAtLeastLollipop()) {
        drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.animated_hourglass);
      } else {
        drawable = android.support.graphics.drawable.AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.animated_hourglass);
      }
      if (drawable != null) {
        // Tints the hourglass with the theme's colorPrimary before starting its animation.
        int color = ThemeHelper.getThemeAttrValue(view.getContext(), R.attr.colorPrimary);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(drawable, color);
        graphicView.setImageDrawable(drawable);
        ((Animatable) drawable).start();
      }
    }
    if (maxProgress != -1) {
      setMaxProgress(maxProgress);
      setProgress(progress);
    }
  }

  @OnClick(R.id.cancel)
  public void cancel() {
    // Before resume and after pause the listener is DEFAULT, so cancel reaches the task only while
    // registered.
    this.cancelListener.reset();
    this.host.onCancel();
  }

  @Override
  public final void complete() {
    this.host.onComplete();
  }

  @Override
  public final void setProgress(int progress) {
    this.progress = progress;
    // Before binding or after unbind the bar is null, so the value is only cached.
    if (progressBar != null) {
      this.progressBar.setProgress(progress);
    }
  }

  @Override public final void onDestroyView() {
    ButterKnife.unbind(this);
    super.onDestroyView();
  }

  @Override public final void onResume() {
    super.onResume();
    // Registering also resets the ad timer, so no ad can show within 200 ms of resuming.
    this.mediator.register(this);
  }

  @Override public final void onPause() {
    // Clearing on pause stops task callbacks, and a pending ad flag becomes an analytics event.
    this.mediator.clear();
    super.onPause();
  }

  @Override
  public void setListener(ResetListener listener) {
    // Null becomes DEFAULT, so cancel never needs a null check.
    this.cancelListener = listener == null ? ResetListener.DEFAULT : listener;
  }

  @Override
  public final void showAd() {
    // The ad is shown only when getActivity() is an InterstitialAdActivity whose ad is loaded.
    if (getActivity() instanceof InterstitialAdActivity) {
      InterstitialAdActivity activity = (InterstitialAdActivity) getActivity();
      if (activity.interstitialAd.isLoaded()) {
        activity.interstitialAd.show();
      }
    }
  }

  @Override public final void onDetach() {  
    // Falls back to the no-op host so that complete or cancel after detach don't reach the old
    // activity.
    this.host = ProgressHost.NONE;
    super.onDetach();
  }
}
