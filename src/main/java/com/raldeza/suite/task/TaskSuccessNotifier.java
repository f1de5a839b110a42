/*
 * Shared notifier that calls onComplete. BackgroundTaskCallback.onSuccess broadcasts it and keeps
 * it, so listeners added after success also get onComplete.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

final class TaskSuccessNotifier implements Consumer<TaskListener> {
    private static final TaskSuccessNotifier INSTANCE =
            new TaskSuccessNotifier();

    private TaskSuccessNotifier() {
    }

    public static Consumer<TaskListener> get() {
        return INSTANCE;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onComplete();
    }
}
