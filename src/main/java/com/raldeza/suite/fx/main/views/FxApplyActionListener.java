package com.raldeza.suite.fx.main.views;

public interface FxApplyActionListener {

	/**
	 * Used by FxApplyFragment before attach and after onDetach, so clicks then do nothing.
	 */
	static final FxApplyActionListener NONE = new NoOpFxApplyActionListener();

	void onUndoRequested();

	void onApplyRequested();

}
