/*
 * An image button that shows play or pause. Outside layout edit mode it creates its own
 * PlayPauseMediator, registers with it while attached to a window and clears it on detach. Clicks
 * go to whatever action listener the mediator has set.
 */
package com.raldeza.suite.play.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.raldeza.suite.play.mediators.PlayPauseMediator;
import com.raldeza.suite.utils.SdkVersion;
import com.raldeza.suite_ad.R;

public class PlayPauseButton extends AppCompatImageView implements PlayPauseView {
  PlayPauseActionListener listener = PlayPauseActionListener.NO_OP;
  private PlayPauseMediator mediator;
  /**
   * Starts false to match the play icon set in init, so an initial setState(false) does nothing.
   */
  private boolean playing = false;

  public PlayPauseButton(Context context) {
    super(context);
    init();
  }

  public PlayPauseButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PlayPauseButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setImageResource(R.drawable.ic_play);
    setContentDescription(getContext().getString(R.string.play));
    // Edit mode skips the mediator, whose constructor needs the injection component.
    if (!isInEditMode()) {
      mediator = new PlayPauseMediator();
      setOnClickListener(PlayPauseButtonClickListener.create(this));
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      mediator.register(this);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (!isInEditMode()) {
      mediator.clear();
    }
    super.onDetachedFromWindow();
  }

  @Override
  public void setListener(PlayPauseActionListener listener) {
    // Null maps to NO_OP so the click listener can always call it.
    this.listener = listener == null ? PlayPauseActionListener.NO_OP : listener;
  }

  @Override
  public void setState(boolean playing) {
    // The same state returns early, so repeated updates don't restart the animation.
    if (this.playing == playing) {
      return;
    }
    // Lollipop and later get an animated transition; older versions swap the static icon.
    if (SdkVersion.isAtLeastLollipop()) {
      Drawable drawable = ContextCompat.getDrawable(getContext(), playing ? R.drawable.animated_play : R.drawable.animated_pause);
      setImageDrawable(drawable);
      ((Animatable) drawable).start();
    } else {
      setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }
    setContentDescription(getContext().getString(playing ? R.string.pause : R.string.play));
    this.playing = playing;
  }
}
