package com.raldeza.suite.fx.main.views;

/* package */final class NoOpFxApplyListener implements FxApplyListener {
	/**
	 * Used as FxApplyListener.NONE, so callers never need to check for null.
	 */
	@Override
	public final void onTrackingStart() {
		// do nothing
	}

	@Override
	public final void onProgress(int progress) {
		// do nothing
	}

	@Override
	public final void onTrackingStop() {
		// do nothing
	}
}
