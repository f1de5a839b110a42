/*
 * Seek bar events: drag start, each user progress value, drag end.
 */
package com.raldeza.suite.fx.main.views;

public interface FxApplyListener {

	static final FxApplyListener NONE = new NoOpFxApplyListener();

	void onTrackingStart();

	void onProgress(int progress);

	void onTrackingStop();
}
