/*
 * Delivers one stored exception to listeners. BackgroundTaskCallback keeps it as the task's
 * notifier, so late listeners also receive the error.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

final class TaskErrorNotifier implements Consumer<TaskListener> {
    private final Exception error;

    TaskErrorNotifier(Exception error) {
        this.error = error;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onError(error);
    }
}
