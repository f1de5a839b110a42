/*
 * Hosts the screen for one effect, chosen in onCreate from the "fx_index" intent extra, which
 * selects the FxType whose theme and title the activity applies. onResume either shows the
 * parameters fragment or adopts the fragment already tagged "fx", then registers with FxMediator;
 * onPause clears that registration. Every fragment swap goes through showFragmentAnimated, which
 * records the current fragment, tracks whether it is a progress fragment and shows the button only
 * for parameters. User actions (button, back, undo, apply, progress end) are forwarded to the
 * FxActivityCallbacks listener, which stays NONE until setListener is called.
 */
package com.raldeza.suite.fx.main.views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeza.suite.base.InterstitialAdActivity;
import com.raldeza.suite.fx.main.mediators.FxMediator;
import com.raldeza.suite.fx.parameters.list.views.FxParametersFragment;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.progress.views.ProgressFragment;
import com.raldeza.suite.progress.views.ProgressHost;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite.wave.views.WaveDisplayView;
import com.raldeza.suite_ad.R;

public class FxActivity extends InterstitialAdActivity implements FxApplyActionListener, FxActivityView, ProgressHost {

	private static final DebugLog LOG = new DebugLog(FxActivity.class);

	/**
	 * Package-private so FxActivity$$ViewBinder can assign them. They are null before
	 * ButterKnife.bind in onCreate and again after unbind in onDestroy.
	 */
	@Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.fab) FloatingActionButton fab;
	@Bind(R.id.wave_display) WaveDisplayView waveDisplayView;

	private final FxMediator mediator = new FxMediator();

	/**
	 * Starting at NONE lets the forwarding methods call the listener without null checks before
	 * setListener runs.
	 */
	private FxActivityCallbacks listener = FxActivityCallbacks.NONE;
	private Fragment currentFragment = null;
	private FragmentManager fragmentManager;
	private FxType fxType;
	/**
	 * Non-null only while the current fragment is a ProgressFragment. onBackPressed uses it to
	 * decide between cancelling progress and cancelling the effect.
	 */
	private ProgressFragment progressFragment = null;

	private void showFragment(Fragment fragment) {
		showFragmentAnimated(fragment, R.anim.slide_in_right, R.anim.slide_out_left);
	}

	private void showFragmentAnimated(Fragment fragment, int animIn, int animOut) {
		// A fragment of the same class as the current one is dropped, not swapped in. For example,
		// calling showApplyFragment twice keeps the first FxApplyFragment and discards the second
		// instance.
		if (currentFragment == null || !currentFragment.getClass().equals(fragment.getClass())) {

			Bundle args = new Bundle();
			// Each shown fragment gets the activity's own FxType ordinal, so fragments resolve the
			// same effect.
			args.putInt("fx_index", fxType.ordinal());
			fragment.setArguments(args);

			// commit schedules the transaction, while setCurrentFragment below updates the fields
			// at once.
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// -1 skips the custom animations
			if (animIn != -1 && animOut != -1)
				transaction.setCustomAnimations(animIn, animOut);
			// The "fx" tag is what onResume and getScreenName look up, so a single effect fragment
			// is ever found by it.
			transaction.replace(R.id.fragment_container, fragment, "fx").commit();

			setCurrentFragment(fragment);
		}
	}

	private void setCurrentFragment(Fragment fragment) {
		this.currentFragment = fragment;
		this.progressFragment = (fragment instanceof ProgressFragment) ? (ProgressFragment) fragment : null;
		if (fragment instanceof FxParametersFragment) {
			// The button is visible only on the parameters fragment.
			fab.show();
		} else {
			fab.hide();
		}
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		mediator.fxTaskMonitor.reset();
	}

	@Override
	public final void setSelectionLocked(boolean locked) {
		waveDisplayView.setSelectionLocked(locked);
	}

	@Override
	public final String getScreenName() {
		// Returns null when no "fx" fragment has been added yet, for example before the first
		// onResume.
		Fragment fragment = fragmentManager.findFragmentByTag("fx");
		if (fragment != null) {
			return fragment.getClass().getSimpleName();
		}
		return null;
	}

	@Override
	public final void onCancel() {
		listener.onProgressCancelled();
	}

	@Override
	public final void onComplete() {
		listener.onProgressComplete();
	}

	@Override
	public final void showParametersFragment() {
		// The animations run opposite to showFragment's slide-in-right, so returning to parameters
		// looks like going back.
		showFragmentAnimated(new FxParametersFragment(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	@Override
	public final void showProgressFragment() {
		progressFragment = new ProgressFragment();
		showFragment(progressFragment);
	}

	@Override
	public final void showApplyFragment() {
		showFragment(new FxApplyFragment());
	}

	@Override
	public final void closeActivity() {
		finish();
	}

	@Override
	public final void finishWithResult() {
		// finishWithResult differs from closeActivity only in setting result code 823 for the
		// caller first.
		setResult(823);
		finish();
	}

	@Override
	public final void onUndoRequested() {
		listener.onCancelRequested();
	}

	@Override
	public final void onApplyRequested() {
		listener.onAcceptRequested();
	}

	@Override
	public void onBackPressed() {
		// Back while progress is shown cancels that progress, not the effect. The up button in
		// onOptionsItemSelected takes this same path.
		if (progressFragment != null) {
			progressFragment.cancel();
		} else {
			listener.onCancelRequested();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The launching intent must carry "fx_index" as an FxType ordinal. A value outside
		// values() throws ArrayIndexOutOfBoundsException.
		fxType = FxType.values()[getIntent().getExtras().getInt("fx_index")];
		// setTheme comes before setContentView so the layout inflates with the effect's style. The
		// button tint below also reads colorAccent from this theme.
		setTheme(fxType.styleRes);
		setTitle(fxType.nameRes);

		// lay the content out behind the status bar
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		ThemeHelper.setStatusBarColor(this, Color.TRANSPARENT);

		setContentView(R.layout.fx_activity);

		// Binding must follow setContentView because the views are looked up in the inflated
		// content.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		fab.setBackgroundTintList(ColorStateList.valueOf(ThemeHelper.getThemeAttrValue(this, R.attr.colorAccent)));

		// All fragment methods use this manager. It is set here, before the first onResume needs
		// it.
		fragmentManager = getSupportFragmentManager();

		// Runs once per creation. register and clear follow resume and pause.
		mediator.effect = fxType;
	}

	@Override
	public void onDestroy() {
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@OnClick(R.id.fab)
	public void onFabClicked() {
		listener.onFabClick();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		int id = item.getItemId();
		// Up navigation behaves exactly like the back button.
		if (id == android.R.id.home) {
			onBackPressed();
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onPause() {
		// Pairs with mediator.register in onResume.
		mediator.clear();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// After recreation the fragment manager restores the "fx" fragment, so it is only adopted.
		// On first start, parameters are shown, and -1 suppresses the animation.
		Fragment existing = fragmentManager.findFragmentByTag("fx");
		if (existing == null) {
			showFragmentAnimated(new FxParametersFragment(), -1, -1);
		} else {
			setCurrentFragment(existing);
		}

		// Registration comes after the fragment is in place, and onPause undoes it.
		mediator.register(this);
	}

	@Override
	public void setListener(FxActivityCallbacks callbacks) {
		// Null resets to NONE.
		listener = callbacks == null ? FxActivityCallbacks.NONE : callbacks;
	}
}
