package com.raldeza.suite.fx.main.views;

/* package */final class NoOpFxActivityCallbacks implements FxActivityCallbacks {
	/**
	 * Used as FxActivityCallbacks.NONE. Every request is ignored.
	 */
	@Override
	public final void onFabClick() {
		// no-op
	}

	@Override
	public final void onProgressCancelled() {
		// no-op
	}

	@Override
	public final void onProgressComplete() {
		// no-op
	}

	@Override
	public final void onAcceptRequested() {
		// no-op
	}

	@Override
	public final void onCancelRequested() {
		// no-op
	}
}
