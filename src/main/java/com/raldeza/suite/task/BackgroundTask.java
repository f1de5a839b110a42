/*
 * Tracks one background codec job for any number of listeners and replays its state to listeners
 * that join late. CodecProgressListener stores the maximum progress and BackgroundTaskCallback
 * stores the finishing notifier in this object's package-private fields. addListener replays both,
 * maximum first. reset clears them back to -1 and NoOpNotifier, and both the constructor and
 * cancel call it.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;
import com.raldeza.suite.codec.AudioTask;
import com.raldeza.suite.codec.ProgressListener;
import com.raldeza.suite.utils.ResultCallback;

import java.util.LinkedList;
import java.util.List;

public final class BackgroundTask implements TaskMonitor {
    public AudioTask codec = null;
    final List<TaskListener> listeners = new LinkedList<TaskListener>();
    public final ResultCallback codecCallback = new BackgroundTaskCallback(this);

    @Override
    public final void cancel() {
        codec.cancel(false);
        reset();
    }

    @Override
    public final void addListener(TaskListener listener) {
        listeners.add(listener);
        // A late listener gets the last maximum first.
        if (maxProgress != -1) 
            listener.onMaxProgress(maxProgress);

        notifier.accept(listener);
    }

    @Override
    public final void reset() {
        notifier = NoOpNotifier.get();
        maxProgress = -1;
    }

    @Override
    public final void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    /**
     * This is the last terminal event, kept for replay. The constructor's reset makes it non-null
     * before addListener can call accept on it.
     */
    Consumer<TaskListener> notifier;
    int maxProgress = -1;

    public final ProgressListener codecListener = new CodecProgressListener(this);

    public BackgroundTask() {
        reset();
    }
}
