/*
 * Listener whose callbacks all do nothing; FxProcessListener.noOpListener holds the single
 * instance, which serves as the processor's default.
 */
package com.raldeza.suite.fx.processors;

import java.io.File;

final class NoOpProcessListener implements FxProcessListener {
	@Override public final void onProgress(int pos) {}

	@Override public final void onComplete(File file, int status) {}

	@Override public final void onError(Exception e) {}

	@Override public final void onStart(int length) {}
}
