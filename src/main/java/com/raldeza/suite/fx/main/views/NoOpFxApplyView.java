/*
 * Do-nothing FxApplyView used as FxApplyView.NONE, ignoring both progress updates and listeners.
 */
package com.raldeza.suite.fx.main.views;

/* package */final class NoOpFxApplyView implements FxApplyView {

	@Override
	public final void setProgress(int value) {
		// no-op
	}

	@Override
	public final void setListener(FxApplyListener listener) {
		// no-op
	}
}
