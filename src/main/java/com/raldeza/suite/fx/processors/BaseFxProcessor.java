/*
 * Base class for effect processors. The constructor injects the shared parameter and audio models,
 * the temp file manager, the exception handler and analytics, and subclasses supply the effect
 * group and the file processing. listener starts as a no-op, so it can be called without a null
 * check. currentTask holds the running task, and FxProcessTask clears it when it finishes.
 */
package com.raldeza.suite.fx.processors;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public abstract class BaseFxProcessor {
	@Inject public FxParameterModel fxParameterModel;
	@Inject public AudioModel audioModel;
	@Inject public TempFileManager fileManager;
	@Inject public ExceptionHandler exceptionHandler;
	@Inject AnalyticsTracker analytics;

	public FxProcessListener listener = FxProcessListener.noOpListener;
	public FxProcessTask currentTask = null;

	public BaseFxProcessor() {
		ComponentHolder.getComponent().inject(this);
	}

	public abstract FxType getGroup();
	/**
	 * The returned int is a status; FxProcessTask treats -1 as failure and passes any other value
	 * to onComplete.
	 */
	public abstract int processFile(IAsyncProcess asyncTask, float[] values, File outputFile, int sampleRate, int startFrame, int endFrame, short maxValue) throws IOException;

	/**
	 * Lets processing code poll for cancellation and report progress without knowing the task
	 * type.
	 */
	public interface IAsyncProcess {
		boolean isCancelled();
		void setProgress(int pos);
	}
}
