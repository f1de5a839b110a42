/*
 * Processor that hands the work to a native method, naming the effect by its FxType constant name
 * and the output by its absolute path.
 */
package com.raldeza.suite.fx.processors;

import com.raldeza.suite.fx.specs.FxType;

import java.io.File;

public class FxProcessor extends BaseFxProcessor {
	private final FxType group;

	public FxProcessor(FxType group) {
		super();
		this.group = group;
	}

	/**
	 * The native library must be loaded before this is called; otherwise the JVM throws
	 * UnsatisfiedLinkError.
	 */
	private native int process(IAsyncProcess asyncProcess, String fxGroup, float[] fxParams, String outputFile, int sampleRate, int startFrame, int endFrame, float maxValue);

	@Override public final int processFile(IAsyncProcess asyncTask, float[] values, File outputFile, int sampleRate, int startFrame, int endFrame, short maxValue) {
		// The short maxValue is widened to float for the native call.
		return process(asyncTask, group.name(), values, outputFile.getAbsolutePath(), sampleRate, startFrame, endFrame, maxValue);
	}

	@Override public final FxType getGroup() {
		return group;
	}
}
