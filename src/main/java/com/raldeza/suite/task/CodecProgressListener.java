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
        // Ongoing updates are not stored; only the start value is replayed.
        Stream.forEachOf(task.listeners, new ProgressNotifier(progress));
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Saved on the task so addListener can replay it.
        task.progress = progress;
        Stream.forEachOf(task.listeners, new InitialProgressNotifier(progress));
    }
}
