/*
 * Events FxActivity forwards to its listener. NONE is the default listener.
 */
package com.raldeza.suite.fx.main.views;

public interface FxActivityCallbacks {
	static final FxActivityCallbacks NONE = new NoOpFxActivityCallbacks();

	void onFabClick();

	void onProgressCancelled();

	void onProgressComplete();

	void onAcceptRequested();

	void onCancelRequested();
}
