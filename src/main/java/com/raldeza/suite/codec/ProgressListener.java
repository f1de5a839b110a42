package com.raldeza.suite.codec;

/**
 * Progress of an AudioTask, heard on the UI thread.
 */
public interface ProgressListener {
    /** The current value, between 0 and the maximum. */
    void onProgress(int progress);

    /** The maximum, sent once when the task starts. */
    void onMaxProgress(int max);
}
