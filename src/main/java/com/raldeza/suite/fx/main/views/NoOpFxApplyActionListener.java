package com.raldeza.suite.fx.main.views;

/* package */final class NoOpFxApplyActionListener implements FxApplyActionListener {
	/**
	 * Used as FxApplyActionListener.NONE, so callers never need to check for null.
	 */
	@Override
	public final void onUndoRequested() {
		// do nothing
	}

	@Override
	public final void onApplyRequested() {
		// do nothing
	}
}
