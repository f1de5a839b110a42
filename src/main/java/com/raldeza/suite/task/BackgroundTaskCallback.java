/*
 * Finishes a BackgroundTask on success or error. It clears the codec reference and stores the
 * matching notifier so later listeners also receive it. It then sends that notifier to the current
 * listeners.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Stream;
import com.raldeza.suite.utils.ResultCallback;

final class BackgroundTaskCallback implements ResultCallback {
    final BackgroundTask task;

    BackgroundTaskCallback(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess() {
        task.codec = null;
        task.notifier = TaskSuccessNotifier.get();
        Stream.forEachOf(task.listeners, task.notifier);
    }

    @Override
    public final void onError(Exception error) {
        task.codec = null;
        task.notifier = new TaskErrorNotifier(error);
        Stream.forEachOf(task.listeners, task.notifier);
    }
}
