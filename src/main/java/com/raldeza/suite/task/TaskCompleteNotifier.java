/*
 * Shared, stateless notifier that calls onComplete on each listener. TaskMonitorCallback sends it
 * after the processed audio loads and any selection has been restored.
 */
package com.raldeza.suite.task;

import com.app.common.stream.Consumer;

final class TaskCompleteNotifier implements Consumer<TaskListener> {
    private static final TaskCompleteNotifier INSTANCE = new TaskCompleteNotifier();

    private TaskCompleteNotifier() {
    }

    public static Consumer<TaskListener> get() {
        return INSTANCE;
    }

    @Override
    public final void accept(TaskListener listener) {
        listener.onComplete();
    }
}
