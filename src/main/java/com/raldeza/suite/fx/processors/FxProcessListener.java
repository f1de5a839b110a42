/*
 * Callbacks for one effect run: onStart with the frame count, then onProgress, then either
 * onComplete with the file and status or onError.
 */
package com.raldeza.suite.fx.processors;

import java.io.File;

public interface FxProcessListener {
	/**
	 * A single shared listener that ignores every call, used as the default.
	 */
	FxProcessListener noOpListener = new NoOpProcessListener();
	void onProgress(int pos);
	void onComplete(File file, int status);
	void onError(Exception e);
	void onStart(int length);
}
