// Stand-in for discreteseekbar's MarkerDrawable.MarkerAnimationListener, implemented by the popup's Floater:
// onClosingComplete() when the marker has closed, onOpeningComplete() when it has opened.
package org.adw.library.widgets.discreteseekbar.popup;

public interface MarkerAnimationListener {
  void onClosingComplete();

  void onOpeningComplete();
}
