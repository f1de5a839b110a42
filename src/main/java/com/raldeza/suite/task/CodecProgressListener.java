/*
 * Forwards codec progress to a BackgroundTask's listeners. Only the maximum is written back to the
 * task, so addListener can replay it. Each progress update gets a fresh ProgressNotifier.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Stream;
import com.raldeza.suite.codec.ProgressListener;

final class CodecProgressListener implements ProgressListener {
    final BackgroundTask task;

    CodecProgressListener(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(int progress) {
        // Ongoing updates are not stored; only the maximum is replayed.
        Stream.forEachOf(task.listeners, new ProgressNotifier(progress));
    }

    @Override
    public final void onMaxProgress(int max) {
        task.maxProgress = max;
        Stream.forEachOf(task.listeners, new MaxProgressNotifier(max));
    }
}
