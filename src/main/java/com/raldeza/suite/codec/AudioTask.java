package com.raldeza.suite.codec;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.task.ResultAsyncTask;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.Timing;
import com.raldeza.suite.utils.ResultCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Loads or saves one audio file in the background. listener hears the maximum (100) once, then the
 * percentage done; callback hears the result. A cancelled task calls neither and deletes its output.
 */
public abstract class AudioTask extends ResultAsyncTask<Integer, Exception> {
    public ResultCallback callback;
    public ProgressListener listener;

    @Inject AudioModel audioModel;
    @Inject AnalyticsTracker analytics;

    final File file;
    private final boolean encode;
    /**
     * The file the worker writes; deleted unless the task succeeds.
     */
    File output;
    private Timing timing;
    private int percent;

    AudioTask(File file, boolean encode) {
        this.file = file;
        this.encode = encode;
    }

    /**
     * Runs on the worker thread and returns early once the task is cancelled.
     */
    abstract void process() throws Exception;

    /**
     * Runs on the UI thread after process has succeeded.
     */
    void finish() throws IOException {
    }

    final void setProgress(long done, long total) {
        int newPercent = (int) (done * 100 / total);
        if (newPercent != percent) {
            percent = newPercent;
            publishProgress(newPercent);
        }
    }

    /**
     * Reads until buffer holds count bytes or the stream ends; returns the bytes read.
     */
    static int read(InputStream in, byte[] buffer, int count) throws IOException {
        int done = 0;
        for (int n; done < count && (n = in.read(buffer, done, count - done)) > 0; )
            done += n;
        return done;
    }

    @Override
    public final Exception compute() {
        try {
            process();
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected final void onPreExecute() {
        timing = analytics.startFileTiming(encode, file);
        listener.onMaxProgress(100);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected final void onPostExecute(Exception error) {
        if (error == null) {
            try {
                finish();
                timing.stop();
                callback.onSuccess();
                return;
            } catch (IOException e) {
                error = e;
            }
        }
        if (output != null)
            output.delete();
        callback.onError(error);
    }

    @Override
    protected final void onCancelled(Exception error) {
        if (output != null)
            output.delete();
    }
}
