// Stand-in for discreteseekbar's MarkerDrawable.MarkerAnimationListener (machine-named a.b.e), implemented by
// the first-commit popup/c: a() when the marker has closed, b() when it has opened.
package org.adw.library.widgets.discreteseekbar.a.b;

public interface e {
  void a();

  void b();
}
