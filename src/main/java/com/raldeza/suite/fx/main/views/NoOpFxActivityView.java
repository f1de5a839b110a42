package com.raldeza.suite.fx.main.views;

/* package */final class NoOpFxActivityView implements FxActivityView {
	/**
	 * Used as FxActivityView.NONE. Every command is ignored.
	 */
	@Override
	public final void setListener(FxActivityCallbacks listener) {
		// no-op
	}

	@Override
	public final void setSelectionLocked(boolean locked) {
		// no-op
	}

	@Override
	public final void showParametersFragment() {
		// no-op
	}

	@Override
	public final void showProgressFragment() {
		// no-op
	}

	@Override
	public final void showApplyFragment() {
		// no-op
	}

	@Override
	public final void closeActivity() {
		// no-op
	}

	@Override
	public final void finishWithResult() {
		// no-op
	}
}
