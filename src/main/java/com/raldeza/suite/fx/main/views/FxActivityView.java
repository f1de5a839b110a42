package com.raldeza.suite.fx.main.views;

import com.raldeza.suite.callbacks.ListenerSetter;

/**
 * Commands the effect activity accepts. NONE ignores them.
 */
public interface FxActivityView extends ListenerSetter<FxActivityCallbacks> {

	static final FxActivityView NONE = new NoOpFxActivityView();

	// SELECTION

	void setSelectionLocked(boolean locked);

	// FRAGMENTS

	void showParametersFragment();

	void showProgressFragment();

	void showApplyFragment();

	// TRANSITIONS

	void closeActivity();

	/**
	 * Sets result code 823 before finishing. closeActivity finishes without setting a result.
	 */
	void finishWithResult();
}
