/*
 * Apply screen with a seek bar and undo and apply buttons, shown by FxActivity. Undo and apply
 * clicks go to the host activity, cast to FxApplyActionListener when attached. Seek bar touches
 * reach the FxApplyListener given to setListener through FxApplySeekBarListener. Views are bound
 * and the fragment is registered with FxApplyMediator in onViewCreated. Both are released in
 * reverse order in onDestroyView.
 */
package com.raldeza.suite.fx.main.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldeza.suite.fx.main.mediators.FxApplyMediator;
import com.raldeza.suite_ad.R;

public class FxApplyFragment extends Fragment implements FxApplyView {

	@Bind(R.id.seek) SeekBar seekBar;

	private final FxApplyMediator mediator = new FxApplyMediator();
	private FxApplyActionListener listener = FxApplyActionListener.NONE;
	/**
	 * Package-private because FxApplySeekBarListener reads it at every event, so a later
	 * setListener takes effect immediately.
	 */
	FxApplyListener callback = FxApplyListener.NONE;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fx_finalize, container, false);
	}

	@Override
	public final void setProgress(int value) {
		// Valid only between onViewCreated and onDestroyView, while seekBar is bound.
		seekBar.setProgress(value);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement FxApplyActionListener, or the cast throws ClassCastException.
		// Both overloads assign it, whichever one the platform calls.
		listener = (FxApplyActionListener) activity;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		listener = (FxApplyActionListener) getActivity();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		seekBar.setOnSeekBarChangeListener(new FxApplySeekBarListener(this));
		mediator.register(this);
	}

	@Override
	public final void onDestroyView() {
		// The mediator is cleared before unbind, so it is released before seekBar becomes null.
		mediator.clear();
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@OnClick(R.id.apply)
	public void onApplyClicked() {
		listener.onApplyRequested();
	}

	@OnClick(R.id.undo)
	public void onUndoClicked() {
		listener.onUndoRequested();
	}

	@Override
	public void setListener(FxApplyListener listener) {
		// Null resets to NONE.
		callback = listener == null ? FxApplyListener.NONE : listener;
	}

	@Override
	public final void onDetach() {
		listener = FxApplyActionListener.NONE;
		super.onDetach();
	}
}
