/*
 * Runs a processor over a frame range in the background and reports to that processor's listener.
 * onPreExecute starts timing and reports the length. compute calls processFile with the model's
 * collected values, and setProgress forwards progress through publishProgress. onPostExecute
 * clears processor.currentTask and then reports either completion or an error.
 */
package com.raldeza.suite.fx.processors;

import com.raldeza.suite.task.ResultAsyncTask;
import com.raldeza.suite.tools.Timing;

import java.io.File;
import java.io.IOException;

public final class FxProcessTask extends ResultAsyncTask<Object, Object> implements BaseFxProcessor.IAsyncProcess {
	final BaseFxProcessor processor;
	private final File file;
	private final int startFrame;
	private final int endFrame;
	private Timing timing;

	private Exception error = null;

	public FxProcessTask(BaseFxProcessor processor, File file, int startFrame, int endFrame) {
		super();

		this.processor = processor;
		this.file = file;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	private Integer runProcess() {
		// keep comes before the work and release sits in finally, so the file stays held for the
		// whole run even when processing throws.
		processor.fileManager.keep(file);
		try {
			return processor.processFile(this, processor.fxParameterModel.collectValues(), file, processor.audioModel.currentSource.sampleRate, startFrame, endFrame, processor.audioModel.maxValue);
		} catch (IOException e) {
			this.error = e;
			// -1 is the shared failure status that onPostExecute checks.
			return -1;
		} finally {
			processor.fileManager.release(file);
		}
	}

	@Override public final Object compute() {
		return runProcess();
	}

	@Override protected final void onPostExecute(Object o) {
		Integer status = (Integer) o;
		processor.currentTask = null;
		// On -1 the output file is deleted. The error is only reported when an IOException set
		// error; a -1 returned by processFile itself deletes the file silently.
		if (status == -1) {
			file.delete();

			if (error != null) {
				processor.analytics.logException(error, false);
				processor.listener.onError(error);
			}
		} else {
			// Timing is stopped only on success.
			timing.stop();
			processor.listener.onComplete(file, status);
		}
	}

	@Override protected final void onPreExecute() {
		timing = processor.analytics.startTiming("Fx", processor.getGroup().name());
		// For example, startFrame 1000 and endFrame 5000 report a length of 4000.
		processor.listener.onStart(endFrame - startFrame);
	}

	@Override protected final void onProgressUpdate(Object[] progress) {
		Integer[] prog = (Integer[]) progress;
		processor.listener.onProgress(prog[0]);
	}

	@Override public final void setProgress(int pos) {
		// Wraps the position in an Integer[]; onProgressUpdate casts it back and forwards its
		// first element.
		publishProgress(new Integer[]{pos});
	}
}
